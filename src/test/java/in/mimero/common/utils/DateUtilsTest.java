/*
 * Pins each DateUtils result against fixed instants near midnight, where the zone passed in
 * changes the local date. Methods that read the clock are only bounded between two
 * System.currentTimeMillis readings, and the helpers turn ISO text into epoch milliseconds, either
 * as a UTC instant or as a wall-clock time in a named zone.
 */
package in.mimero.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import in.mimero.common.enums.CalendarType;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

/**
 * The {@link DateUtils} jobs, on fixed instants; methods that read the clock are
 * bounded between two readings.
 */
class DateUtilsTest {

	private static final String KOLKATA = Constants.DEFAULT_TIME_ZONE;

	/** 15 Jan 2024 20:00 UTC, already 16 Jan 01:30 in Asia/Kolkata. */
	private static final long EVENING_UTC = millis("2024-01-15T20:00:00Z");

	private static long millis(String instant) {
		return Instant.parse(instant).toEpochMilli();
	}

	private static long local(String dateTime, String zone) {
		return LocalDateTime.parse(dateTime).atZone(ZoneId.of(zone)).toInstant().toEpochMilli();
	}

	@Test
	void currentTimeInUtcAndZone() {
		long before = System.currentTimeMillis();
		long utc = DateUtils.getCurrentTimeInUTC();
		long zoned = DateUtils.getCurrentTime(KOLKATA);
		long after = System.currentTimeMillis();
		// The zoned reading must fall inside the same window as the UTC one, so getCurrentTime
		// returns plain epoch milliseconds; shifting them by +05:30 would push the value past
		// after.
		assertTrue(before <= utc && utc <= zoned && zoned <= after);
		assertThrows(DateTimeException.class, () -> DateUtils.getCurrentTime("Nowhere/Town"));
	}

	@Test
	void dayBounds() {
		long before = System.currentTimeMillis();
		long start = DateUtils.getTodayStartUTC();
		long end = DateUtils.getTodayEndUTC();
		long after = System.currentTimeMillis();
		// Bounds that hold even when midnight UTC passes between the readings.
		assertEquals(0, start % Constants.MILLIS_IN_DAY);
		assertEquals(Constants.MILLIS_IN_DAY - 1, end % Constants.MILLIS_IN_DAY);
		// Start is the UTC midnight of a day in which one of the readings fell, so it lies less
		// than a day before the first reading and no later than the second.
		assertTrue(before - Constants.MILLIS_IN_DAY < start && start <= after);
		assertTrue(before <= end && end < after + Constants.MILLIS_IN_DAY);

		// Local 16 Jan 00:00 at +05:30 is 15 Jan 18:30 UTC, and local 16 Jan 23:59:59.999 is 16
		// Jan 18:29:59.999 UTC.
		assertEquals(millis("2024-01-15T18:30:00Z"), DateUtils.getStartOfDay(EVENING_UTC, KOLKATA));
		assertEquals(millis("2024-01-16T18:29:59.999Z"), DateUtils.getEndOfDay(EVENING_UTC, KOLKATA));
	}

	@Test
	void localDateFromMillis() {
		assertEquals(LocalDate.of(2024, 1, 15), DateUtils.getLocalDateFromMillis(EVENING_UTC));
		assertEquals(LocalDate.of(2024, 1, 16), DateUtils.getLocalDateFromMillis(EVENING_UTC, KOLKATA));
	}

	@Test
	void formatAndParseWithConstantFormats() {
		assertEquals("16/01/2024", DateUtils.formatMillis(EVENING_UTC, Constants.DATE_FORMAT, KOLKATA));
		assertEquals("01:30", DateUtils.formatMillis(EVENING_UTC, Constants.TIME_FORMAT, KOLKATA));
		String pattern = Constants.YEAR_MONTH_DATE_FORMAT + " " + Constants.TIME_FORMAT;
		assertEquals(EVENING_UTC, DateUtils.parseDate("2024-01-16 01:30", pattern, KOLKATA));
		// parseDate rejects the very text that formatMillis produced with the date-only format, so
		// the two are not inverses for that format.
		assertThrows(DateTimeParseException.class,
				() -> DateUtils.parseDate("16/01/2024", Constants.DATE_FORMAT, KOLKATA));
	}

