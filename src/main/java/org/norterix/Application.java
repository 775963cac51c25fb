/*
 * Starts the Spring Boot application from this package and scans it for configuration-properties
 * classes, which it then registers as beans.
 */
package org.norterix;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationPropertiesScan;

/**
 * @className: Application
 * @description: 启动类
 */
@SpringBootApplication
@ConfigurationPropertiesScan
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
