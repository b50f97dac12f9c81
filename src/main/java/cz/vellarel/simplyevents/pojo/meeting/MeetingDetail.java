/*
 * Read-only data holder for one meeting. It has no setters, so Jackson fills its fields directly.
 * Its two User fields are Serializable as well, so a whole detail can go into an intent extra.
 */
package cz.vellarel.simplyevents.pojo.meeting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import cz.vellarel.simplyevents.pojo.User;

import java.io.Serializable;

/**
 * A meeting as its detail screen shows it: the organizer ("from"), the invited attendee ("to"),
 * day, time, place, the invitation message and the status ("pending", "accepted" or
 * "declined"). canAnswer is true when the user is the one invited, who may accept or decline.
 * messages is the unread chat message count, sent as a string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MeetingDetail implements Serializable {
	private String id;
	private User from;
	private User to;
	private String date;
	private String time;
	private String place;
	private String message;
	private String status;
	/**
	 * Its JSON key "canAnswer" comes from the isCanAnswer getter; it is false when the key is
	 * absent.
	 */
	private boolean canAnswer;
	/**
	 * This count is a string here, while MeetingItem keeps the same count as an int, so callers
	 * must parse it before doing arithmetic.
	 */
	private String messages;

	public String getId() {
		return id;
	}

	public User getFrom() {
		return from;
	}

	public User getTo() {
		return to;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getPlace() {
		return place;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public boolean isCanAnswer() {
		return canAnswer;
	}

	public String getMessages() {
		return messages;
	}
}
