package in.mimero.common.enums;

/**
 * Calendar units that can be added to a date.
 *
 * <p>Used by {@link in.mimero.common.utils.DateUtils#plusCalendarTypeInDate(long, int, CalendarType, String)},
 * which adds the amount on the local calendar of the given time zone.
 */
public enum CalendarType {

	/**
	 * Calendar days.
	 */
	DAY,

	/**
	 * Calendar weeks of seven days.
	 */
	WEEK,

	/**
	 * Calendar months.
	 */
	MONTH,

	/**
	 * Calendar years.
	 */
	YEAR
}
