/*
 * Declares the contract for fetching personalized data for a device and tracking ID, scoped by a
 * personalization enum value and a set of identifiers the calling app generated.
 */
package com.lb.personalization.service;

import com.lb.personalization.bean.PersonalizedDataInfo;
import com.lb.personalization.constants.PersonalizationEnum;

import java.util.Set;

public interface CertonaPersonalizationService {


    /**
     * Callers get a PersonalizedDataInfo bean rather than raw JSON text.
     */
    public PersonalizedDataInfo getPersonalizedDataAsJSON(final String deviceType,
                                                         final String trackingID,
                                                         final PersonalizationEnum personalizationEnum,
                                                         final Set<String> customIdentifierGeneratedByApp);
}
