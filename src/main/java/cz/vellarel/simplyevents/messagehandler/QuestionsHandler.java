/*
 * Shows an "asks" push to signed-in users only; a null token from Utils.getUserToken ends the
 * handling. Nothing is fetched: the push map itself, wrapped in a JSONObject, feeds
 * initEventStack. The event id, parsed as an int, is the notification id, so pushes for the same
 * event share one id.
 */
package cz.vellarel.simplyevents.messagehandler;

import android.content.Context;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import cz.vellarel.simplyevents.activity.event.DashboardActivity;
import cz.vellarel.simplyevents.util.NotificationConfig;
import cz.vellarel.simplyevents.util.Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Handles "asks" pushes: the push's own "title" and "text" are shown, and the notification opens
 * the dashboard of the event named by "event_id" and "event_name".
 */
public class QuestionsHandler extends AMessageHandler {

    public QuestionsHandler() {
        super(PushMessageType.QUESTIONS);
    }

    @Override
    public void processMessage(Map<String, String> data, Context context) {
        try {
            if (Utils.getUserToken(context) == null) {
                return;
            }
            JSONObject object = new JSONObject(data);
            // Event list (0), dashboard (1).
            TaskStackBuilder tsBuilder = initEventStack(context, DashboardActivity.class, object);

            // A missing or non-numeric event_id throws here and is logged by the catch, so nothing
            // is shown.
            int id = Integer.parseInt(data.get("event_id"));
            sendNotification(context, NotificationConfig.EVENTS_NOT_CHANNEL_ID, id, data.get("title"),
                    data.get("text"), getPendingIntent(tsBuilder, id));
        } catch (Exception e) {
            Log.e(QuestionsHandler.class.getCanonicalName(), "Questions push not shown", e);
        }
    }
}
