package in.mimero.common;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Entry point for the Spring Boot CommonUtils application.
 * 
 * <p>
 * This class bootstraps the application and enables auto-configuration, component 
 * scanning, and externalized configuration using Spring Boot.
 * 
 * <p>
 * Annotations:
 * <ul>
 *   <li>{@link SpringBootApplication} – Enables auto-configuration, component scanning,
 *       and configuration properties for the application.</li>
 * </ul>
 */

@SpringBootApplication
public class CommonUtilsApplication {

	public static void main(String[] args) {
		// Command-line arguments are passed through so Spring Boot can read them as configuration
		// properties that override packaged defaults.
		SpringApplication.run(CommonUtilsApplication.class, args);
	}
}
