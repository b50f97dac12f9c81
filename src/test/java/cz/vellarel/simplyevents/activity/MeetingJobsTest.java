/*
 * Exercises the meetings module, the meeting detail and the meeting chat against the test server.
 * moduleIntent is the shared starting intent, also used by the attendee tests, and openMeetings
 * signs in and opens the module. The list test sends the local broadcasts the list fragment reacts
 * to, then inspects the adapter and freshly built rows. The detail and chat tests build their
 * activities from intents the module started or from hand-made ones. They confirm state both on
 * screen and on the server, through raw GET calls and MeetingHandler.findMeetingItem.
 */
package cz.vellarel.simplyevents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.ServerTest;
import cz.vellarel.simplyevents.activity.adapter.ChatAdapter;
import cz.vellarel.simplyevents.activity.adapter.MeetingsViewAdapter;
import cz.vellarel.simplyevents.activity.event.module.ModuleActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ChatMeetingActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailAttendeeActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMeetingActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.fragment.module.firstlevel.AttendeesFragment;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MeetingListFragment;
import cz.vellarel.simplyevents.messagehandler.MeetingHandler;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.meeting.MeetingDetail;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.pojo.meeting.messages.MeetingMessages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The meetings module, the meeting detail and the meeting chat against the server. */
public class MeetingJobsTest extends ServerTest {

    /** The module screen as the dashboard opens it for Anna at event 1. */
    static Intent moduleIntent(ModuleType type) {
        // Carries the token, the event, one unread meeting, the module to open and both module
        // flags. It has no component, so callers must call setClass before building an activity
        // from it.
        return new Intent().putExtra("token", "token-anna").putExtra("event_id", "1")
                .putExtra("unread_meetings_count", "1").putExtra(ModuleActivity.EXTRA_MODULE_TYPE, type)
                .putExtra(DetailAttendeeActivity.EXTRA_HAS_MEETINGS, true)
                .putExtra(DetailAttendeeActivity.EXTRA_HAS_CONVERSATIONS, true);
    }

    private ModuleActivity openMeetings() {
        signIn();
        return Robolectric.buildActivity(ModuleActivity.class, moduleIntent(ModuleType.MEETINGS)
                .setClass(app, ModuleActivity.class)).setup().get();
    }

