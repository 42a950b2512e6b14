/*
 * Checks both RequestValidate rules through the raw-value overload and the PageRequest overload,
 * expecting the same answer from each.
 */
package in.mimero.common.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import in.mimero.common.model.PageRequest;

import org.junit.jupiter.api.Test;

/**
 * Date-range and pagination checks, through both overloads of each.
 */
class RequestValidateTest {

	@Test
	void dateRangeNeedsBothBounds() {
		assertTrue(RequestValidate.dateRangeValidate(1_700_000_000_000L, 1_700_086_400_000L));
		// A toDate of 0 counts as unset, so a range with only one bound is refused.
		assertFalse(RequestValidate.dateRangeValidate(1_700_000_000_000L, 0));
		assertTrue(RequestValidate.dateRangeValidate(PageRequest.builder().fromDate(1_700_000_000_000L)
				.toDate(1_700_086_400_000L).build()));
		// The builder leaves fromDate at the long default 0, so this request has only an end
		// bound.
		assertFalse(RequestValidate.dateRangeValidate(PageRequest.builder().toDate(1_700_086_400_000L).build()));
	}

	@Test
	void paginationNeedsPositiveLimitAndNonNegativeOffset() {
		assertTrue(RequestValidate.paginationValidate(20, 0));
		// A zero limit is refused while a zero offset is allowed, and the next case refuses a
		// negative offset.
		assertFalse(RequestValidate.paginationValidate(0, 0));
		assertFalse(RequestValidate.paginationValidate(20, -1));
		assertTrue(RequestValidate.paginationValidate(PageRequest.builder().limit(20).offset(0).build()));
		assertFalse(RequestValidate.paginationValidate(PageRequest.builder().limit(0).offset(0).build()));
		assertFalse(RequestValidate.paginationValidate(PageRequest.builder().limit(20).offset(-1).build()));
	}
}
