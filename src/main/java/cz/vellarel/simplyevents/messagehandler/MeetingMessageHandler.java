/*
 * Turns a meeting chat push into a notification that opens the meeting chat, plus a local
 * broadcast with the new message count. processMessage fetches the meeting's messages for the
 * pushed id. buildStack builds a five-level back stack ending in the chat screen and stores the
 * parsed MeetingDetail and the message count in fields. sendNotification posts the notification
 * and then calls sendBroadcast, which reads those fields, so buildStack must run first. Exceptions
 * at any step are logged and stop the remaining steps.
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
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ChatMeetingActivity;
import cz.vellarel.simplyevents.comunicator.ExecutorGet;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MeetingListFragment;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.meeting.MeetingDetail;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.util.NotificationConfig;
import cz.vellarel.simplyevents.util.Utils;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingMessageHandler extends AMessageHandler {

    /**
     * Extra key for the raw messages JSON object handed to the chat screen.
     */
    public static final String EXTRA_MEETING_CHAT = "meeting_chat";

    /**
     * Both fields are set by buildStack and read by sendBroadcast; messageCount keeps the count as
     * the string found in the response.
     */
    private MeetingDetail meetingDetail;
    private String messageCount;

    public MeetingMessageHandler() {
        super(PushMessageType.MEETING_MESSAGE);
    }

    @Override
    public void processMessage(Map<String, String> data, Context context) {
        try {
            String token = Utils.getUserToken(context);
            // No token means no request and no notification.
            if (token == null) {
                return;
            }
            String meetingId = data.get("id");
            String url = context.getString(R.string.jsonUrl) + "/eventsToMeetingMessages/" + meetingId;
            ExecutorGet getExecutor = new ExecutorGet(context);
            String responseStr = getExecutor.execute(url, token).get();
            // The pushed id, parsed as an int, becomes the pending intent request code; a
            // non-numeric id throws and is logged below.
            PendingIntent pendingIntent = buildStack(context, responseStr, Integer.parseInt(meetingId));
            sendNotification(context, pendingIntent, responseStr, data);
        } catch (Exception e) {
            Log.e(MeetingHandler.class.getCanonicalName(), e.getMessage());
        }
    }

    private PendingIntent buildStack(Context context, String responseStr, int notificationId) throws JSONException, IOException {
        JSONObject object = new JSONObject(responseStr);
        // Indexes 0 to 4 are edited below as event list, dashboard, meeting list, meeting detail
        // and chat, so the builder must hold at least five intents.
        TaskStackBuilder tsBuilder = initTaskStackBuilder(context, ChatMeetingActivity.class);

        Intent eventSelectionIntent = tsBuilder.editIntentAt(0);
        editEventListIntent(eventSelectionIntent, object);

        Intent dashboardIntent = tsBuilder.editIntentAt(1);
        editDashboardIntent(dashboardIntent, object);

        Intent meetingListIntent = tsBuilder.editIntentAt(2);
        editModuleIntent(meetingListIntent, ModuleType.MEETINGS);
        String meetings = object.getJSONObject("meetings").toString();
        meetingListIntent.putExtra(MeetingHandler.EXTRA_MEETING_LIST_JSON, meetings);

        String meetingJson = object.getJSONObject("meeting").toString();
        // The meeting object is parsed into MeetingDetail, whose id, not the pushed id, drives the
        // lookup in the meetings list and the broadcast.
        meetingDetail = new ObjectMapper().readValue(meetingJson, MeetingDetail.class);

        // Null when the meetings list has no entry with that id.
        MeetingItem meetingItem = MeetingHandler.findMeetingItem(meetings, meetingDetail.getId());

        // Meeting detail
        Intent meetingDetailIntent = editMeetingDetail(tsBuilder, 3, meetingItem, MeetingListFragment.EXTRA_MEETING_ITEM);
        meetingDetailIntent.putExtra("second_lvl_module_id", meetingJson);

        // Meeting chat
        Intent meetingChatIntent = editMeetingDetail(tsBuilder, 4, meetingItem, "second_lvl_module_id");
        meetingChatIntent.putExtra("extra_meeting_detail", meetingDetail);
        meetingChatIntent.putExtra(EXTRA_MEETING_CHAT, object.getJSONObject("messages").toString());
        // The count is read as a string from messages.generall.count and only forwarded in the
        // broadcast; a missing key throws JSONException.
        messageCount = object.getJSONObject("messages").getJSONObject("generall").getString("count");

        // FLAG_IMMUTABLE is only available from API 23
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_UPDATE_CURRENT with a per-meeting request code refreshes the extras of an
            // earlier pending intent for the same meeting.
            pendingIntent = tsBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = tsBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    private void sendNotification(Context context, PendingIntent pendingIntent, String responseStr, Map<String, String> data) throws JSONException {
        // Using the response's meeting id as the notification id makes a new message for the same
        // meeting replace the previous notification; these notifications go to the messages
        // channel rather than the events one.
        String id = new JSONObject(responseStr).getJSONObject("meeting").getString("id");
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, NotificationConfig.MESSAGES_NOT_CHANNEL_ID)
                .setContentTitle(data.get("from_name"))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(NotificationConfig.SOUND_URI)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L, 1000L, 1000L, 1000L, 1000L})
                .setContentText(data.get("name"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notBuilder.setSmallIcon(R.drawable.se_ico_transparent_bg);
            notBuilder.setColor(ContextCompat.getColor(context, R.color.primaryColor));
        } else {
            notBuilder.setSmallIcon(R.drawable.se_ico);
        }
        notBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(Integer.parseInt(id), notBuilder.build());

        sendBroadcast(context);
    }

    /**
     * Edits the intent at pos, adds the MeetingItem under the given extra key and marks the intent
     * as the MEETINGS module; the caller adds screen-specific extras to the returned intent.
     */
    private Intent editMeetingDetail(TaskStackBuilder tsBuilder, int pos, MeetingItem meetingItem, String meetingItemExtraName) throws JSONException, IOException {
        Intent meetingDetailIntent = tsBuilder.editIntentAt(pos);
        meetingDetailIntent.putExtra(meetingItemExtraName, meetingItem);
        editModuleIntent(meetingDetailIntent, ModuleType.MEETINGS);
        return meetingDetailIntent;
    }

    /**
     * Broadcasts the meeting id and message count so that listening screens can refresh; it relies
     * on buildStack having set meetingDetail, or it throws NullPointerException.
     */
    private void sendBroadcast(Context context) {
        Intent intent = createCommonMeetingBroadcastIntent();
        intent.setAction("action_meeting_message_received");
        intent.putExtra(MeetingListFragment.EXTRA_MEETING_ITEM_ID, meetingDetail.getId());
        intent.putExtra("extra_messages_count", messageCount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