    /**
     * Collects the adapter's item ids in display order, so whole lists can be compared in one
     * assertion.
     */
    private static List<String> ids(MeetingsViewAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(adapter.getItem(i).getId());
        }
        return ids;
    }

    /**
     * Sends a broadcast naming a meeting id, then idles the main looper so the receivers have run
     * before the caller asserts.
     */
    private void broadcast(String action, String meetingId) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent(action).putExtra(MeetingListFragment.EXTRA_MEETING_ITEM_ID, meetingId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meetingsModuleListsTabsFollowsBroadcastsAndOpensDetailAndAttendees() {
        ModuleActivity activity = openMeetings();
        ListView list = activity.findViewById(R.id.listView);
        MeetingsViewAdapter adapter = (MeetingsViewAdapter) list.getAdapter();
        // The active tab holds meetings 1 and 2, and meeting 3 sits on the second tab.
        waitUntil("active meetings", () -> adapter.getCount() == 2);
        assertEquals(List.of("1", "2"), ids(adapter));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The message-count broadcast for meeting 3 is sent while its tab is hidden, and its count
        // of 1 is visible once that tab is selected.
        broadcast("action_meeting_message_received", "3"); // counters reach the hidden tab too
        tabs.getTabAt(1).select();
        assertEquals(List.of("3"), ids(adapter));
        assertEquals(1, adapter.getItem(0).getMessages());
        tabs.getTabAt(0).select();

        // Meeting 1: unread, with Ben's two chat messages unread.
        View row = adapter.getView(0, null, list);
        // Rows are rebuilt with a null convertView after each broadcast, so the checks see current
        // adapter state and not a stale view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread_meeting_circle).getVisibility());
        // A read broadcast makes the unread circle invisible, and a message-received broadcast
        // raises the shown count from two to three.
        broadcast("action_meeting_read", "1");
        broadcast("action_meeting_message_received", "1");
        row = adapter.getView(0, null, list);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.unread_meeting_circle).getVisibility());
        assertEquals("3", ((TextView) row.findViewById(R.id.meeting_messages_count)).getText().toString());
        // A message-read broadcast clears the count, and a cleared count hides the badge entirely
        // instead of showing zero.
        broadcast("action_meeting_message_read", "1");
        row = adapter.getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.meeting_messages_count).getVisibility());

        // A pushed meeting joins the active tab as unread; a status update reloads the server's lists.
        MeetingItem pushed = new MeetingItem();
        pushed.setId("9");
        // An update carrying a whole MeetingItem appends it to the end of the active list, marked
        // unread.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("action_meeting_update")
                .putExtra(MeetingListFragment.EXTRA_MEETING_ITEM, pushed));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1", "2", "9"), ids(adapter));
        assertTrue(adapter.getItem(2).isUnread());
        // The status-update broadcast carries no item. It makes the list reload from the server,
        // which drops the locally pushed meeting 9 and leaves two meetings.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(MeetingListFragment.EXTRA_MEETING_STATUS_UPDATE));
        waitUntil("reload", () -> adapter.getCount() == 2);

        // Clicking position 1 opens the detail with that item, the token and the event id as
        // extras.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailMeetingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", ((MeetingItem) detail.getSerializableExtra(MeetingListFragment.EXTRA_MEETING_ITEM)).getId());
        assertEquals("token-anna", detail.getStringExtra("token"));
        assertEquals("1", detail.getStringExtra("event_id"));

        // The new-meeting button swaps the attendees fragment into the content frame. Idling the
        // looper lets that transaction commit before the check.
        activity.findViewById(R.id.new_meeting_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AttendeesFragment);
    }

    private String get(String path, String token) {
        return new JSONSendAndReceive().send(app.getString(R.string.jsonUrl) + path, token, null, "GET", app).responseJSON;
    }

    /**
     * Finds one meeting by id in the user's server lists. The IOException is wrapped in an
     * AssertionError so the method can be called inside waitUntil lambdas.
     */
    private MeetingItem serverItem(String id) {
        try {
            return MeetingHandler.findMeetingItem(get("/events/1/meetings", "token-anna"), id);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void meetingDetailIsReadAcceptedReloadsTheListAndOpensItsChat() throws Exception {
        ModuleActivity module = openMeetings();
        ListView list = module.findViewById(R.id.listView);
        MeetingsViewAdapter adapter = (MeetingsViewAdapter) list.getAdapter();
        waitUntil("active meetings", () -> adapter.getCount() == 2);
        // The click records the detail intent. Read broadcasts are captured from the next line on,
        // before the detail is built, because building it sends the read.
        list.performItemClick(null, 0, 0);
        List<Intent> reads = listen("action_meeting_read");
        DetailMeetingActivity detail = Robolectric.buildActivity(DetailMeetingActivity.class,
                shadowOf(module).getNextStartedActivity()).setup().get();
        waitUntil("detail", () -> text(detail, R.id.meeting_day).equals("2026-12-21"));
        assertEquals("Ben Carter", text(detail, R.id.meeting_organizer_person_name));
        assertEquals("Cafe Lobby", text(detail, R.id.meeting_place));
        // Opening the detail sends exactly one read for meeting 1, clears its unread flag in the
        // list right away, and the server then records the read too.
        assertEquals(1, reads.size());
        assertEquals("1", reads.get(0).getStringExtra(MeetingListFragment.EXTRA_MEETING_ITEM_ID));
        assertFalse(adapter.getItem(0).isUnread());
        waitUntil("read on the server", () -> !serverItem("1").isUnread());

        // Accepting updates the server, reloads the list so the item's status becomes accepted,
        // shows the accepted status and hides the accept button.
        detail.findViewById(R.id.btn_accept).performClick();
        waitUntil("accepted and reloaded", () -> "accepted".equals(adapter.getItem(0).getStatus())
                && text(detail, R.id.status).equals(detail.getString(R.string.meeting_accepted)));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_accept).getVisibility());

        // The chat intent carries the meeting item and the detail, whose messages field is the
        // unread count as text, two here.
        detail.findViewById(R.id.meeting_chat).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatMeetingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", ((MeetingItem) chat.getSerializableExtra("second_lvl_module_id")).getId());
        assertEquals("2", ((MeetingDetail) chat.getSerializableExtra("extra_meeting_detail")).getMessages());
        assertEquals("token-anna", chat.getStringExtra("token"));
    }

    /**
     * Builds the chat intent by hand. The MeetingDetail is parsed from minimal JSON, so only the
     * id and the unread count are set, and that count decides whether opening the chat sends a
     * read.
     */
    private Intent chatIntent(String meetingId, String unread) throws Exception {
        signIn();
        MeetingItem item = new MeetingItem();
        item.setId(meetingId);
        MeetingDetail detail = new ObjectMapper().readValue("{\"id\":\"" + meetingId + "\",\"messages\":\"" + unread + "\"}",
                MeetingDetail.class);
        return new Intent(app, ChatMeetingActivity.class).putExtra("token", "token-anna").putExtra("event_id", "1")
                .putExtra("second_lvl_module_id", item).putExtra("extra_meeting_detail", detail);
    }

    /** The chat's messages of all days, incoming ones marked "< ", the user's "> ". */
    static List<String> texts(ChatAdapter adapter) {
        // Flattens the per-day groups into one list, prefixing each message by its direction.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            for (MeetingMessages.ChatMessage m : adapter.getItem(i).getMessages()) {
                texts.add((m.isIncoming() ? "< " : "> ") + m.getText());
            }
        }
        return texts;
    }

    @Test
    public void meetingChatLoadsSendsAndTellsTheRead() throws Exception {
        // Listening starts before the chat is built, because the read broadcast goes out during
        // creation, as the size check right after setup shows.
        List<Intent> reads = listen("action_meeting_message_read");
        ChatMeetingActivity chat = Robolectric.buildActivity(ChatMeetingActivity.class, chatIntent("1", "2")).setup().get();
        assertEquals(1, reads.size());
        assertEquals("1", reads.get(0).getStringExtra(MeetingListFragment.EXTRA_MEETING_ITEM_ID));
        // The read also reaches the server: both the list item's count and the meeting's messages
        // field become zero.
        waitUntil("the read on the server", () -> serverItem("1").getMessages() == 0
                && get("/meetings/1", "token-anna").contains("\"messages\":\"0\""));
        ListView list = chat.findViewById(R.id.listView);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        waitUntil("chat", () -> adapter.getCount() == 1);
        assertEquals("2026-12-20", adapter.getItem(0).getDate());
        assertEquals(List.of("< Hi Anna, I liked your talk.", "< Would 10:00 tomorrow suit you?"), texts(adapter));
        assertEquals(1, ((ViewGroup) adapter.getView(0, null, list).findViewById(R.id.chat_rows_layout)).getChildCount());

        ((EditText) chat.findViewById(R.id.send_message_edit)).setText("See you at ten.");
        // The sent message comes back appended as the user's own, making three messages.
        chat.findViewById(R.id.send_btn).performClick();
        waitUntil("sent message back", () -> texts(adapter).size() == 3);
        assertEquals("> See you at ten.", texts(adapter).get(2));

        // An empty send is refused and the reopened chat has all messages; nothing unread, no read
        // broadcast.
        chat.findViewById(R.id.send_btn).performClick();
        // Reopening with an unread count of zero loads all three messages and sends no further
        // read.
        ChatMeetingActivity reopened = Robolectric.buildActivity(ChatMeetingActivity.class, chatIntent("1", "0")).setup().get();
        waitUntil("the reopened chat", () -> texts((ChatAdapter) ((ListView) reopened.findViewById(R.id.listView)).getAdapter()).size() == 3);
        assertEquals(1, reads.size());
    }

    @Test
    public void pushedMeetingShowsWithoutAListItemAndOnlyTheInvitedAnswers() throws Exception {
        signIn();
        // Fetches the meeting as JSON and passes it as a string under the same extra key that
        // carries a MeetingItem elsewhere, with push_msg set.
        String pushed = new JSONObject(get("/eventsToMeetingDetail/2", "token-anna")).getJSONObject("meeting").toString();
        DetailMeetingActivity detail = Robolectric.buildActivity(DetailMeetingActivity.class,
                new Intent(app, DetailMeetingActivity.class).putExtra("push_msg", true)
                        .putExtra("second_lvl_module_id", pushed)).setup().get();
        assertEquals("Meeting point A", text(detail, R.id.meeting_place));
        // The token-anna user is not the invitee here, so neither answer button shows, while the
        // unread messages badge does.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_accept).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_decline).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.meeting_message_badge).getVisibility());
        // Even without a list item, the chat opens for the meeting id taken from the pushed JSON.
        detail.findViewById(R.id.meeting_chat).performClick();
        assertEquals("2", ((MeetingItem) shadowOf(detail).getNextStartedActivity()
                .getSerializableExtra("second_lvl_module_id")).getId());
    }

    @Test
    public void findMeetingItemSearchesBothLists() throws Exception {
        signIn();
        String lists = get("/events/1/meetings", "token-anna");
        // Meeting 3 is found in the second list with its declined status, and an unknown id gives
        // null rather than an error.
        assertEquals("declined", MeetingHandler.findMeetingItem(lists, "3").getStatus());
        assertNull(MeetingHandler.findMeetingItem(lists, "42"));
    }
}
