/*
 * Maps the type strings carried by push messages to handler kinds; QUESTIONS is matched by the
 * string asks.
 */
package cz.vellarel.simplyevents.messagehandler;

public enum PushMessageType {
    EVENT_MESSAGE("event_message"),
    MEETING_MESSAGE("meeting_message"),
    CONVERSATION_MESSAGE("conversation_message"),
    MEETING("meeting"),
    QUESTIONS("asks");

    private final String type;

    /**
     * Searches all constants in order; an unknown or null type throws IllegalArgumentException
     * rather than returning null.
     */
    public static PushMessageType getType(String type) {
        for (PushMessageType t : PushMessageType.values()) {
            if (t.type.equals(type)) {
                return t;
            }
        }
        throw new IllegalArgumentException("Unknown push message type.");
    }

    PushMessageType(String type) {
        this.type = type;
    }

    public String getTypeString() {
        return type;
    }
}
