package in.mimero.common.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Generic DTO for paginated list responses.
 *
 * <p>This wrapper holds the list of records (items) along with additional metadata
 * about the result set such as total count, entity type breakdowns, state counts,
 * and optional additional information.
 *
 * <p>Fields included in JSON serialization only if they are non-null.</p>
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@Builder
@JsonInclude(Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListResponseDTO<T> {

	/**
	 * Total number of records matching the query.
	 */
	private Long total;

	/**
	 * Counts of entities grouped by their type.
	 * <p>
	 * Keys represent entity type names, values represent counts.
	 */
	private Map<String, Object> entityTypeCounts;

	/**
	 * Counts of entities grouped by their state.
	 * <p>
	 * Keys represent state names, values represent counts.
	 */
	private Map<String, Object> entityStateCounts;

	/**
	 * Optional map containing additional information or metadata related to the response.
	 */
	private Map<String, Object> additionalInfo;

	/**
	 * The list of records in the current page.
	 */
	private List<T> records;
}
