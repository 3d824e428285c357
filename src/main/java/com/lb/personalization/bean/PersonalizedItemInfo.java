package com.lb.personalization.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One recommended item of a scheme's "items" array. Unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalizedItemInfo {

	@JsonProperty(value = "id")
	private String id;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "PersonalizedItemInfo{" +
				"id='" + id + '\'' +
				'}';
	}
}
