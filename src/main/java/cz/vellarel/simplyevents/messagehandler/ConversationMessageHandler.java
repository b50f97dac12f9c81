/*
 * Turns a "conversation_message" push into a notification. The push's id is used three times: to
 * fetch the conversation record, as the id of a MeetingItem handed to the chat screen, and, parsed
 * as an int, as the notification id. The title and text come from the push's own "from_name" and
 * "name", not from the fetched record. The record's "messages" object goes to the chat screen as a
 * JSON string. After the notification, a local broadcast with no extras signals that a
 * conversation message arrived.
 */
package cz.vellarel.simplyevents.messagehandler;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cz.vellarel.simplyevents.activity.event.module.secondlevel.ChatConversationActivity;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.util.NotificationConfig;

import java.util.Map;

import org.json.JSONObject;

/**
 * Handles "conversation_message" pushes. The notification opens the conversation above the
 * attendees module, where conversations start, and open chats are told to reload.
 */
public class ConversationMessageHandler extends AMessageHandler {

    public ConversationMessageHandler() {
        super(PushMessageType.CONVERSATION_MESSAGE);
    }

    @Override
    public void processMessage(Map<String, String> data, Context context) {
        try {
            String conversationId = data.get("id");
            JSONObject object = fetch(context, "/eventsToConversation/" + conversationId);
            if (object == null) {
                return;
            }

            // Event list (0), dashboard (1), attendees (2), conversation (3).
            TaskStackBuilder tsBuilder = initEventStack(context, ChatConversationActivity.class, object);
            editModuleIntent(tsBuilder.editIntentAt(2), ModuleType.ATTENDEES);
            Intent chatIntent = tsBuilder.editIntentAt(3);
            editModuleIntent(chatIntent, ModuleType.ATTENDEES);
            // The chat screen takes the conversation id from a MeetingItem.
            MeetingItem conversation = new MeetingItem();
            // Only the id is set; every other field of this MeetingItem stays null, false or 0.
            conversation.setId(conversationId);
            chatIntent.putExtra("second_lvl_module_id", conversation);
            chatIntent.putExtra(MeetingMessageHandler.EXTRA_MEETING_CHAT, object.getJSONObject("messages").toString());

            // A missing or non-numeric id throws NumberFormatException here, after the stack is
            // built, and the catch then skips both the notification and the broadcast.
            int id = Integer.parseInt(conversationId);
            sendNotification(context, NotificationConfig.MESSAGES_NOT_CHANNEL_ID, id, data.get("from_name"),
                    data.get("name"), getPendingIntent(tsBuilder, id));

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_conversation_message_received"));
        } catch (Exception e) {
            Log.e(ConversationMessageHandler.class.getCanonicalName(), "Conversation push not shown", e);
        }
    }
}
