/*
 * Carries a venue's details as read from JSON: name, address, phone, web link, description, image
 * URL, GPS coordinates and two show settings, tied to an event by eventID. Every field except the
 * browser-link flag is a String, so any numeric or boolean reading of them is left to the caller.
 * Unknown JSON properties are ignored.
 */
package cz.vellarel.simplyevents.pojo.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Locality {
	/**
	 * Unlike EventAbout, uid and eventID are kept as text here, so matching them against Long ids
	 * from other objects needs a conversion.
	 */
	private String uid;
	private String localityName;
	private String localityAddress;
	private String localityPhone;
	private String localityWeb;
	/**
	 * Both show settings are stored exactly as the JSON delivers them; nothing in this class turns
	 * them into booleans.
	 */
	private String localityWebShow;
	private String localityGPSShow;
	/**
	 * Latitude and longitude stay as text, so a blank or malformed value only surfaces when a
	 * caller parses it.
	 */
	private String localityGPSLat;
	private String localityGPSLon;
	private String localityText;
	private String localityImageURL;
	private String eventID;
	/**
	 * Boolean object, so it is null when the JSON leaves it out.
	 */
	private Boolean linkIsExternalWebBrowser;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getLocalityName() {
		return localityName;
	}

	public void setLocalityName(String localityName) {
		this.localityName = localityName;
	}

	public String getLocalityAddress() {
		return localityAddress;
	}

	public void setLocalityAddress(String localityAddress) {
		this.localityAddress = localityAddress;
	}

	public String getLocalityPhone() {
		return localityPhone;
	}

	public void setLocalityPhone(String localityPhone) {
		this.localityPhone = localityPhone;
	}

	public String getLocalityWeb() {
		return localityWeb;
	}

	public void setLocalityWeb(String localityWeb) {
		this.localityWeb = localityWeb;
	}

	public String getLocalityWebShow() {
		return localityWebShow;
	}

	public void setLocalityWebShow(String localityWebShow) {
		this.localityWebShow = localityWebShow;
	}

	public String getLocalityGPSShow() {
		return localityGPSShow;
	}

	public void setLocalityGPSShow(String localityGPSShow) {
		this.localityGPSShow = localityGPSShow;
	}

	public String getLocalityGPSLat() {
		return localityGPSLat;
	}

	public void setLocalityGPSLat(String localityGPSLat) {
		this.localityGPSLat = localityGPSLat;
	}

	public String getLocalityGPSLon() {
		return localityGPSLon;
	}

	public void setLocalityGPSLon(String localityGPSLon) {
		this.localityGPSLon = localityGPSLon;
	}

	public String getLocalityText() {
		return localityText;
	}

	public void setLocalityText(String localityText) {
		this.localityText = localityText;
	}

	public String getLocalityImageURL() {
		return localityImageURL;
	}

	public void setLocalityImageURL(String localityImageURL) {
		this.localityImageURL = localityImageURL;
	}

	public String getEventID() {
		return eventID;
	}

	public void setEventID(String eventID) {
		this.eventID = eventID;
	}

	public Boolean getLinkIsExternalWebBrowser() {
		return linkIsExternalWebBrowser;
	}

	public void setLinkIsExternalWebBrowser(Boolean linkIsExternalWebBrowser) {
		this.linkIsExternalWebBrowser = linkIsExternalWebBrowser;
	}
}
