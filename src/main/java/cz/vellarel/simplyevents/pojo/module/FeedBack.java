/*
 * Describes one feedback question read from JSON: its answer type, its options, question text, an
 * optional free-text other answer, a closed state and a position, on top of the shared
 * answer-module base. The nested enum maps the JSON type strings to constants, both for Jackson
 * binding and for lookups by code.
 */
package cz.vellarel.simplyevents.pojo.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FeedBack extends AAnswerModule implements Serializable {
	/**
	 * Primitive, so it is false when the JSON leaves it out.
	 */
	private boolean supportOthers;
	private FeedBackEnum type;
	private List<FeedBackOption> options;
	private String text;
	private String otherText;
	private Boolean closed;
	private int position;
	private Boolean linkIsExternalWebBrowser;

	public FeedBackEnum getType() {
		return type;
	}

	public void setType(FeedBackEnum type) {
		this.type = type;
	}

	public List<FeedBackOption> getOptions() {
		return options;
	}

	public void setOptions(List<FeedBackOption> options) {
		this.options = options;
	}

	public boolean isSupportOthers() {
		return supportOthers;
	}

	public void setSupportOthers(boolean supportOthers) {
		this.supportOthers = supportOthers;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getOtherText() {
		return otherText;
	}

	public void setOtherText(String otherText) {
		this.otherText = otherText;
	}

	@Override
	public Boolean getClosed() {
		return closed;
	}

	/**
	 * Takes the raw closed value as text: only exactly "1" yields true, so "0", "true" or an empty
	 * string all give false, and a null argument throws NullPointerException because equals is
	 * called on it.
	 */
	public void setClosed(String s) {
		closed = s.equals("1");
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public Boolean getLinkIsExternalWebBrowser() {
		return linkIsExternalWebBrowser;
	}

	public void setLinkIsExternalWebBrowser(Boolean linkIsExternalWebBrowser) {
		this.linkIsExternalWebBrowser = linkIsExternalWebBrowser;
	}

	public enum FeedBackEnum {
		@JsonProperty("text")
		TEXT("text"),
		@JsonProperty("singleSelect")
		SINGLE_SELECT("singleSelect"),
		@JsonProperty("multiSelect")
		MULTI_SELECT("multiSelect");

		String code;

		private FeedBackEnum(String code) {
			this.code = code;
		}

		/**
		 * Linear scan over the constants comparing codes; "multiSelect" gives MULTI_SELECT, while
		 * an unknown or null code returns null, so callers must handle null.
		 */
		public static FeedBackEnum getByCode(String code) {
			for (FeedBackEnum fbe : FeedBackEnum.values()) {
				if (fbe.getCode().equals(code)) return fbe;
			}
			return null;
		}

		public String getCode() {
			return code;
		}


	}
}
