package in.mimero.common.utils;

import in.mimero.common.enums.CalendarType;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * Utility class for handling date and time operations using Java 8+ {@link
 * java.time} API. Supports UTC, time zones, date formatting, parsing, and date
 * arithmetic.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class DateUtils {

	/**
	 * UTC zone offset - ZoneOffset.UTC.
	 */
	private static final ZoneId UTC = ZoneOffset.UTC;

	/**
	 * Retrieves the current epoch milliseconds in UTC.
	 * 
	 * @return the current time in milliseconds since the Unix epoch
	 */
	public static long getCurrentTimeInUTC() {
		return Instant.now().toEpochMilli();
	}

	/**
	 * Returns the current epoch milliseconds in the specified time zone.
	 *
	 * @param timeZone the ID of the time zone
	 * @return the current time in milliseconds since the Unix epoch
	 */
	public static long getCurrentTime(String timeZone) {
		// The zone does not change the result, which always matches getCurrentTimeInUTC; it is
		// only resolved, so an unknown ID still throws.
		return ZonedDateTime.now(ZoneId.of(timeZone)).toInstant().toEpochMilli();
	}

	/**
	 * Returns the start of the current day in UTC (00:00:00).
	 * 
	 * @return start of day in UTC as epoch milliseconds
	 */
	public static long getTodayStartUTC() {
		return LocalDate.now(UTC).atStartOfDay(UTC).toInstant().toEpochMilli();
	}

	/**
	 * Returns the end of the current day in UTC (23:59:59.999).
	 * 
	 * @return end of day in UTC as epoch milliseconds
	 */
	public static long getTodayEndUTC() {
		// LocalTime.MAX ends in nanoseconds; toEpochMilli truncates them, so the result is
		// 23:59:59.999, one millisecond before the next day's start.
		return LocalDate.now(UTC).atTime(LocalTime.MAX).atZone(UTC).toInstant().toEpochMilli();
	}

	/**
	 * Returns start of the day (00:00:00) for the given timestamp in the specified
	 * time zone.
	 *
	 * @param epochMillis timestamp in epoch milliseconds
	 * @param zoneId      time zone ID
	 * @return start of day in epoch milliseconds
	 */
	public static long getStartOfDay(long epochMillis, String zoneId) {
		LocalDate date = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.of(zoneId)).toLocalDate();
		// The date is resolved and started in the same zone; where a zone skips midnight, the
		// first valid time of that day is returned.
		return date.atStartOfDay(ZoneId.of(zoneId)).toInstant().toEpochMilli();
	}

	/**
	 * Returns end of the day (23:59:59.999) for the given timestamp in the
	 * specified time zone.
	 *
	 * @param epochMillis timestamp in epoch milliseconds
	 * @param zoneId      time zone ID
	 * @return end of day in epoch milliseconds
	 */
	public static long getEndOfDay(long epochMillis, String zoneId) {
		LocalDate date = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.of(zoneId)).toLocalDate();
		return date.atTime(LocalTime.MAX).atZone(ZoneId.of(zoneId)).toInstant().toEpochMilli();
	}

	/**
	 * Converts epoch milliseconds to a LocalDate in UTC.
	 * 
	 * @param epochMillis the timestamp in epoch milliseconds
	 * @return LocalDate representation in UTC
	 */
	public static LocalDate getLocalDateFromMillis(long epochMillis) {
		// Always UTC, not DEFAULT_TIME_ZONE: for Asia/Kolkata, instants from 18:30 UTC onward
		// already fall on the next local date.
		return Instant.ofEpochMilli(epochMillis).atZone(UTC).toLocalDate();
	}

	/**
	 * Converts epoch milliseconds to a LocalDate in a specified time zone.
	 * 
	 *
	 * @param epochMillis timestamp in epoch milliseconds
	 * @param timeZone    time zone ID
	 * @return LocalDate representation in the specified time zone
	 */
	public static LocalDate getLocalDateFromMillis(long epochMillis, String timeZone) {
		return Instant.ofEpochMilli(epochMillis).atZone(ZoneId.of(timeZone)).toLocalDate();
	}

	/**
	 * Formats the given epoch milliseconds to a string using the specified pattern
	 * and time zone.
	 *
	 * @param epochMillis timestamp in epoch milliseconds
	 * @param pattern     date-time format pattern
	 * @param timeZone    time zone ID
	 * @return formatted date string
	 */
	public static String formatMillis(long epochMillis, String pattern, String timeZone) {
		// A new formatter is built per call with the default locale, so text fields such as month
		// names follow the server's locale.
		return Instant.ofEpochMilli(epochMillis).atZone(ZoneId.of(timeZone))
				.format(DateTimeFormatter.ofPattern(pattern));
	}

	/**
	 * Parses a local date-time string into epoch milliseconds in a given time zone.
	 *
	 * @param dateTime string representing the date and time
	 * @param pattern  format pattern of the input string
	 * @param timeZone time zone ID
	 * @return parsed epoch milliseconds
	 */
	public static long parseDate(String dateTime, String pattern, String timeZone) {
		// Locale.US keeps month and day name parsing independent of the server locale.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, Locale.US);
		// The pattern must yield both a date and a time; a date-only pattern such as DATE_FORMAT
		// throws DateTimeParseException.
		LocalDateTime localDateTime = LocalDateTime.parse(dateTime, formatter);
		return localDateTime.atZone(ZoneId.of(timeZone)).toInstant().toEpochMilli();
	}

	/**
	 * Computes the number of minutes between two timestamps.
	 *
	 * @param start start timestamp in epoch milliseconds
	 * @param end   end timestamp in epoch milliseconds
	 * @return number of minutes between start and end
	 */
	public static int minutesBetweenTwoDates(long start, long end) {
		// Partial minutes are dropped, so 90 seconds gives 1, and the result is negative when end
		// is before start.
		return (int) ChronoUnit.MINUTES.between(Instant.ofEpochMilli(start), Instant.ofEpochMilli(end));
	}

	/**
	 * Calculates the number of days between two timestamps (UTC-based).
	 *
	 * @param fromMillis start timestamp in epoch milliseconds
	 * @param toMillis   end timestamp in epoch milliseconds
	 * @return number of calendar days between the two UTC dates
	 */
	public static long daysBetween(long fromMillis, long toMillis) {
		LocalDate from = getLocalDateFromMillis(fromMillis);
		LocalDate to = getLocalDateFromMillis(toMillis);
		// Counts UTC date changes, not elapsed 24-hour spans: 23:00 to 01:00 the next day gives 1,
		// while 00:00 to 23:59 gives 0.
		return ChronoUnit.DAYS.between(from, to);
	}

	/**
	 * Returns the number of nights between two timestamps (alias for daysBetween).
	 *
	 * @param checkInMillis  start timestamp in epoch milliseconds
	 * @param checkOutMillis end timestamp in epoch milliseconds
	 * @return number of nights between check-in and check-out
	 */
	public static long nightsBetween(long checkInMillis, long checkOutMillis) {
		return daysBetween(checkInMillis, checkOutMillis);
	}

	/**
	 * Adds a number of minutes to a timestamp.
	 *
	 * @param epochMillis  original timestamp in epoch milliseconds
	 * @param minutesToAdd minutes to add
	 * @return new timestamp in epoch milliseconds
	 */
	public static long addMinutes(long epochMillis, int minutesToAdd) {
		return Instant.ofEpochMilli(epochMillis).plus(minutesToAdd, ChronoUnit.MINUTES).toEpochMilli();
	}

	/**
	 * Adds a number of hours to a timestamp.
	 *
	 * @param epochMillis original timestamp in epoch milliseconds
	 * @param hoursToAdd  hours to add
	 * @return new timestamp in epoch milliseconds
	 */
	public static long addHours(long epochMillis, int hoursToAdd) {
		return Instant.ofEpochMilli(epochMillis).plus(hoursToAdd, ChronoUnit.HOURS).toEpochMilli();
	}

	/**
	 * Adds a number of days to a timestamp.
	 *
	 * @param epochMillis original timestamp in epoch milliseconds
	 * @param daysToAdd   days to add
	 * @return new timestamp in epoch milliseconds
	 */
	public static long addDays(long epochMillis, int daysToAdd) {
		// Instant days are fixed 86,400,000 ms spans, so local clock time can shift across a
		// daylight-saving change; plusCalendarTypeInDate keeps it.
		return Instant.ofEpochMilli(epochMillis).plus(daysToAdd, ChronoUnit.DAYS).toEpochMilli();
	}

	/**
	 * Returns a timestamp representing the current time plus a given number of
	 * minutes.
	 *
	 * @param minutes number of minutes to add to now
	 * @return future timestamp in epoch milliseconds
	 */
	public static long getExpiryAfterMinutes(int minutes) {
		return Instant.now().plus(minutes, ChronoUnit.MINUTES).toEpochMilli();
	}

	/**
	 * Checks if the given timestamp is in the past (expired).
	 *
	 * @param epochMillis the timestamp to check
	 * @return true if the timestamp is before now; false otherwise
	 */
	public static boolean isExpired(long epochMillis) {
		// A timestamp exactly equal to now is not yet expired.
		return Instant.now().toEpochMilli() > epochMillis;
	}

	/**
	 * Adds a calendar amount (days, weeks, months, or years) to a date in a
	 * specific time zone.
	 *
	 * @param dateMillis   original time in epoch milliseconds
	 * @param amount       amount to add (e.g., 2 weeks)
	 * @param calendarType unit type (WEEK, MONTH, YEAR; anything else adds days)
	 * @param timeZone     time zone to use for the conversion
	 * @return adjusted timestamp in epoch milliseconds
	 */
	public static long plusCalendarTypeInDate(long dateMillis, int amount, CalendarType calendarType, String timeZone) {
		// Arithmetic runs on local date-time so weeks, months and years follow the calendar in the
		// given zone.
		LocalDateTime dateTime = Instant.ofEpochMilli(dateMillis).atZone(ZoneId.of(timeZone)).toLocalDateTime();
		// A null calendarType throws NullPointerException; any constant other than WEEK, MONTH and
		// YEAR adds days.
		LocalDateTime updated = switch (calendarType) {
		case WEEK -> dateTime.plusWeeks(amount);
		// plusMonths clamps to the month's last valid day, so 31 Jan plus 1 month gives 28 or 29
		// Feb.
		case MONTH -> dateTime.plusMonths(amount);
		case YEAR -> dateTime.plusYears(amount);
		default -> dateTime.plusDays(amount);
		};
		return updated.atZone(ZoneId.of(timeZone)).toInstant().toEpochMilli();
	}

	/**
	 * Calculates the financial year for a given timestamp.
	 *
	 * @param epochMillis timestamp in epoch milliseconds
	 * @param timeZone    time zone ID
	 * @return financial year in format "YY-YY"
	 */
	public static String getFinancialYear(long epochMillis, String timeZone) {
		LocalDate date = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.of(timeZone)).toLocalDate();
		int year = date.getYear();
		// The financial year runs April to March: 15 Feb 2024 gives "23-24", while 10 Apr 2024
		// gives "24-25".
		if (date.getMonthValue() < 4) {
			// Only the last two digits are kept, zero-padded, so March 2000 gives "99-00".
			return String.format("%02d-%02d", (year - 1) % 100, year % 100);
		} else {
			return String.format("%02d-%02d", year % 100, (year + 1) % 100);
		}
	}
}
