package in.mimero.common.utils;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * Contains common constants used across the CommonUtils module and its includes
 * HTTP header names, custom response headers, standard field names, default
 * pagination values, time and date formats, and common response messages.
 *
 * Note: This class cannot be instantiated.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Constants {

	// -------------------------------------------------------------------------
	// Common field names
	// -------------------------------------------------------------------------

	/**
	 * Represents a generic "ALL" keyword for filters or queries.
	 */
	public static final String ALL = "All";

	/**
	 * Default sort order for pagination ("DESC" for descending).
	 */
	public static final String DEFAULT_ORDER = "DESC";

	/**
	 * Default sort field for pagination (e.g., by creation time).
	 */
	public static final String DEFAULT_SORT = "created";

	// -------------------------------------------------------------------------
	// HTTP Headers - Request
	// -------------------------------------------------------------------------

	/**
	 * HTTP header for the user agent string.
	 */
	public static final String HEADER_USER_AGENT = "user-agent";

	/**
	 * HTTP header for the user ID.
	 */
	public static final String HEADER_USERID = "x-userId";

	// -------------------------------------------------------------------------
	// Time and Date Constants (Milliseconds)
	// -------------------------------------------------------------------------

	/** Number of milliseconds in a second. */
	public static final long MILLIS_IN_SECOND = 1000L;

	/** Number of milliseconds in a minute. */
	public static final long MILLIS_IN_MINUTE = 60L * MILLIS_IN_SECOND;

	/** Number of milliseconds in an hour. */
	public static final long MILLIS_IN_HOUR = 60L * MILLIS_IN_MINUTE;

	/** Number of milliseconds in a day. */
	public static final long MILLIS_IN_DAY = 24L * MILLIS_IN_HOUR;

	/** Default date format used for date parsing and formatting (dd/MM/yyyy). */
	public static final String DATE_FORMAT = "dd/MM/yyyy";

	/** Alternate date format for year-month-date (yyyy-MM-dd). */
	public static final String YEAR_MONTH_DATE_FORMAT = "yyyy-MM-dd";

	/** Default time format (HH:mm). */
	public static final String TIME_FORMAT = "HH:mm";

	/**
	 * Milliseconds offset used for GMT adjustments (18 hours 30 minutes).
	 */
	public static final long MILLIS_FOR_GMT = 66_600_000L;

	/**
	 * Default time zone used for date and time conversions.
	 */
	public static final String DEFAULT_TIME_ZONE = "Asia/Kolkata";

	/**
	 * Default status to be used in success scenarios.
	 */
	public static final String SUCCESS_STATUS = "Success";

	// -------------------------------------------------------------------------
	// Authentication Headers
	// -------------------------------------------------------------------------

	/**
	 * HTTP header for the client's IP address.
	 */
	public static final String CLIENT_IP = "x-client-ip";

	/**
	 * HTTP header key for the access token.
	 */
	public static final String HEADER_ACCESS_TOKEN = "x-access-token";

	/**
	 * HTTP header key for the access refresh token.
	 */
	public static final String HEADER_ACCESS_REFRESH_TOKEN_ = "x-access-refresh-token";

	/**
	 * HTTP header for general authorization token.
	 */
	public static final String HEADER_AUTHORIZATION = "x-authorization";

	/**
	 * HTTP header for refresh authorization token.
	 */
	public static final String HEADER_AUTHORIZATION_REFRESH = "x-refresh-authorization-token";

}
