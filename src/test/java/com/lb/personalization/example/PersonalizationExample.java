package com.lb.personalization.example;

import com.lb.personalization.bean.PersonalizedDataInfo;
import com.lb.personalization.bean.PersonalizedSchemeInfo;
import com.lb.personalization.constants.PersonalizationEnum;
import com.lb.personalization.rest.RestTemplateClientConfig;
import com.lb.personalization.service.CertonaPersonalizationService;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Does what a host application does: builds the Spring context from RestTemplateClientConfig,
 * takes the certonaPersonalizationService bean and asks it for one page's recommendations.
 * 
 */
public class PersonalizationExample {

	/**
	 * @param args device type, tracking id, page (a PersonalizationEnum constant name), then the
	 *            identifiers
	 */
	public static void main(String[] args) {
		if (args.length < 3) {
			System.out.println("Usage: DEVICE_TYPE TRACKING_ID PAGE [IDENTIFIER...]");
			return;
		}
		String deviceType = args[0];
		PersonalizationEnum page = PersonalizationEnum.valueOf(args[2]);
		Set<String> identifiers = new LinkedHashSet<String>(Arrays.asList(args).subList(3, args.length));

		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
				RestTemplateClientConfig.class)) {
			CertonaPersonalizationService service = context.getBean("certonaPersonalizationService",
					CertonaPersonalizationService.class);
			PersonalizedDataInfo data = service.getPersonalizedDataAsJSON(deviceType, args[1], page, identifiers);
			if (data == null) {
				System.out.println("No recommendations came back.");
				return;
			}
			System.out.println(data);
			if (data.getResonance() != null && data.getResonance().getSchemes() != null) {
				for (PersonalizedSchemeInfo scheme : data.getResonance().getSchemes()) {
					System.out.println(scheme.getScheme() + ": origin type "
							+ page.getOriginType(scheme.getScheme(), deviceType) + ", recently viewed "
							+ page.isRecentlyViewed(scheme.getScheme()));
				}
			}
		}
	}
}
