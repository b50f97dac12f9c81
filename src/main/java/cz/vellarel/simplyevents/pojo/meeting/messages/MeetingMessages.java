/*
 * Jackson model of a chat: a General part plus a list of DateBlock, each holding that day's
 * ChatMessage list. Every class has getters only, so Jackson fills the private fields. The nested
 * classes are static, so they are built without an outer instance.
 */
package cz.vellarel.simplyevents.pojo.meeting.messages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The chat of a meeting or a conversation: its general part (the chat's name; the push also
 * reads its unread "count") and the messages grouped by day, oldest first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MeetingMessages {
	/**
	 * The JSON key is spelled "generall"; if this mapping is changed, general stays null.
	 */
	@JsonProperty("generall")
	private General general;
	/**
	 * This list is null, not empty, when the JSON has no dateBlocks key.
	 */
	private List<DateBlock> dateBlocks;

	public General getGeneral() {
		return general;
	}

	public List<DateBlock> getDateBlocks() {
		return dateBlocks;
	}

	/**
	 * Only name is mapped; every other key of the general part, including its count, is ignored
	 * here.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class General {
		private String name;

		public String getName() {
			return name;
		}
	}

	/**
	 * The messages of one day.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DateBlock {
		private String date;
		private List<ChatMessage> messages;

		public String getDate() {
			return date;
		}

		public List<ChatMessage> getMessages() {
			return messages;
		}
	}

	/**
	 * incoming is true for a message from the other side, false for the user's own.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ChatMessage {
		private String text;
		private String time;
		private String author;
		private boolean incoming;

		public String getText() {
			return text;
		}

		public String getTime() {
			return time;
		}

		public String getAuthor() {
			return author;
		}

		public boolean isIncoming() {
			return incoming;
		}
	}
}
