/*
 * Base data holder for a vote or a feedback form in the module package; it is a different class
 * from the dashboard class of the same name.
 */
package cz.vellarel.simplyevents.pojo.module;

import java.io.Serializable;

/**
 * Common part of a vote and a feedback form. Serializable, so these fields travel with a Vote or
 * FeedBack passed as an intent extra.
 */
public abstract class AAnswerModule implements Serializable {
	/**
	 * The uid is a Long here, while Answer keeps its uid as a String.
	 */
	private Long uid;
	private String name;
	private String eventID;
	private String desc;
	/**
	 * closed and voted are boxed, so they are null when never set, and unboxing them in a
	 * condition throws NullPointerException.
	 */
	private Boolean closed;
	private Boolean voted;

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEventID() {
		return eventID;
	}

	public void setEventID(String eventID) {
		this.eventID = eventID;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Boolean getClosed() {
		return closed;
	}

	public void setClosed(Boolean closed) {
		this.closed = closed;
	}

	/**
	 * True once the user has answered.
	 */
	public Boolean getVoted() {
		return voted;
	}

	public void setVoted(Boolean voted) {
		this.voted = voted;
	}
}