	@Test
	void spans() {
		long start = millis("2024-01-15T23:00:00Z");
		// 90 seconds gives 1 minute, so the span is truncated; in the next case the end is earlier
		// than the start, which gives -2, so the order of the arguments sets the sign.
		assertEquals(1, DateUtils.minutesBetweenTwoDates(start, start + 90 * Constants.MILLIS_IN_SECOND));
		assertEquals(-2, DateUtils.minutesBetweenTwoDates(start, start - 2 * Constants.MILLIS_IN_MINUTE));
		// A two-hour span that crosses midnight UTC counts as one day, so whole 24-hour periods
		// are not what is counted.
		assertEquals(1, DateUtils.daysBetween(start, millis("2024-01-16T01:00:00Z")));
		assertEquals(0, DateUtils.nightsBetween(millis("2024-01-16T00:00:00Z"), millis("2024-01-16T23:59:00Z")));
	}

	@Test
	void addMinutesHoursAndDays() {
		assertEquals(millis("2024-01-15T20:45:00Z"), DateUtils.addMinutes(EVENING_UTC, 45));
		assertEquals(millis("2024-01-16T01:00:00Z"), DateUtils.addHours(EVENING_UTC, 5));
		assertEquals(millis("2024-01-18T20:00:00Z"), DateUtils.addDays(EVENING_UTC, 3));
	}

	@Test
	void expiry() {
		// An expiry five minutes ahead is not yet expired, while one a second in the past is.
		assertFalse(DateUtils.isExpired(DateUtils.getExpiryAfterMinutes(5)));
		assertTrue(DateUtils.isExpired(System.currentTimeMillis() - Constants.MILLIS_IN_SECOND));
	}

	@Test
	void financialYear() {
		// The year runs from April: February 2024 falls in the year begun April 2023, giving
		// 23-24, and March 2000 gives 99-00, each half as its last two digits.
		assertEquals("23-24", DateUtils.getFinancialYear(local("2024-02-15T12:00", KOLKATA), KOLKATA));
		assertEquals("24-25", DateUtils.getFinancialYear(local("2024-04-10T12:00", KOLKATA), KOLKATA));
		assertEquals("99-00", DateUtils.getFinancialYear(local("2000-03-15T12:00", KOLKATA), KOLKATA));
	}

	@Test
	void plusCalendarTypeInZone() {
		long start = local("2024-01-31T10:00", KOLKATA);
		// 31 Jan plus one month clamps to 29 Feb, the last day of the leap-year February, and two
		// weeks adds 14 days.
		assertEquals(local("2024-02-29T10:00", KOLKATA), DateUtils.plusCalendarTypeInDate(start, 1, CalendarType.MONTH, KOLKATA));
		assertEquals(local("2024-02-14T10:00", KOLKATA), DateUtils.plusCalendarTypeInDate(start, 2, CalendarType.WEEK, KOLKATA));
		assertEquals(local("2025-01-31T10:00", KOLKATA), DateUtils.plusCalendarTypeInDate(start, 1, CalendarType.YEAR, KOLKATA));
		assertEquals(local("2024-02-01T10:00", KOLKATA), DateUtils.plusCalendarTypeInDate(start, 1, CalendarType.DAY, KOLKATA));
	}

	@Test
	void calendarDayKeepsLocalTimeAcrossDaylightSavingWhileAddDaysDoesNot() {
		String london = "Europe/London";
		long start = local("2024-03-30T12:00", london);
		// London's clocks go forward on 31 Mar 2024, a 23-hour day, so the calendar day keeps
		// 12:00 local while addDays adds a fixed 24 hours and lands on 13:00.
		assertEquals(local("2024-03-31T12:00", london), DateUtils.plusCalendarTypeInDate(start, 1, CalendarType.DAY, london));
		assertEquals(local("2024-03-31T13:00", london), DateUtils.addDays(start, 1));
	}
}
