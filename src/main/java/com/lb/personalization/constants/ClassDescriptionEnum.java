/*
 * Maps category keys to the display names sent as the classdescription value on landing requests,
 * through a lazily built lookup map.
 */
package com.lb.personalization.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * This enum is having mapping for the values used for classDescription in
 * Personalized services
 * 
 */
public enum ClassDescriptionEnum {
	/**
	 * The lookup uses the first argument, not the constant name, so bras_modCas is found under
	 * "modCasBras".
	 */
	bras_modCas("modCasBras", "Mod/Cas Bras"), bras_glamour("glamourBras", "Glamour Bras"),

	panties("panties", "Panties"), sleepwear("sleepwear", "Sleepwear"), beauty("beauty", "Beauty"), lingerie(
			"lingerie", "Lingerie"), victorias_secret_sport("victorias-secret-sport", "Sport"), clothing("clothing",
			"Clothing");

	private String classDescKey;

	private String classDescValue;

	// Lookup map for getting the mapped value for classDescription
	private static Map<String, String> classDescMap;

	private ClassDescriptionEnum(String classDescKey, String classDescValue) {
		this.classDescKey = classDescKey;
		this.classDescValue = classDescValue;
	}

	/**
	 * Synchronized, so the map is built once even when several threads make the first call
	 * together. getCategoryName("panties") gives "Panties"; an unmapped key such as "bras", or
	 * null, gives null.
	 */
	public static synchronized String getCategoryName(final String classDescKey) {
		if (classDescMap == null) {
			initializeMapping();
		}
		if (classDescMap.containsKey(classDescKey)) {
			return classDescMap.get(classDescKey);
		}
		return null;
	}

	/**
	 * Keys are taken from the enum constants, so adding a constant is enough to add a mapping.
	 */
	private static void initializeMapping() {
		classDescMap = new HashMap<String, String>();
		for (ClassDescriptionEnum s : ClassDescriptionEnum.values()) {
			classDescMap.put(s.classDescKey, s.classDescValue);
		}
	}
}
