package in.mimero.common.model.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.http.HttpStatus;

/**
 * Represents a common response structure for API calls.
 *
 * <p>This DTO wraps a response message, an HTTP status code, and the number
 * of updated records. Useful for APIs that return status information along
 * with a message and optional record count.
 *
 * <p>Fields included in JSON serialization only if they are non-null.</p>
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
@JsonInclude(Include.NON_NULL)
public class CommonResponse {

	/**
	 * A human-readable message describing the operation result or any additional information.
	 * <p>Example: "Record updated successfully."
	 */
	private String message;

	/**
	 * HTTP status code of the operation.
	 * <p>Example: {@link HttpStatus#OK}, {@link HttpStatus#BAD_REQUEST}
	 */
	private HttpStatus status;

	/**
	 * Number of records updated during the operation.
	 * <p>Optional, can be null if not applicable.
	 */
	private Long updateRecords;

}
