package com.lb.personalization.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lb.personalization.bean.PersonalizedDataInfo;
import com.lb.personalization.bean.PersonalizedSchemeInfo;
import com.lb.personalization.constants.PersonalizationEnum;
import com.lb.personalization.service.CertonaPersonalizationService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Calls the service bean of the Spring context, as a host builds it, against a small HTTP server
 * that records each request and answers what the test sets.
 */
public class CertonaRestClientTest {

	private static final String ANSWER = "{\"resonance\":{\"pageid\":\"p1\",\"schemes\":[{\"scheme\":\"homecontent1_rr\","
			+ "\"boxtitle\":\"For you\",\"rank\":1,\"items\":[{\"id\":\"11\"},{\"id\":\"22\"}]}]}}";

	private static HttpServer server;

	private static AnnotationConfigApplicationContext context;

	private static CertonaPersonalizationService service;

	private static volatile int status;

	private static volatile String body;

	// Path and decoded query of the last request the server received
	private static volatile String lastRequest;

	@BeforeClass
	public static void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			lastRequest = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		context = contextAt(server.getAddress().getPort());
		service = context.getBean("certonaPersonalizationService", CertonaPersonalizationService.class);
	}

	private static AnnotationConfigApplicationContext contextAt(int port) {
		// System properties take precedence over the DEV settings file.
		System.setProperty("certona.base.url", "http://localhost:" + port);
		return new AnnotationConfigApplicationContext(RestTemplateClientConfig.class);
	}

	@AfterClass
	public static void stop() {
		context.close();
		server.stop(0);
		System.clearProperty("certona.base.url");
	}

	@Before
	public void answerOk() {
		status = 200;
		body = ANSWER;
		lastRequest = null;
	}

	private static Set<String> identifiers(String... ids) {
		return new LinkedHashSet<String>(Arrays.asList(ids));
	}

	@Test
	public void homePageSendsDesktopAppIdAndSchemeOnlyAndParsesTheAnswer() {
		PersonalizedDataInfo data = service.getPersonalizedDataAsJSON("DESKTOP", "t1", PersonalizationEnum.HOME,
				identifiers("11"));

		assertEquals("/home?appid=desktop-dev&trackingid=t1&scheme=homecontent1_rr&output=json", lastRequest);
		assertEquals("p1", data.getResonance().getPageid());
		List<PersonalizedSchemeInfo> schemes = data.getResonance().getSchemes();
		assertEquals(1, schemes.size());
		assertEquals("homecontent1_rr", schemes.get(0).getScheme());
		assertEquals("22", schemes.get(0).getItems().get(1).getId());
	}

	@Test
	public void landingPageSendsClassDescriptionsAndMobileSchemeAndAppId() {
		service.getPersonalizedDataAsJSON("TABLET", "t1", PersonalizationEnum.LANDING, identifiers("panties"));
		assertEquals("/landing?appid=desktop-dev&trackingid=t1&scheme=landing1_rr&category=panties"
				+ "&classdescription=Panties&output=json", lastRequest);

		assertNotNull(service.getPersonalizedDataAsJSON("mobile", "t2", PersonalizationEnum.LANDING, identifiers("bras")));
		assertEquals("/landing?appid=mobile-dev&trackingid=t2&scheme=mlanding1_rr&category=bras"
				+ "&classdescription=Mod/Cas Bras;classdescription=Glamour Bras&output=json", lastRequest);
	}

	@Test
	public void itemPageSendsJoinedIdentifiersAndBothSchemes() {
		assertNotNull(service.getPersonalizedDataAsJSON("DESKTOP", "t1", PersonalizationEnum.PRODUCT,
				identifiers("11", "22")));
		assertEquals("/item?appid=desktop-dev&trackingid=t1&scheme=product2_rr;product1_rr&itemid=11;22&output=json",
				lastRequest);
	}

	@Test
	public void failedCallsGiveNull() throws IOException {
		body = "<html>not json</html>";
		assertNull(service.getPersonalizedDataAsJSON("DESKTOP", "t1", PersonalizationEnum.HOME, null));

		status = 500;
		body = ANSWER;
		assertNull(service.getPersonalizedDataAsJSON("DESKTOP", "t1", PersonalizationEnum.HOME, null));

		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		try (AnnotationConfigApplicationContext unreachable = contextAt(closedPort)) {
			assertNull(unreachable.getBean(CertonaPersonalizationService.class).getPersonalizedDataAsJSON("DESKTOP",
					"t1", PersonalizationEnum.HOME, null));
		}
	}
}
