/*
 * Holds one meeting-list row, parsed by Jackson and Serializable for intent extras. Only id,
 * unread and messages have setters. That lets code build an item from an id alone, as
 * ConversationMessageHandler does, and change the unread state and count afterwards.
 */
package cz.vellarel.simplyevents.pojo.meeting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One row of the meeting list, also used to open a conversation by its id. name, company and
 * photoURL describe the other attendee. status is "pending", "accepted" or "declined".
 * messages counts the unread chat messages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MeetingItem implements Serializable {
	private String id;
	private String name;
	private String company;
	private String photoURL;
	private String date;
	private String time;
	private String place;
	private String status;
	/**
	 * unread is a separate flag from the messages count, and it defaults to false when absent.
	 */
	private boolean unread;
	/**
	 * This count is an int here, unlike the string count in MeetingDetail.
	 */
	private int messages;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getCompany() {
		return company;
	}

	public String getPhotoURL() {
		return photoURL;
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

	public String getStatus() {
		return status;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	public int getMessages() {
		return messages;
	}

	public void setMessages(int messages) {
		this.messages = messages;
	}
}
