/*
 * Implements the personalization contract by delegating each request directly to a REST client,
 * with no logic of its own. The client is the only state and is shared across calls.
 */
package com.lb.personalization.service;

import com.lb.personalization.bean.PersonalizedDataInfo;
import com.lb.personalization.constants.PersonalizationEnum;
import com.lb.personalization.rest.CertonaRestClient;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class CertonaPersonalizationServiceImpl implements CertonaPersonalizationService {


    /**
     * Set by the constructor and, if Spring manages this bean, again by field injection after
     * construction.
     */
    @Autowired
    public CertonaRestClient certonaRestClient;

    public CertonaPersonalizationServiceImpl(CertonaRestClient certonaRestClient) {
        this.certonaRestClient = certonaRestClient;
    }

    @Override
    public PersonalizedDataInfo getPersonalizedDataAsJSON(String deviceType, String trackingID, PersonalizationEnum personalizationEnum, Set<String> customIdentifierGeneratedByApp) {
        // Forwards all four arguments unchanged without null checks, returning the client's result
        // and letting its exceptions propagate.
        return certonaRestClient.getPersonalizedDataAsJSON(deviceType, trackingID, personalizationEnum, customIdentifierGeneratedByApp);
    }
}
