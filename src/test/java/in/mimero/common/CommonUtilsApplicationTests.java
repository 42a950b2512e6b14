/*
 * Boots the whole application on a random free port, then checks that the server came up and that
 * the response models serialize as the running application writes them. The mapper comes from the
 * application context, so the tests see the application's own Jackson settings for leaving out
 * unset fields, writing enum names and skipping unknown properties.
 */
package in.mimero.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import in.mimero.common.model.ListResponseDTO;
import in.mimero.common.model.response.CommonResponse;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpStatus;

/**
 * Starts the application with its embedded web server and writes the response
 * models with the application's own {@link ObjectMapper}.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class CommonUtilsApplicationTests {

	/**
	 * Spring fills this in with the port the embedded server actually bound, which only exists
	 * once startup has finished.
	 */
	@LocalServerPort
	private int port;

	@Autowired
	private ObjectMapper objectMapper;

	@Test
	void startsEmbeddedWebServer() {
		assertTrue(port > 0);
	}

	@Test
	void listResponseWritesSetFieldsAndReadsUnknownOnes() throws Exception {
		ListResponseDTO<String> dto = ListResponseDTO.<String>builder().total(2L).records(List.of("a", "b")).build();
		JsonNode json = objectMapper.readTree(objectMapper.writeValueAsString(dto));
		assertEquals(2, json.get("total").asLong());
		assertEquals(2, json.get("records").size());
		// Fields the builder never set must be left out entirely, not written as null.
		assertFalse(json.has("entityTypeCounts"));
		assertFalse(json.has("additionalInfo"));

		// The extra unknown property must be skipped on read; if it were not, this call would
		// throw.
		ListResponseDTO<String> read = objectMapper.readValue("{\"total\":1,\"records\":[\"x\"],\"unknown\":true}",
				new TypeReference<ListResponseDTO<String>>() {
				});
		assertEquals(1L, read.getTotal());
		assertEquals(List.of("x"), read.getRecords());
	}

	@Test
	void commonResponseWritesStatusNameAndLeavesOutNullCount() throws Exception {
		CommonResponse response = CommonResponse.builder().message("Done").status(HttpStatus.OK).build();
		JsonNode json = objectMapper.readTree(objectMapper.writeValueAsString(response));
		assertEquals("Done", json.get("message").asText());
		// The HttpStatus is written as its enum name, not as its numeric code 200.
		assertEquals("OK", json.get("status").asText());
		assertFalse(json.has("updateRecords"));
	}
}
