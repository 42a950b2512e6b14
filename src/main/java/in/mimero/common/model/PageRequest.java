package in.mimero.common.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Request parameters for a paginated list bounded by a date range.
 *
 * <p>Checked by {@link in.mimero.common.utils.RequestValidate}: a date bound of 0
 * means it is unset, the limit must be positive and the offset non-negative.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PageRequest {

	/**
	 * Start of the date range in epoch milliseconds; 0 when unset.
	 */
	private long fromDate;

	/**
	 * End of the date range in epoch milliseconds; 0 when unset.
	 */
	private long toDate;

	/**
	 * Maximum number of records to return.
	 */
	private int limit;

	/**
	 * Number of records to skip before the first one returned.
	 */
	private int offset;
}
