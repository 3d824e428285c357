/*
 * Fetches personalized recommendations over HTTP and parses the JSON into PersonalizedDataInfo.
 * getPersonalizedDataAsJSON joins the caller's identifiers, picks an endpoint template by page
 * type, fills its placeholders with app id, tracking id, scheme, an optional identifier and class
 * description, and output type, then reads the response through HttpConnectionService using the
 * configured connect timeout. Endpoint URLs, app ids and output type come from Spring properties.
 */
package com.lb.personalization.rest;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lb.conn.HttpConnectionService;
import com.lb.personalization.bean.PersonalizedDataInfo;
import com.lb.personalization.constants.CertonaConstants;
import com.lb.personalization.constants.ClassDescriptionEnum;
import com.lb.personalization.constants.PersonalizationEnum;

import java.io.IOException;
import java.net.URI;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriTemplate;

/**
 * This class contains all the logic for client TNRD call and parsing the
 * results.
 * 
 */
@Component
public class CertonaRestClient{

	/**
	 * Lets two class descriptions travel in one value: "Mod/Cas Bras" + this + "Glamour Bras"
	 * gives "Mod/Cas Bras;classdescription=Glamour Bras".
	 */
	public static final String CLASSDESCRIPTION = CertonaConstants.DELIMITER_SEMICOLON + "classdescription" + CertonaConstants.EQUALS;

	// Log4j
	private static Logger LOGGER = Logger.getLogger(CertonaRestClient.class);

	// Declaring variables as Spring configured
	@Value(value = "${certona.item.endpoint.url}")
	private String CERTONA_ITEM_URL;

	@Value(value = "${certona.collection.endpoint.url}")
	private String CERTONA_COLLECTION_URL;

	@Value(value = "${certona.landing.endpoint.url}")
	private String CERTONA_LANDING_URL;

	@Value(value = "${desktop.app.id}")
	private String DESKTOP_APP_ID;

	@Value(value = "${mobile.app.id}")
	private String MOBILE_APP_ID;

	@Value(value = "${user.agent}")
	private String USER_AGENT;

	@Value(value = "${output.type}")
	private String OUTPUT_TYPE;

	@Value(value = "${certona.home.endpoint.url}")
	private String CERTONA_HOME_URL;

	@Value(value = "${certona.boutique.endpoint.url}")
	private String CERTONA_BOUTIQUE_URL;

	@Value(value = "${certona.nosearch.endpoint.url}")
	private String CERTONA_NOSEARCH_URL;

	@Value(value = "${certona.nosearch.pink.endpoint.url}")
	private String CERTONA_NOSEARCH_PINK_URL;
	
	/**
	 * Passed to HttpConnectionService on every request made by this client.
	 */
	@Value(value = "${certona.connect.timeout}")
	public Integer connectTimeout;

	/**
	 * RestTemplateClientConfig also assigns this field directly when it builds the client bean.
	 */
	@Autowired
	public RestTemplate certonaRestTemplate;

