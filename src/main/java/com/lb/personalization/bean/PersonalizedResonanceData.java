package com.lb.personalization.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown fields are skipped. An absent "schemes" or "pageid" leaves that field null rather than
 * empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalizedResonanceData {

	/**
	 * Null, not an empty list, when the response omits the key, so callers must check before
	 * iterating.
	 */
	@JsonProperty(value = "schemes")
	private List<PersonalizedSchemeInfo> schemes;

	@JsonProperty(value = "pageid")
	private String pageid;

	/**
	 * @return the schemes
	 */
	public List<PersonalizedSchemeInfo> getSchemes() {
		return schemes;
	}

	/**
	 * @param schemes the schemes to set
	 */
	public void setSchemes(List<PersonalizedSchemeInfo> schemes) {
		this.schemes = schemes;
	}

	/**
	 * @return the pageid
	 */
	public String getPageid() {
		return pageid;
	}

	/**
	 * @param pageid the pageid to set
	 */
	public void setPageid(String pageid) {
		this.pageid = pageid;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "PersonalizedResonanceData{" +
				"schemes=" + schemes +
				", pageid='" + pageid + '\'' +
				'}';
	}

}
