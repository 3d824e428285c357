/*
 * Shared string constants: delimiters for building and splitting multi-valued strings, environment
 * and device labels, and category key and display-name pairs that repeat the pairs defined in
 * ClassDescriptionEnum.
 */
package com.lb.personalization.constants;

/**
 * This class holds all constants for Certona Personalization
 * 
 */
public class CertonaConstants {

	/**
	 * Separates multiple schemes, origin types and identifiers packed into one string.
	 */
	public static final String DELIMITER_SEMICOLON = ";";

	public static final String EQUALS = "=";

	public static final String AMPERSAND = "&";

	public static final String EMPTY_STRING = "";

	public static final String DEV_ENV = "DEV";

	public static final String TEST_ENV = "TEST";

	/**
	 * Compared case-insensitively against the device type; any other value, TABLET included, falls
	 * through to the desktop scheme and desktop app id.
	 */
	public static final String DEVICE_MOBILE = "MOBILE";

	public static final String DEVICE_DESKTOP = "DESKTOP";
	
	public static final String DEVICE_TABLET = "TABLET";

	/**
	 * Matched case-insensitively against the landing identifier so that both bra categories are
	 * requested in one call.
	 */
	public static final String BRAS = "bras";

	public static final String MOD_CAS_BRAS_KEY = "modCasBras";

	public static final String MOD_CAS_BRAS_VALUE = "Mod/Cas Bras";

	public static final String GLAMOUR_BRAS_KEY = "glamourBras";

	public static final String GLAMOUR_BRAS_VALUE = "Glamour Bras";

	public static final String PANTIES_KEY = "panties";

	public static final String PANTIES_VALUE = "Panties";

	public static final String SLEEPWEAR_KEY = "sleepwear";

	public static final String SLEEPWEAR_VALUE = "Sleepwear";

	public static final String BEAUTY_KEY = "beauty";

	public static final String BEAUTY_VALUE = "Beauty";

	public static final String LINGERIE_KEY = "lingerie";

	public static final String LINGERIE_VALUE = "Lingerie";

	public static final String VS_SPORT_KEY = "victorias-secret-sport";

	public static final String VS_SPORT_VALUE = "Sport";

	public static final String CLOTHING_KEY = "clothing";

	public static final String CLOTHING_VALUE = "Clothing";
}
