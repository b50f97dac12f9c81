/*
 * Turns an "event_message" push into a notification and refresh signals. The push's id picks the
 * record that fetch loads. Its "message" object is parsed into a Message, and its "messages" list,
 * event id and event name fill the back stack of intents built by initEventStack. The notification
 * shows the message text under the event name, then two local broadcasts ask the message lists to
 * reload. Any exception along the way is logged and ends the handling.
 */
package cz.vellarel.simplyevents.messagehandler;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMessageActivity;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.module.Message;
import cz.vellarel.simplyevents.util.NotificationConfig;

import java.util.Map;

import org.json.JSONObject;

/**
 * Handles "event_message" pushes: a message from the event's organisers. The notification opens
 * the message detail above the event's message list, and the message lists are told to reload.
 */
public class AdminMessageHandler extends AMessageHandler {

    public AdminMessageHandler() {
        super(PushMessageType.EVENT_MESSAGE);
    }

    @Override
    public void processMessage(Map<String, String> data, Context context) {
        try {
            // A null result ends the handling quietly, with no notification and no broadcasts.
            JSONObject object = fetch(context, "/eventsToMessage/" + data.get("id"));
            if (object == null) {
                return;
            }
            // Jackson parses only the nested "message" object; if that key is missing, a
            // JSONException is thrown and caught below.
            Message message = new ObjectMapper().readValue(object.getJSONObject("message").toString(), Message.class);

            // Event list (0), dashboard (1), message list (2), message detail (3).
            TaskStackBuilder tsBuilder = initEventStack(context, DetailMessageActivity.class, object);
            // The stack's intents are edited in place before getPendingIntent receives the
            // builder, so the notification's back stack carries these extras.
            Intent messageListIntent = tsBuilder.editIntentAt(2);
            editModuleIntent(messageListIntent, ModuleType.MESSAGES);
            messageListIntent.putExtra("message_list_json", object.get("messages").toString());
            Intent messageDetailIntent = tsBuilder.editIntentAt(3);
            editModuleIntent(messageDetailIntent, ModuleType.MESSAGES);
            messageDetailIntent.putExtra("second_lvl_module_id", message);

            // The message uid serves as both the notification id and the id given to
            // getPendingIntent. A null uid fails on unboxing and is caught below.
            int id = (int) message.getUid();
            sendNotification(context, NotificationConfig.MESSAGES_NOT_CHANNEL_ID, id, object.getString("event_name"),
                    message.getMessageText(), getPendingIntent(tsBuilder, id));

            // The event's message list reloads on its event id, the all-events list on "".
            for (String eventId : new String[]{object.getString("event_id"), ""}) {
                Intent intent = new Intent("cz.vellarel.simplyevents.activity.MESSAGE_RECEIVED");
                intent.putExtra("event_id", eventId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (Exception e) {
            Log.e(AdminMessageHandler.class.getCanonicalName(), "Event message push not shown", e);
        }
    }
}
