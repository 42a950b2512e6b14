package in.mimero.common.utils;

import in.mimero.common.model.PageRequest;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * Utility class to validate date ranges and pagination parameters. This class
 * cannot be instantiated directly.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RequestValidate {

	/**
	 * Validates a date range using raw long values.
	 *
	 * @param fromDate start date as a long value
	 * @param toDate   end date as a long value
	 * @return {@code true} if both fromDate and toDate are non-zero, indicating
	 *         they are set; {@code false} otherwise
	 */
	public static boolean dateRangeValidate(long fromDate, long toDate) {
		// Zero means the bound is unset, so epoch 0 cannot serve as a bound; order and sign of the
		// two values are not compared.
		return fromDate != 0 && toDate != 0;
	}

	/**
	 * Validates a date range using a {@link PageRequest} object.
	 *
	 * @param pageRequest an existing {@link PageRequest} object.
	 * @return {@code true} if both the from and to dates are non-zero;
	 *         {@code false} otherwise
	 */
	public static boolean dateRangeValidate(PageRequest pageRequest) {
		// Same zero-means-unset rule as the long overload; a null pageRequest throws
		// NullPointerException.
		return pageRequest.getFromDate() != 0 && pageRequest.getToDate() != 0;
	}

	/**
	 * Validates pagination values from raw integers.
	 *
	 * @param limit  maximum number of records
	 * @param offset starting offset for records
	 * @return {@code true} if limit is greater than 0 and offset is non-negative;
	 *         {@code false} otherwise
	 */
	public static boolean paginationValidate(int limit, int offset) {
		// A limit of 0 fails while an offset of 0 passes; no upper bound is placed on limit.
		return limit > 0 && offset >= 0;
	}

	/**
	 * Validates pagination values from a {@link PageRequest} object.
	 *
	 * @param pageRequest an existing {@link PageRequest} object
	 * @return {@code true} if limit is greater than 0 and offset is non-negative;
	 *         {@code false} otherwise
	 */
	public static boolean paginationValidate(PageRequest pageRequest) {
		return pageRequest.getLimit() > 0 && pageRequest.getOffset() >= 0;
	}
}
