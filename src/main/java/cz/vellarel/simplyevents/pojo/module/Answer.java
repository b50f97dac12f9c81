/*
 * Holds one vote answer with a mutable uid, name and selected flag; unlike the vote itself, it is
 * not Serializable.
 */
package cz.vellarel.simplyevents.pojo.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One answer of a vote. selected is true for the answer the user voted for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Answer {
	private String uid;
	private String name;
	/**
	 * This flag defaults to false when the JSON has no selected key.
	 */
	private boolean selected;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
