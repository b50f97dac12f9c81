/*
 * Holds a vote question's extra settings on top of the shared answer-module base: whether a
 * free-text other answer is allowed, that answer's text, a display position and a browser-link
 * flag. Unknown JSON properties are ignored.
 */
package cz.vellarel.simplyevents.pojo.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Vote extends AAnswerModule implements Serializable {
	/**
	 * Primitive fields here default to false and 0 when the JSON omits them.
	 */
	private boolean supportOthers;

	private String otherText;

	private int position;
	private Boolean linkIsExternalWebBrowser;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getOtherText() {
		return otherText;
	}

	public void setOtherText(String otherText) {
		this.otherText = otherText;
	}

	public boolean isSupportOthers() {
		return supportOthers;
	}

	public void setSupportOthers(boolean supportOthers) {
		this.supportOthers = supportOthers;
	}

	public Boolean getLinkIsExternalWebBrowser() {
		return linkIsExternalWebBrowser;
	}

	public void setLinkIsExternalWebBrowser(Boolean linkIsExternalWebBrowser) {
		this.linkIsExternalWebBrowser = linkIsExternalWebBrowser;
	}
}