	/**
	 * Returns the Personalized data
	 * 
	 * @param deviceType
	 * @param trackingId
	 * @param pEnum
	 * @param customIdentifiers
	 * @return the parsed data, or null when the call or parsing failed
	 */
	public PersonalizedDataInfo getPersonalizedDataAsJSON(String deviceType, String trackingId,
			PersonalizationEnum pEnum, Set<String> customIdentifiers) {

		// Empty for HOME, PINK_HOME and NOSEARCH_VS, and whenever no identifiers are given.
		String paramValue = getIdentifierBasedOnPage(pEnum, customIdentifiers);
		PersonalizedDataInfo results = null;

		// UriTemplate.expand with varargs fills placeholders by position, so each branch's value
		// order must match the placeholder order of its configured URL.
		try {
			// These templates take no identifier, so only four values are expanded.
			if (pEnum.equals(PersonalizationEnum.PINK_HOME) || pEnum.equals(PersonalizationEnum.HOME)
					|| pEnum.equals(PersonalizationEnum.NOSEARCH_VS)) {
				URI expanded = new UriTemplate(getCertonaURL(pEnum)).expand(getAPPID(deviceType), trackingId,
						pEnum.getScheme(deviceType), OUTPUT_TYPE);
				String response = HttpConnectionService.getURLResponseAsString(expanded.toString(),this.connectTimeout);
				results = new ObjectMapper().readValue(response, PersonalizedDataInfo.class);
			} else if (pEnum.equals(PersonalizationEnum.LANDING)) {
				// A plain key such as "panties" gives "Panties"; an unmapped key gives null.
				String classDescription = ClassDescriptionEnum.getCategoryName(paramValue);

				// Added an additional parameter along with bras since Landing
				// Page for
				// Bras is having two different scheme implemented.
				if (CertonaConstants.BRAS.equalsIgnoreCase(paramValue)) {
					// "bras" itself has no mapping, so both bra category names are joined with the
					// classdescription separator instead.
					classDescription = ClassDescriptionEnum.getCategoryName(CertonaConstants.MOD_CAS_BRAS_KEY)
							+ CLASSDESCRIPTION + ClassDescriptionEnum.getCategoryName(CertonaConstants.GLAMOUR_BRAS_KEY);
				}

				// Landing templates take six values, with the class description between the
				// identifier and the output type.
				URI expanded = new UriTemplate(getCertonaURL(pEnum)).expand(getAPPID(deviceType), trackingId,
						pEnum.getScheme(deviceType), paramValue, classDescription, OUTPUT_TYPE);
				String response = HttpConnectionService.getURLResponseAsString(expanded.toString(),this.connectTimeout);
				results = new ObjectMapper().readValue(response, PersonalizedDataInfo.class);
			} else {
				// All remaining page types, PINK_LANDING included, expand five values with no
				// class description.
				URI expanded = new UriTemplate(getCertonaURL(pEnum)).expand(getAPPID(deviceType), trackingId,
						pEnum.getScheme(deviceType), paramValue, OUTPUT_TYPE);
        String response = HttpConnectionService.getURLResponseAsString(expanded.toString(),this.connectTimeout);
				results = new ObjectMapper().readValue(response, PersonalizedDataInfo.class);
			}
		} catch (JsonParseException e) {
			// JsonParseException is an IOException, so it has to be caught first; in both cases
			// results stays null and the caller receives null.
			LOGGER.error("Certona client API returned JsonParseException: " + e.getMessage());
		} catch (IOException e) {
			LOGGER.error("Certona client API returned IOException: " + e.getMessage());
		}

		return results;
	}


	/**
	 * Only MOBILE, ignoring case, selects the mobile id; TABLET and any other value get the
	 * desktop id.
	 */
	private String getAPPID(final String deviceType) {
		if (deviceType.equalsIgnoreCase(CertonaConstants.DEVICE_MOBILE))
			return MOBILE_APP_ID;
		else
			return DESKTOP_APP_ID;
	}

	/**
	 * Joins identifiers with ";" for the listed page types, in the set's iteration order: {"bras"}
	 * gives "bras", two entries give "a;b". A null or empty set gives an empty string.
	 */
	private String getIdentifierBasedOnPage(PersonalizationEnum pType, Set<String> customIdentifier) {
		StringBuffer paramValue = new StringBuffer();
		if (customIdentifier != null && customIdentifier.size() > 0) {

			switch (pType) {

			case LANDING:
			case PINK_LANDING:
			case PRODUCT:
			case PINK_PRODUCT:
			case CHECKOUT:
			case COLLECTION:
			case PINK_COLLECTION:
			case BOUTIQUE_VS:
			case BOUTIQUE_VSX:
			case BOUTIQUE_PINK:
			case NOSEARCH_PINK:
				paramValue.append(
						StringUtils.join(customIdentifier, CertonaConstants.DELIMITER_SEMICOLON));
				break;

			// HOME, PINK_HOME and NOSEARCH_VS land here and get no identifier.
			default:
				break;

			}
		}

		return paramValue.toString();
	}

	/**
	 * Every current constant has a case here; the empty default is reached only if a constant is
	 * added without one.
	 */
	private String getCertonaURL(PersonalizationEnum pEnum) {

		switch (pEnum) {
		case LANDING:
		case PINK_LANDING:
			return CERTONA_LANDING_URL;
		case PRODUCT:
		case PINK_PRODUCT:
		case CHECKOUT:
			return CERTONA_ITEM_URL;
		case COLLECTION:
		case PINK_COLLECTION:
			return CERTONA_COLLECTION_URL;
		case BOUTIQUE_VS:
		case BOUTIQUE_VSX:
		case BOUTIQUE_PINK:
			return CERTONA_BOUTIQUE_URL;
		case NOSEARCH_PINK:
			return CERTONA_NOSEARCH_PINK_URL;
		case HOME:
		case PINK_HOME:
			return CERTONA_HOME_URL;
		case NOSEARCH_VS:
			return CERTONA_NOSEARCH_URL;
		default:
			return "";
		}

	}

}
