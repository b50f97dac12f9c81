/*
 * Holds an attendee profile parsed by Jackson and passed between screens through Java
 * serialization. The show_ flags say which contact fields the attendee lets others see. Only web,
 * linkedInUrl and twitterUrl can be changed after parsing. Identity rests on id alone, through
 * equals and hashCode.
 */
package cz.vellarel.simplyevents.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An attendee, or the signed-in user's own profile. The keys are those that
 * ProfileEditActivity sends back. Jackson fills fields that have only a getter through the field
 * itself. Unknown JSON properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {
	private String id;
	private String name;
	private String surname;
	private String email;
	private String phone;
	private String company;
	private String job;
	/**
	 * This field is read from the JSON key "www", while getWeb and setWeb keep the name web.
	 */
	@JsonProperty("www")
	private String web;
	private String linkedInUrl;
	private String twitterUrl;
	@JsonProperty("about_me")
	private String aboutMe;
	private String photoURL;
	/**
	 * Empty when the attendee takes no meetings.
	 */
	private String meetingLink;
	/**
	 * The booleans default to false, so a flag whose key is absent reads as false.
	 */
	@JsonProperty("show_profile")
	private boolean showProfile;
	@JsonProperty("show_phone")
	private boolean showPhone;
	@JsonProperty("show_email")
	private boolean showEmail;
	@JsonProperty("show_www")
	private boolean showWeb;
	@JsonProperty("show_linkedIn")
	private boolean showLinkedIn;
	@JsonProperty("show_twitter")
	private boolean showTwitter;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getCompany() {
		return company;
	}

	public String getJob() {
		return job;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getLinkedInUrl() {
		return linkedInUrl;
	}

	public void setLinkedInUrl(String linkedInUrl) {
		this.linkedInUrl = linkedInUrl;
	}

	public String getTwitterUrl() {
		return twitterUrl;
	}

	public void setTwitterUrl(String twitterUrl) {
		this.twitterUrl = twitterUrl;
	}

	public String getAboutMe() {
		return aboutMe;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public String getMeetingLink() {
		return meetingLink;
	}

	public boolean isShowProfile() {
		return showProfile;
	}

	public boolean isShowPhone() {
		return showPhone;
	}

	public boolean isShowEmail() {
		return showEmail;
	}

	public boolean isShowWeb() {
		return showWeb;
	}

	public boolean isShowLinkedIn() {
		return showLinkedIn;
	}

	public boolean isShowTwitter() {
		return showTwitter;
	}

	/**
	 * Users are equal when their ids are, so a copy parsed from another response matches.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// Two users whose ids are both null count as equal. Because getClass is used rather than
		// instanceof, a subclass instance never equals a plain User.
		return id != null ? id.equals(((User) o).id) : ((User) o).id == null;
	}

	@Override
	public int hashCode() {
		// This matches equals: equal ids give equal hashes, and a null id hashes to 0, so users
		// work as HashMap or HashSet keys.
		return id != null ? id.hashCode() : 0;
	}
}
