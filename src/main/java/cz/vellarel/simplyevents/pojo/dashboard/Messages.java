/*
 * Dashboard module holding the Message list shown on its card, with a sort that reorders the list
 * in place.
 */
package cz.vellarel.simplyevents.pojo.dashboard;

import cz.vellarel.simplyevents.pojo.module.Message;

import java.util.Collections;
import java.util.List;

/**
 * Messages module with the messages its card shows. The list is null when the JSON has no
 * "messages".
 */
public class Messages extends AbstractModule {

    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    /**
     * Sorts by Message.compareTo: unread first, newest first.
     */
    public void sortMessages() {
        if (messages != null) {
            // This sorts the very list passed to setMessages, so every holder of that list sees
            // the new order.
            Collections.sort(messages);
        }
    }
}
