/*
 * Sends Firebase-shaped data pushes through MyFirebaseMessagingService against the server that
 * ServerTest provides, after signIn where the test needs it. Each test checks the notification
 * that is posted, its channel and its content intent's back stack of screens, then builds those
 * screens with Robolectric to see them filled from the fetched data. It also checks the broadcasts
 * caught by listen for each push type. The last test checks that pushes sent while signed out, of
 * unknown type or missing keys post nothing, send nothing and start nothing.
 */
package cz.vellarel.simplyevents.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;


import com.google.firebase.messaging.RemoteMessage;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.ServerTest;
import cz.vellarel.simplyevents.activity.EventsActivity;
import cz.vellarel.simplyevents.activity.event.DashboardActivity;
import cz.vellarel.simplyevents.activity.event.module.ModuleActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ChatConversationActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ChatMeetingActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMeetingActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMessageActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.pojo.meeting.messages.MeetingMessages;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Pushes through the real service and handlers, and the screens their notifications open. */
public class PushJobsTest extends ServerTest {


    /** Delivers a push as Firebase does: the data map in a RemoteMessage (key, value, ...). */
    private void push(String... keyValues) {
        // Pairs run key, value, key, value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        // Each push gets a fresh, created service instance, so no state is carried in the service
        // between pushes.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        // Runs the work the service posted to the main looper, so that notifications and
        // broadcasts exist before the test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The intents the notification's content intent starts, checked to be the given screens; the
     * notification's channel must exist, or it is not shown from API 26.
     */
    private Intent[] stack(Notification notification, Class<?>... screens) {
        // Fails when the notification names a channel that was never created.
        assertNotNull(notifications().getNotificationChannel(notification.getChannelId()));
        // These are the intents behind a PendingIntent of several activities, in back-stack order
        // with the opened screen last.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(screens.length, intents.length);
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), intents[i].getComponent().getClassName());
        }
        // Index 1 is always the dashboard in the stacks checked here, so every caller passes at
        // least two screens; it carries the event's id and name.
        assertEquals("1", intents[1].getStringExtra("event_id"));
        assertEquals("Mobile Summit 2026", intents[1].getStringExtra("event_name"));
        return intents;
    }

    /** Opens the module screen of the stack and returns its list, filled from the push's JSON. */
    private ListView openModule(Intent intent, ModuleType type) {
        assertEquals(type, intent.getSerializableExtra("module_type"));
        assertEquals("1", intent.getStringExtra("event_id"));
        // setup() runs create, start and resume, so the list is filled by the time findViewById
        // reads it.
        Activity module = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
        return module.findViewById(R.id.listView);
    }

    /**
     * Each adapter item is one day's block, so the chat's messages are counted by adding up the
     * blocks' sizes.
     */
    private static int chatMessages(ListView list) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            count += ((MeetingMessages.DateBlock) list.getAdapter().getItem(i)).getMessages().size();
        }
        return count;
    }

    @Test
    public void meetingPushOpensTheMeetingDetailAboveTheMeetingList() {
        signIn();
        List<Intent> broadcasts = listen("action_meeting_update");
        push("type", "meeting", "id", "1", "from_name", "Ben Carter", "name", "Coffee and a chat");

        // A meeting notification is looked up by id alone, with no tag; 1 is the meeting id from
        // the push.
        Notification n = shadowOf(notifications()).getNotification(1);
        assertEquals("Ben Carter", shadowOf(n).getContentTitle());
        assertEquals("Coffee and a chat", shadowOf(n).getContentText());
        // Four screens: the events list, the dashboard, the meetings module and the meeting detail
        // on top.
        Intent[] intents = stack(n, EventsActivity.class, DashboardActivity.class, ModuleActivity.class,
                DetailMeetingActivity.class);

        // Active: meetings 1 and 2; declined meeting 3 sits in the archive tab.
        assertEquals(2, openModule(intents[2], ModuleType.MEETINGS).getAdapter().getCount());
        // The detail screen shows the meeting's place and organizer taken from the fetched data.
        Activity detail = Robolectric.buildActivity(DetailMeetingActivity.class, intents[3]).setup().get();
        assertEquals("Cafe Lobby", ((TextView) detail.findViewById(R.id.meeting_place)).getText().toString());
        assertEquals("Ben Carter", ((TextView) detail.findViewById(R.id.meeting_organizer_person_name)).getText().toString());

        // Exactly one update broadcast, which carries the meeting item and the event id.
        assertEquals(1, broadcasts.size());
        assertEquals("1", ((MeetingItem) broadcasts.get(0).getSerializableExtra("extra_meeting_item")).getId());
        assertEquals("1", broadcasts.get(0).getStringExtra("event_id"));
    }

    @Test
    public void meetingMessagePushOpensTheMeetingChat() {
        signIn();
        List<Intent> broadcasts = listen("action_meeting_message_received");
        push("type", "meeting_message", "id", "1", "from_name", "Ben Carter", "name", "Would 10:00 suit you?");

        Notification n = shadowOf(notifications()).getNotification(1);
        assertEquals("Ben Carter", shadowOf(n).getContentTitle());
        // The chat screen sits on top of the meeting detail, so Back leads to the detail first.
        Intent[] intents = stack(n, EventsActivity.class, DashboardActivity.class, ModuleActivity.class,
                DetailMeetingActivity.class, ChatMeetingActivity.class);
        Activity chat = Robolectric.buildActivity(ChatMeetingActivity.class, intents[4]).setup().get();
        // The chat built from the stack's intent shows the meeting's 2 messages.
        assertEquals(2, chatMessages(chat.findViewById(R.id.listView)));

        assertEquals(1, broadcasts.size());
        assertEquals("1", broadcasts.get(0).getStringExtra("extra_meeting_item_id"));
        // The message count is sent as the string "2".
        assertEquals("2", broadcasts.get(0).getStringExtra("extra_messages_count"));
    }

    @Test
    public void eventMessagePushOpensTheMessageAboveTheEventsMessages() {
        signIn();
        List<Intent> broadcasts = listen("cz.vellarel.simplyevents.activity.MESSAGE_RECEIVED");
        push("type", "event_message", "id", "2");

        // An event message notification is tagged "event_message" and uses the message id (2) as
        // its id.
        Notification n = shadowOf(notifications()).getNotification("event_message", 2);
        assertEquals("Mobile Summit 2026", shadowOf(n).getContentTitle());
        assertEquals("The keynote moves to Hall B.", shadowOf(n).getContentText());
        Intent[] intents = stack(n, EventsActivity.class, DashboardActivity.class, ModuleActivity.class,
                DetailMessageActivity.class);
        // The messages module lists all 3 of the event's messages, not only the one pushed.
        assertEquals(3, openModule(intents[2], ModuleType.MESSAGES).getAdapter().getCount());
        Activity detail = Robolectric.buildActivity(DetailMessageActivity.class, intents[3]).setup().get();
        assertEquals("The keynote moves to Hall B.", ((TextView) detail.findViewById(R.id.message)).getText().toString());

        // The event's list and the all-events list are told.
        assertEquals(2, broadcasts.size());
        assertEquals("1", broadcasts.get(0).getStringExtra("event_id"));
        // The second broadcast's event_id is the empty string, not null.
        assertEquals("", broadcasts.get(1).getStringExtra("event_id"));
    }

    @Test
    public void conversationPushOpensTheChatAndReloadsAnOpenOne() {
        signIn();
        push("type", "conversation_message", "id", "1", "from_name", "Ben Carter", "name", "Yes, I will send them tonight.");

        // A conversation notification is tagged with its type and uses the conversation id as its
        // id.
        Notification n = shadowOf(notifications()).getNotification("conversation_message", 1);
        assertEquals("Ben Carter", shadowOf(n).getContentTitle());
        assertEquals("Yes, I will send them tonight.", shadowOf(n).getContentText());
        Intent[] intents = stack(n, EventsActivity.class, DashboardActivity.class, ModuleActivity.class,
                ChatConversationActivity.class);
        // A conversation opens above the attendees module, as there is no conversations module
        // screen in the stack.
        assertEquals(ModuleType.ATTENDEES, intents[2].getSerializableExtra("module_type"));
        Activity chat = Robolectric.buildActivity(ChatConversationActivity.class, intents[3]).setup().get();
        ListView list = chat.findViewById(R.id.listView);
        assertEquals(2, chatMessages(list));
        assertTrue(shows(chat.getWindow().getDecorView(), "Ben Carter"));

        // Ben writes again: the next push reloads the open chat.
        new JSONSendAndReceive().send(app.getString(R.string.jsonUrl) + "/conversations/1/messages", "token-ben",
                "{\"message\":\"Here they are.\"}", "POST", app);
        push("type", "conversation_message", "id", "1", "from_name", "Ben Carter", "name", "Here they are.");
        // The reload does not finish inside push(), so waitUntil polls until the list grows from 2
        // to 3.
        waitUntil("the open chat to reload", () -> chatMessages(list) == 3);
    }

    @Test
    public void questionsPushOpensTheEventsDashboard() {
        signIn();
        // This push carries the event id, event name, title and text itself, with no "id" key.
        push("type", "asks", "event_id", "1", "event_name", "Mobile Summit 2026", "title", "Your feedback",
                "text", "How was the keynote?");

        Notification n = shadowOf(notifications()).getNotification("asks", 1);
        assertEquals("Your feedback", shadowOf(n).getContentTitle());
        assertEquals("How was the keynote?", shadowOf(n).getContentText());
        // The stack stops at the dashboard: only two screens.
        Intent[] intents = stack(n, EventsActivity.class, DashboardActivity.class);
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, intents[1]).setup().get();
        // The dashboard built from that intent takes the event name from the intent as its title.
        assertEquals("Mobile Summit 2026", dashboard.getTitle().toString());
    }

    @Test
    public void signedOutUnknownOrIncompletePushesShowNothing() {
        // Listens on all four push broadcasts, so that any broadcast from any of the pushes below
        // is caught.
        List<Intent> broadcasts = listen("action_meeting_update", "action_meeting_message_received",
                "cz.vellarel.simplyevents.activity.MESSAGE_RECEIVED", "action_conversation_message_received");
        // Signed out: nothing is fetched (so nothing fails and is logged) or shown.
        push("type", "meeting", "id", "1", "from_name", "Ben Carter", "name", "Coffee");
        push("type", "event_message", "id", "2");
        push("type", "asks", "event_id", "1", "event_name", "Mobile Summit 2026", "title", "Q", "text", "T");
        // No app log entries at all shows that nothing was fetched while signed out, since a
        // failed fetch would have logged.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.tag.startsWith("cz.vellarel.simplyevents")));

        signIn();
        push("type", "poll", "id", "1");
        push("id", "1");
        // Each of the two pushes, the unknown "poll" type and the one without a type, logs exactly
        // one entry under the service's name.
        assertEquals(2, ShadowLog.getLogsForTag(MyFirebaseMessagingService.class.getCanonicalName()).size());
        // Missing id or event keys, a non-numeric id and an unknown message.
        push("type", "meeting", "from_name", "Ben Carter", "name", "Coffee");
        push("type", "meeting_message", "id", "x", "from_name", "Ben Carter", "name", "Hi");
        // The server has no message 9, so the lookup for this push fails.
        push("type", "event_message", "id", "9");
        push("type", "conversation_message", "from_name", "Ben Carter", "name", "Hi");
        push("type", "asks", "title", "Q", "text", "T");

        // None of the ten pushes posted a notification, sent a broadcast or started an activity.
        assertEquals(0, shadowOf(notifications()).size());
        assertTrue(broadcasts.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
