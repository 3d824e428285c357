/*
 * Jackson binding for the root of a personalization response, holding one nested resonance object.
 */
package com.lb.personalization.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are skipped rather than failing parsing, so only "resonance" is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalizedDataInfo {

	@JsonProperty(value = "resonance")
	private PersonalizedResonanceData resonance;

	/**
	 * @return the resonance
	 */
	public PersonalizedResonanceData getResonance() {
		return resonance;
	}

	/**
	 * @param resonance the resonance to set
	 */
	public void setResonance(PersonalizedResonanceData resonance) {
		this.resonance = resonance;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "PersonalizedDataInfo{" +
				"resonance=" + resonance +
				'}';
	}
}
