package com.lb.personalization.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Reading a returned scheme by page and device, and looking up class descriptions.
 */
public class PageMappingTest {

	@Test
	public void returnedSchemeIsReadByPageAndDevice() {
		assertEquals("pRecommend", PersonalizationEnum.PRODUCT.getOriginType("product1_rr", "DESKTOP"));
		assertEquals("VS", PersonalizationEnum.BOUTIQUE_VSX.getOriginType("mbraexp1_rr", "mobile"));
		// A desktop scheme name on mobile, and a page that does not split, give the whole list.
		assertEquals("VSX;VS;PINK", PersonalizationEnum.BOUTIQUE_VSX.getOriginType("braexp1_rr", "MOBILE"));
		assertEquals("recentlyViewed;pRecommend", PersonalizationEnum.NOSEARCH_VS.getOriginType("nosearch1_rr", "DESKTOP"));

		assertTrue(PersonalizationEnum.HOME.isRecentlyViewed("mproduct2_rr"));
		assertFalse(PersonalizationEnum.PRODUCT.isRecentlyViewed("product1_rr"));

		assertEquals("mhomecontent1_rr", PersonalizationEnum.HOME.getScheme("Mobile"));
		assertEquals("homecontent1_rr", PersonalizationEnum.HOME.getScheme(CertonaConstants.DEVICE_TABLET));
	}

	@Test
	public void categoryNameIsFoundByKeyOnly() {
		assertEquals("Sport", ClassDescriptionEnum.getCategoryName("victorias-secret-sport"));
		assertNull(ClassDescriptionEnum.getCategoryName("Sport"));
	}
}
