/*
 * Holds a meetings module as Jackson reads it from JSON, splitting meeting items into an active
 * list and an archived list next to a browser-link flag, on top of what AbstractModule carries.
 * Unknown JSON properties are skipped rather than failing the parse.
 */
package cz.vellarel.simplyevents.pojo.meeting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import cz.vellarel.simplyevents.pojo.dashboard.AbstractModule;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Meetings extends AbstractModule {


	/**
	 * These two lists are package-private, so code in the same package can reach them without the
	 * getters; both stay null when the JSON omits them.
	 */
	List<MeetingItem> activeMeetings;
	List<MeetingItem> archivedMeetings;
	private Boolean linkIsExternalWebBrowser;

	public List<MeetingItem> getActiveMeetings() {
		return activeMeetings;
	}

	public void setActiveMeetings(List<MeetingItem> activeMeetings) {
		this.activeMeetings = activeMeetings;
	}

	public List<MeetingItem> getArchivedMeetings() {
		return archivedMeetings;
	}

	public void setArchivedMeetings(List<MeetingItem> archivedMeetings) {
		this.archivedMeetings = archivedMeetings;
	}

	public Boolean getLinkIsExternalWebBrowser() {
		return linkIsExternalWebBrowser;
	}

	public void setLinkIsExternalWebBrowser(Boolean linkIsExternalWebBrowser) {
		this.linkIsExternalWebBrowser = linkIsExternalWebBrowser;
	}
}
