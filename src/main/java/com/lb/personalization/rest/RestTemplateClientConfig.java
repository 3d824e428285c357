/*
 * Spring configuration that loads connection properties and wires the personalization beans.
 * Properties come from a DEV file, then optional files named through the envType and groupName
 * placeholders; for duplicate keys the later sources take precedence. It builds a RestTemplate
 * with read and connect timeouts, hands it to a CertonaRestClient, and passes that client to
 * CertonaPersonalizationServiceImpl.
 */
package com.lb.personalization.rest;

import com.lb.personalization.service.CertonaPersonalizationService;
import com.lb.personalization.service.CertonaPersonalizationServiceImpl;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.PropertySources;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.Environment;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * This Configuration for getting Certona(TNRD) RestTemplate configuration.
 * 
 */
@Configuration
@ComponentScan(value = "com.lb.personalization")
@PropertySources({ @PropertySource(value = "classpath:certona_connection_DEV.properties"),
		@PropertySource(value = "classpath:certona_connection_${envType}.properties", ignoreResourceNotFound = true),
		@PropertySource(value = "classpath:certona_connection_${groupName}.properties", ignoreResourceNotFound = true) })
public class RestTemplateClientConfig {

	private static final Logger LOGGER = Logger.getLogger(RestTemplateClientConfig.class);

	@Autowired
	Environment environment;

	// Fallback timeouts used when the configured values are negative
	private Integer defaultReadTimeout = 500;

	private Integer defaultConnectTimeout = 500;
	
	// The placeholder has no default, so startup fails if no loaded file defines this key.
	@Value("${certona.read.timeout}")
	public Integer readTimeout;
	
	@Value("${certona.connect.timeout}")
	public Integer connectTimeout;

	/**
	 * This is used to combine all property source configs and allow resolution
	 * of property placeholders
	 * 
	 * @return
	 */
	@Bean
	public static PropertySourcesPlaceholderConfigurer propertySourcesPlaceholderConfigurer() {
		// Static so the configurer is registered before this class's @Value fields are resolved.
		return new PropertySourcesPlaceholderConfigurer();
	}

	@Bean(name = "certonaPersonalizationService")
	public CertonaPersonalizationService getCertonaPersonalizationService() {
		// In a @Configuration class, calling certonaRestClient() directly returns the singleton
		// bean rather than a new client.
		return new CertonaPersonalizationServiceImpl(certonaRestClient());
	}

	@Bean(name = "certonaRestClient")
	public CertonaRestClient certonaRestClient() {
		CertonaRestClient certonaRestClient = new CertonaRestClient();
		// restTemplate() likewise returns the singleton template bean through the configuration
		// proxy.
		certonaRestClient.certonaRestTemplate = restTemplate();
		return certonaRestClient;
	}

	@Bean(name = "certonaRestTemplate")
	public RestTemplate restTemplate() {
		RestTemplate restTemplate = new RestTemplate(clientHttpRequestFactory());
		// Endpoint logging runs only when the item URL is set and not blank; it does not affect
		// the template.
		if (StringUtils.isNotBlank(environment.getProperty("certona.item.endpoint.url"))) {
			LOGGER.info("certonaRestClient using item endPoint: " + environment.getProperty("certona.item.endpoint.url"));
			LOGGER.info("certonaRestClient using collection endPoint: "
					+ environment.getProperty("certona.collection.endpoint.url"));
			LOGGER.info("certonaRestClient using landing endPoint: "
					+ environment.getProperty("certona.landing.endpoint.url"));
			LOGGER.info("certonaRestClient using home endPoint: " + environment.getProperty("certona.home.endpoint.url"));
			LOGGER.info("certonaRestClient using boutique endPoint: "
					+ environment.getProperty("certona.boutique.endpoint.url"));
		}
		return restTemplate;
	}

	// Timeouts are in milliseconds and apply to every request sent through this template.
	private ClientHttpRequestFactory clientHttpRequestFactory() {
		SimpleClientHttpRequestFactory factory = new SimpleClientHttpRequestFactory();

		factory.setReadTimeout(getHttpReadTimeout());
		factory.setConnectTimeout(getHttpConnectTimeout());

		return factory;
	}

	// A negative setting falls back to 500; zero is kept as is, which the JDK treats as no
	// timeout.
	private Integer getHttpReadTimeout() {
		return readTimeout >= 0 ? readTimeout : defaultReadTimeout;
	}

	// Same rule as the read timeout: -1 becomes 500, while 0 and positive values pass through
	// unchanged.
	private Integer getHttpConnectTimeout() {
		return connectTimeout >= 0 ? connectTimeout : defaultConnectTimeout;
	}
}
