/*
 * Each page type carries a desktop scheme list, a mobile scheme list and an origin-type list, each
 * separated by semicolons. getScheme picks a list by device, and getOriginType pairs a scheme with
 * the origin type at the same position for the types whose lists run in parallel.
 */
package com.lb.personalization.constants;

import java.util.Arrays;
import java.util.List;

/**
 * This enumeration is having all values for they schemes and the mapping of
 * origin type
 * 
 */

public enum PersonalizationEnum {
	HOME(           "Home",               "homecontent1_rr",  "mhomecontent1_rr",   "hRecommend"), 

	PINK_HOME(      "Pink_Home",          "homepink1_rr",    "mhomepink1_rr",      "hRecommend"),

	LANDING(        "Landing",            "landing1_rr",     "mlanding1_rr",       "lRecommend"),

	PINK_LANDING(   "Pink_Landing",       "landingpink1_rr",    "mlandingpink1_rr"   ,  "lRecommend"),

	COLLECTION(     "Collection",         "collection1_rr",  "mcollection1_rr",    ""),

	PINK_COLLECTION("Pink_Collection",    "collectionpink1_rr", "mcollectionpink1_rr",   ""),

	/**
	 * Positions line up: product2_rr goes with recentlyViewed and product1_rr with pRecommend, and
	 * the mobile list follows the same order.
	 */
	PRODUCT(        "Product",          "product2_rr;product1_rr",    "mproduct2_rr;mproduct1_rr",      "recentlyViewed;pRecommend"),

	PINK_PRODUCT(   "Pink_Product",   "productpink2_rr;productpink1_rr",    "mproductpink2_rr;mproductpink1_rr",      "recentlyViewed;pRecommend"),

	CHECKOUT(       "Checkout",           "cart1_rr",        "mcart1_rr",            "iRecommend"),

	 /**
	  * The three boutique entries rotate the same three schemes so that the first scheme in each
	  * list lines up with that entry's own origin type.
	  */
	 BOUTIQUE_VS(      "Boutique_VS",          "braexp1_rr;braexp2_rr;braexp3_rr"  ,    "mbraexp1_rr;mbraexp2_rr;mbraexp3_rr",    "VS;VSX;PINK"),

	 BOUTIQUE_VSX(     "Boutique_VSX",        "braexp2_rr;braexp1_rr;braexp3_rr"    ,    "mbraexp2_rr;mbraexp1_rr;mbraexp3_rr",    "VSX;VS;PINK"),

	 BOUTIQUE_PINK(    "Boutique_PINK",     "braexp3_rr;braexp1_rr;braexp2_rr"    ,   "mbraexp3_rr;mbraexp1_rr;mbraexp2_rr",    "PINK;VS;VSX"),

	 /**
	  * getOriginType does not pair NoSearch entries, so it returns this two-part string whole.
	  */
	 NOSEARCH_VS(      "NoSearch_VS",        "nosearch1_rr"    ,    "mnosearch1_rr",    "recentlyViewed;pRecommend"),

	 NOSEARCH_PINK(    "NoSearch_PINK",     "nosearchpink1_rr"  ,   "mnosearchpink1_rr","recentlyViewed;pRecommend");

	private String name;

	private String dScheme;

	private String mScheme;

	private String originType;

	/**
	 * Checked by isRecentlyViewed regardless of which constant it is called on.
	 */
	private static final List<String> recentlyViewed = Arrays.asList("product2_rr", "mproduct2_rr",
			"productpink2_rr", "mproductpink2_rr");

	private PersonalizationEnum(String name, String dScheme, String mScheme, String originType) {
		this.name = name;
		this.dScheme = dScheme;
		this.mScheme = mScheme;
		this.originType = originType;
	}

	/**
	 * Only MOBILE, ignoring case, selects the mobile list; a null deviceType throws
	 * NullPointerException.
	 */
	public String getScheme(String deviceType) {
		if (deviceType.equalsIgnoreCase(CertonaConstants.DEVICE_MOBILE))
			return mScheme;
		else
			return dScheme;
	}

	/**
	 * Pairing applies only to PRODUCT, PINK_PRODUCT and the boutique entries. For BOUTIQUE_VSX on
	 * desktop with "braexp1_rr", schemes split to [braexp2_rr, braexp1_rr, braexp3_rr] and origins
	 * to [VSX, VS, PINK], giving "VS". With no match, unequal counts or any other constant, the
	 * whole originType string comes back.
	 */
	public String getOriginType(String schemeName, String deviceType) {
		if(this.equals(PersonalizationEnum.PRODUCT) || this.equals(PersonalizationEnum.PINK_PRODUCT) ||
				this.equals(PersonalizationEnum.BOUTIQUE_VS) || this.equals(PersonalizationEnum.BOUTIQUE_VSX) ||
				this.equals(PersonalizationEnum.BOUTIQUE_PINK)){
			String[] origin = originType.split(CertonaConstants.DELIMITER_SEMICOLON);
			String[] schemes = getScheme(deviceType).split(CertonaConstants.DELIMITER_SEMICOLON);
			if(schemes.length == origin.length){
				for(int i = 0; i< schemes.length; i++){
					if(schemeName.equals(schemes[i])) return origin[i];
				}
			}
		}
		return originType;
	}

	public boolean isRecentlyViewed(String schemeName){
		if(recentlyViewed.contains(schemeName)){
			return true;
		}
		return false;
	}

	public String getName() {
		return name;
	}
}
