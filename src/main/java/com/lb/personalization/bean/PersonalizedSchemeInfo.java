package com.lb.personalization.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One scheme block of the response. Unknown fields are ignored and missing ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalizedSchemeInfo {

	/**
	 * The name to pass to PersonalizationEnum.getOriginType and isRecentlyViewed, which compare it
	 * case-sensitively, e.g. "product1_rr".
	 */
	@JsonProperty(value = "scheme")
	private String scheme;

	@JsonProperty(value = "boxtitle")
	private String boxtitle;

	/**
	 * Null when the response has no "items" key.
	 */
	@JsonProperty(value = "items")
	private List<PersonalizedItemInfo> items;

	/**
	 * @return the scheme
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * @param scheme the scheme to set
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * @return the boxtitle
	 */
	public String getBoxtitle() {
		return boxtitle;
	}

	/**
	 * @param boxtitle the boxtitle to set
	 */
	public void setBoxtitle(String boxtitle) {
		this.boxtitle = boxtitle;
	}

	/**
	 * @return the items
	 */
	public List<PersonalizedItemInfo> getItems() {
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List<PersonalizedItemInfo> items) {
		this.items = items;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "PersonalizedSchemeInfo{" +
				"scheme='" + scheme + '\'' +
				", boxtitle='" + boxtitle + '\'' +
				", items=" + items +
				'}';
	}

}
