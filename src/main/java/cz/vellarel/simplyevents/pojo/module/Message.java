/*
 * Models one message read from JSON, with several fields renamed from the server's snake-case
 * keys, and defines its display order. Setting the status also derives the read flag, which
 * compareTo uses to put unread messages first and then newer send times.
 */
package cz.vellarel.simplyevents.pojo.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Message implements Serializable, Comparable<Message> {
	private long uid;
	private String event_name;
	@JsonProperty("name")
	private String messageText;
	private String status;

	/**
	 * Starts false and is only ever assigned a boolean result, so it is never null and a message
	 * whose status was never set counts as unread.
	 */
	private Boolean read = false;

	private String eventID;
	/**
	 * Epoch value used for ordering; the "sendtime" text below is kept separately and plays no
	 * part in compareTo.
	 */
	@JsonProperty("unix_sendtime")
	private long sendTime;
	@JsonProperty("sendtime")
	private String sendTimeConverted;
	private String from;
	private String imageURL;
	@JsonProperty("module_button")
	private String moduleButton;
	@JsonProperty("module_button_title")
	private String moduleButtonText;
	@JsonProperty("module_button_custom_id")
	private Long moduleButtonCustomId;
	private Boolean linkIsExternalWebBrowser;


	public long getUid() {
		return uid;
	}

	/**
	 * Parses the textual id with Long.valueOf; non-numeric or null text throws
	 * NumberFormatException.
	 */
	public void setUid(String uid) {
		this.uid = Long.valueOf(uid);
	}

	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Only the exact value "read" marks the message read; any other status leaves read false, and
	 * a null status throws NullPointerException.
	 */
	public void setStatus(String status) {
		this.status = status;
		this.read = status.equals("read");
	}

	public boolean isRead() {
		return read;
	}

	public String getEventID() {
		return eventID;
	}

	public void setEventID(String eventID) {
		this.eventID = eventID;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getSendTimeConverted() {
		return sendTimeConverted;
	}

	public void setSendTimeConverted(String sendTimeConverted) {
		this.sendTimeConverted = sendTimeConverted;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public String getModuleButton() {
		return moduleButton;
	}

	public void setModuleButton(String moduleButton) {
		this.moduleButton = moduleButton;
	}

	public String getModuleButtonText() {
		return moduleButtonText;
	}

	public void setModuleButtonText(String moduleButtonText) {
		this.moduleButtonText = moduleButtonText;
	}

	public Long getModuleButtonCustomId() {
		return moduleButtonCustomId;
	}

	public void setModuleButtonCustomId(Long moduleButtonCustomId) {
		this.moduleButtonCustomId = moduleButtonCustomId;
	}

	public Boolean getLinkIsExternalWebBrowser() {
		return linkIsExternalWebBrowser;
	}

	public void setLinkIsExternalWebBrowser(Boolean linkIsExternalWebBrowser) {
		this.linkIsExternalWebBrowser = linkIsExternalWebBrowser;
	}

	@Override
	public int compareTo(Message another) {
		int result = this.read.compareTo(another.read);

		if (result != 0) return result;

		return (int) (another.sendTime - this.sendTime);
	}
}
