/*
 * Shared steps for turning a push payload into a notification: a subclass fetches data with fetch,
 * builds the back stack with initEventStack, fills the module level with editModuleIntent, then
 * wraps the stack with getPendingIntent and posts it with sendNotification. The token and eventId
 * fields are shared state. initTaskStackBuilder writes the token and editDashboardIntent writes
 * the event id, so editModuleIntent and createCommonMeetingBroadcastIntent carry nulls when called
 * before initEventStack.
 */
package cz.vellarel.simplyevents.messagehandler;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.comunicator.ExecutorGet;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.service.MyFirebaseMessagingService;
import cz.vellarel.simplyevents.util.NotificationConfig;
import cz.vellarel.simplyevents.util.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the push handlers. It builds the back stack a notification opens, fills the intents of
 * its levels and remembers the event id seen in the dashboard level, which every later level and
 * the meeting broadcasts carry as well.
 */
public abstract class AMessageHandler {

    /**
     * Its type string tags every notification this handler posts.
     */
    protected final PushMessageType type;

    /**
     * Set by editDashboardIntent; null until then.
     */
    private String eventId;

    private String token;

    public AMessageHandler(PushMessageType type) {
        this.type = type;
    }

    /**
     * Handles one push payload. Nothing is shown when no user is signed in.
     */
    public abstract void processMessage(Map<String, String> data, Context context);

    /**
     * Returns a stack of the target activity and its manifest parents, the event list first.
     */
    protected TaskStackBuilder initTaskStackBuilder(Context context, Class<?> target) {
        // Saved here for editModuleIntent; null when nobody is signed in.
        token = Utils.getUserToken(context);
        // addNextIntentWithParentStack puts the target's manifest parents before it, so indexes 0
        // and 1 in initEventStack depend on that parent chain.
        return TaskStackBuilder.create(context).addNextIntentWithParentStack(new Intent(context, target));
    }

    /**
     * GETs jsonUrl + path for the signed-in user and waits for the answer; null when nobody is
     * signed in, as nothing is fetched or shown then.
     */
    protected JSONObject fetch(Context context, String path) throws Exception {
        String token = Utils.getUserToken(context);
        if (token == null) {
            return null;
        }
        // get() blocks the calling thread until the background GET returns; the body is then
        // parsed as one JSON object.
        return new JSONObject(new ExecutorGet(context).execute(context.getString(R.string.jsonUrl) + path, token).get());
    }

    /**
     * Returns the stack to the target with its event list (0) and dashboard (1) filled from the
     * response.
     */
    protected TaskStackBuilder initEventStack(Context context, Class<?> target, JSONObject response) throws JSONException {
        TaskStackBuilder tsBuilder = initTaskStackBuilder(context, target);
        editEventListIntent(tsBuilder.editIntentAt(0), response);
        // The dashboard edit is also the call that records eventId for the later levels and
        // broadcasts.
        editDashboardIntent(tsBuilder.editIntentAt(1), response);
        return tsBuilder;
    }

    /**
     * The event list needs no extras, so the intent is left as it is.
     */
    protected void editEventListIntent(Intent intent, JSONObject response) {
    }

    /**
     * Puts the response's "event_id" and "event_name" into the dashboard intent.
     */
    protected void editDashboardIntent(Intent intent, JSONObject response) throws JSONException {
        // getString throws JSONException when the key is missing, so a response without "event_id"
        // leaves the previous eventId in place.
        eventId = response.getString("event_id");
        intent.putExtra("event_id", eventId);
        intent.putExtra("event_name", response.getString("event_name"));
    }

    /**
     * Marks the intent as opened from a push for the given module, with the token and the event id
     * of the dashboard level.
     */
    protected void editModuleIntent(Intent intent, ModuleType moduleType) {
        intent.putExtra("module_type", moduleType);
        // The token and eventId come from the fields set while the stack was built, so this call
        // belongs after initEventStack.
        intent.putExtra(MyFirebaseMessagingService.EXTRA_PUSH_MSG, true);
        intent.putExtra("token", token);
        intent.putExtra("event_id", eventId);
    }

    /**
     * Returns a broadcast intent carrying the event id, for the meeting screens to fill further.
     */
    protected Intent createCommonMeetingBroadcastIntent() {
        // A fresh intent on each call, so one caller's additions never reach another's.
        Intent intent = new Intent();
        intent.putExtra("event_id", eventId);
        return intent;
    }

    /**
     * Returns the stack's PendingIntent; the request code keeps one per shown item.
     */
    protected PendingIntent getPendingIntent(TaskStackBuilder tsBuilder, int requestCode) {
        // FLAG_IMMUTABLE is only available from API 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code, so a reused code carries the newest data while distinct codes keep
            // items apart.
            return tsBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return tsBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Posts a notification in the given channel, tagged with the push type. A new one with the
     * same type and id replaces it.
     */
    protected void sendNotification(Context context, String channelId, int id, String title, String text, PendingIntent pendingIntent) {
        // The vibration pattern waits 0 ms, then alternates 1000 ms on and 1000 ms off;
        // auto-cancel removes the notification when it is tapped.
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(NotificationConfig.SOUND_URI)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L, 1000L, 1000L, 1000L, 1000L})
                .setSmallIcon(R.drawable.se_ico_transparent_bg)
                .setColor(ContextCompat.getColor(context, R.color.primaryColor))
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Tag and id together identify the notification, so equal ids under different push types
        // do not replace each other.
        notificationManager.notify(type.getTypeString(), id, notBuilder.build());
    }
}
