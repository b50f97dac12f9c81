/*
 * Turns a meeting push message into a system notification and a local in-app broadcast.
 * processMessage fetches the meeting detail for the pushed id with the stored user token.
 * buildStack turns the response into a four-level back stack that opens the meeting detail screen.
 * sendNotification posts the notification and then broadcasts the update. The meetingId and
 * meetingItem fields carry state between these steps, so buildStack must run after meetingId is
 * set and before sendNotification reads meetingItem. Any exception is logged and stops the
 * remaining steps.
 */
package cz.vellarel.simplyevents.messagehandler;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMeetingActivity;
import cz.vellarel.simplyevents.comunicator.ExecutorGet;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MeetingListFragment;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.pojo.meeting.Meetings;
import cz.vellarel.simplyevents.util.NotificationConfig;
import cz.vellarel.simplyevents.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingHandler extends AMessageHandler {

    /**
     * Extra key under which the raw meetings JSON object is handed to the meeting list screen;
     * MeetingMessageHandler reuses it.
     */
    public static final String EXTRA_MEETING_LIST_JSON = "meeting_list_json";

    /**
     * Pushed meeting id, set in processMessage and read by buildStack for the lookup and as the
     * pending intent request code.
     */
    private String meetingId;
    /**
     * Meeting found in buildStack and sent with the update broadcast; null when the list holds no
     * meeting with meetingId.
     */
    private MeetingItem meetingItem;

    /**
     * Finds target {@link MeetingItem} based on passed <code>JSON</code> and meeting id
     *
     * @param listJson string representation of the JSON object with meetings to extract
     * @param meetingId targeted meeting id
     * @return targeted {@link MeetingItem} or null if no meeting has the given id
     */
    public static MeetingItem findMeetingItem(String listJson, String meetingId) throws IOException {
        Meetings meetings = new ObjectMapper().readValue(listJson, Meetings.class);
        List<MeetingItem> meetingItems = meetings.getActiveMeetings();
        // Active meetings are searched before archived ones and the first match wins, so an id
        // present in both lists returns the active entry.
        meetingItems.addAll(meetings.getArchivedMeetings());
        for (MeetingItem meetingItem : meetingItems) {
            if (meetingItem.getId().equals(meetingId)) {
                return meetingItem;
            }
        }
        return null;
    }

    public MeetingHandler() {
        super(PushMessageType.MEETING);
    }

    @Override
    public void processMessage(Map<String, String> data, Context context) {
        try {
            String token = Utils.getUserToken(context);
            // Without a stored token no request is made and the push is dropped silently.
            if (token == null) {
                return;
            }
            meetingId = data.get("id");
            String url = context.getString(R.string.jsonUrl) + "/eventsToMeetingDetail/" + meetingId;
            ExecutorGet getExecutor = new ExecutorGet(context);
            // The notification is built only after get() has returned the response text.
            String responseStr = getExecutor.execute(url, token).get();
            PendingIntent pendingIntent = buildStack(context, responseStr);
            sendNotification(context, pendingIntent, responseStr, data);
        } catch (Exception e) {
            Log.e(MeetingHandler.class.getCanonicalName(), e.getMessage());
        }
    }

    private PendingIntent buildStack(Context context, String responseStr) throws JSONException, IOException {
        JSONObject object = new JSONObject(responseStr);
        // Indexes 0 to 3 are edited below as event list, dashboard, meeting list and meeting
        // detail, so the builder must hold at least four intents.
        TaskStackBuilder tsBuilder = initTaskStackBuilder(context, DetailMeetingActivity.class);

        Intent eventSelectionIntent = tsBuilder.editIntentAt(0);
        editEventListIntent(eventSelectionIntent, object);

        Intent dashboardIntent = tsBuilder.editIntentAt(1);
        editDashboardIntent(dashboardIntent, object);

        Intent meetingListIntent = tsBuilder.editIntentAt(2);
        editModuleIntent(meetingListIntent, ModuleType.MEETINGS);
        String json = object.getJSONObject("meetings").toString();
        meetingListIntent.putExtra(EXTRA_MEETING_LIST_JSON, json);

        Intent meetingDetailIntent = tsBuilder.editIntentAt(3);
        String meetingJson = object.getJSONObject("meeting").toString();
        // The detail screen receives both the parsed MeetingItem and the raw meeting JSON string
        // under second_lvl_module_id.
        meetingItem = findMeetingItem(json, meetingId);
        meetingDetailIntent.putExtra(MeetingListFragment.EXTRA_MEETING_ITEM, meetingItem);
        meetingDetailIntent.putExtra("second_lvl_module_id", meetingJson);
        editModuleIntent(meetingDetailIntent, ModuleType.MEETINGS);

        // FLAG_IMMUTABLE is only available from API 23
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The numeric meeting id is the request code, so each meeting keeps its own pending
            // intent, and FLAG_UPDATE_CURRENT replaces its extras when the same meeting is pushed
            // again; a non-numeric id throws NumberFormatException, which processMessage logs.
            pendingIntent = tsBuilder.getPendingIntent(Integer.parseInt(meetingId), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = tsBuilder.getPendingIntent(Integer.parseInt(meetingId), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    private void sendNotification(Context context, PendingIntent pendingIntent, String responseStr, Map<String, String> data) throws JSONException {
        // The notification id comes from the response's meeting id, so a later push for the same
        // meeting replaces the earlier notification.
        String id = new JSONObject(responseStr).getJSONObject("meeting").getString("id");
        // Vibration pattern: no delay, then 1000 ms on, 1000 ms off, 1000 ms on, 1000 ms off.
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, NotificationConfig.EVENTS_NOT_CHANNEL_ID)
                .setContentTitle(data.get("from_name"))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(NotificationConfig.SOUND_URI)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L, 1000L, 1000L, 1000L, 1000L})
                .setContentText(data.get("name"));
        // From API 21 the transparent icon is tinted with the primary color; older versions get
        // the plain icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notBuilder.setSmallIcon(R.drawable.se_ico_transparent_bg);
            notBuilder.setColor(ContextCompat.getColor(context, R.color.primaryColor));
        } else {
            notBuilder.setSmallIcon(R.drawable.se_ico);
        }
        notBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(Integer.parseInt(id), notBuilder.build());

        // Notify listeners about the meeting update
        Intent intent = createCommonMeetingBroadcastIntent();
        intent.setAction("action_meeting_update");
        intent.putExtra(MeetingListFragment.EXTRA_MEETING_ITEM, meetingItem);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
