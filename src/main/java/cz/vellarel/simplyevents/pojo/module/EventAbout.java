/*
 * Jackson-bound holder for an event's about text, keyed by its own uid and linked to its event by
 * eventID; unknown JSON properties are ignored.
 */
package cz.vellarel.simplyevents.pojo.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventAbout {
	/**
	 * Ids are Long objects, so a value missing from the JSON leaves them null rather than zero.
	 */
	private Long uid;
	private String aboutText;
	private Long eventID;
	private Boolean linkIsExternalWebBrowser;

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getAboutText() {
		return aboutText;
	}

	public void setAboutText(String aboutText) {
		this.aboutText = aboutText;
	}

	public Long getEventID() {
		return eventID;
	}

	public void setEventID(Long eventID) {
		this.eventID = eventID;
	}

	public Boolean getLinkIsExternalWebBrowser() {
		return linkIsExternalWebBrowser;
	}

	public void setLinkIsExternalWebBrowser(Boolean linkIsExternalWebBrowser) {
		this.linkIsExternalWebBrowser = linkIsExternalWebBrowser;
	}
}
