/*
 * Drives the attendee screens end to end against the test server. openAttendee signs in, opens the
 * attendees module and taps a row to get the detail activity's intent, while detail builds that
 * activity straight from attendee data fetched as JSON. Tests click the contact and module buttons
 * and compare the intents that Robolectric's shadow records. They also open the scheduling screen
 * from a detail, send invitations and read them back through the server as the invited users, and
 * start a conversation whose chat reloads on a local broadcast. call is the shared raw request
 * path that checks server state apart from the UI.
 */
package cz.vellarel.simplyevents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.ServerTest;
import cz.vellarel.simplyevents.activity.adapter.ChatAdapter;
import cz.vellarel.simplyevents.activity.event.module.ModuleActivity;
import cz.vellarel.simplyevents.activity.event.module.ScheduleMeetingActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ChatConversationActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailAttendeeActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.pojo.User;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.meeting.MeetingDetail;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.pojo.meeting.Meetings;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Attendees and their detail, scheduling a meeting and a conversation against the server. */
public class AttendeeJobsTest extends ServerTest {

    /**
     * Sends one request with the app's own JSONSendAndReceive to the configured jsonUrl plus the
     * path and returns the raw response body. The tests use it to read or change server state as
     * any user, going around the screens under test.
     */
    private String call(String method, String path, String token, String body) {
        return new JSONSendAndReceive().send(app.getString(R.string.jsonUrl) + path, token, body, method, app).responseJSON;
    }

    /**
     * Casts to TextView, so the id must name one, and returns its current text as a plain string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Opens the attendees module and taps the attendee at the position; returns the detail. */
    private DetailAttendeeActivity openAttendee(int position) {
        // Signing in comes first because the module intent carries the token-anna token and the
        // list is loaded from the server with it.
        signIn();
        // The shared module intent has no component, so setClass points it at ModuleActivity
        // before Robolectric builds and resumes it.
        ModuleActivity module = Robolectric.buildActivity(ModuleActivity.class, MeetingJobsTest.moduleIntent(ModuleType.ATTENDEES)
                .setClass(app, ModuleActivity.class)).setup().get();
        RecyclerView list = module.findViewById(R.id.attendees_recycler_view);
        // Waits for all four attendees and for the wanted row to be laid out, because
        // findViewHolderForAdapterPosition gives null for a position with no bound child view.
        waitUntil("attendees", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click only records the started activity in the shadow. The detail is then built from
        // that same intent, so it gets exactly the extras the list put in.
        Intent intent = shadowOf(module).getNextStartedActivity();
        assertEquals(DetailAttendeeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DetailAttendeeActivity.class, intent).setup().get();
    }

    /**
     * Clicks a view and returns the intent it launched, or null if it launched none.
     * getNextStartedActivity consumes the intent, so each click's intent can be read only once.
     */
    private Intent clickFor(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void attendeeDetailShowsContactButtonsAndOpensThem() {
        DetailAttendeeActivity ben = openAttendee(1);
        assertEquals("Ben Carter", text(ben, R.id.full_name));
        assertEquals("Northwind", text(ben, R.id.company_name));
        // The second attendee has no LinkedIn entry, so both its button and its label are gone
        // rather than shown empty.
        assertEquals(View.GONE, visibility(ben, R.id.linkedin_fab));
        assertEquals(View.GONE, visibility(ben, R.id.linkedin_label));
        assertEquals("https://northwind.example.com", clickFor(ben, R.id.web_fab).getDataString());
        assertEquals("https://twitter.com/bencarter", clickFor(ben, R.id.twitter_fab).getDataString());
        assertEquals("mailto:ben@example.com", clickFor(ben, R.id.email_fab).getDataString());
        assertEquals("sms:+44 20 7946 0000", clickFor(ben, R.id.sms_fab).getDataString());
        // Without the call permission the dialler opens with the number; with it the call is placed.
        Intent dial = clickFor(ben, R.id.call_fab);
        assertEquals(Intent.ACTION_DIAL + " tel:+44 20 7946 0000", dial.getAction() + " " + dial.getDataString());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the grant, a freshly opened detail's call button yields ACTION_CALL. The first
        // detail, ben, is still used below for the module buttons.
        assertEquals(Intent.ACTION_CALL, clickFor(openAttendee(1), R.id.call_fab).getAction());
        // Both module buttons show for another attendee because the module intent sets both the
        // has-meetings and the has-conversations extras to true.
        assertEquals(View.VISIBLE, visibility(ben, R.id.schedule_but));
        assertEquals(View.VISIBLE, visibility(ben, R.id.start_conversation_button));
    }

    /** The event's attendees as Anna gets them. */
    private List<User> attendees() throws Exception {
        // Deserialises the JSON array through a collection type, since reading into a plain
        // List.class would produce maps instead of User objects.
        return new ObjectMapper().readValue(call("GET", "/events/1/attendees", "token-anna", null),
                TypeFactory.defaultInstance().constructCollectionType(List.class, User.class));
    }

    /**
     * Builds a detail for any attendee without going through the list. The modules flag sets both
     * module extras together on the base intent, which also carries the token and event id that
     * getNewIntent is given.
     */
    private DetailAttendeeActivity detail(User user, boolean modules) {
        Intent intent = new Intent().putExtra("token", "token-anna").putExtra("event_id", "1")
                .putExtra(DetailAttendeeActivity.EXTRA_HAS_MEETINGS, modules)
                .putExtra(DetailAttendeeActivity.EXTRA_HAS_CONVERSATIONS, modules);
        return Robolectric.buildActivity(DetailAttendeeActivity.class,
                DetailAttendeeActivity.getNewIntent(app, intent, user, true)).setup().get();
    }

    @Test
    public void contactAndModuleButtonsFollowTheAttendeeAndTheUser() throws Exception {
        signIn();
        List<User> users = attendees();
        // Index 0 is the signed-in user's own entry, for whom scheduling and starting a
        // conversation are both hidden.
        DetailAttendeeActivity anna = detail(users.get(0), true);
        assertEquals(View.GONE, visibility(anna, R.id.schedule_but));
        assertEquals(View.GONE, visibility(anna, R.id.start_conversation_button));

        DetailAttendeeActivity clara = detail(users.get(2), true);
        assertEquals("https://linkedin.com/in/clara-dubois", clickFor(clara, R.id.linkedin_fab).getDataString());

        // The fourth attendee's web address keeps its http scheme. Scheduling is hidden because
        // this attendee takes no meetings.
        DetailAttendeeActivity eva = detail(users.get(3), true);
        assertEquals("http://adatum.example.com", clickFor(eva, R.id.web_fab).getDataString());
        assertEquals(View.GONE, visibility(eva, R.id.schedule_but));

        // With both module flags false, the buttons stay hidden even for the attendee who showed
        // them in the first test.
        DetailAttendeeActivity withoutModules = detail(users.get(1), false);
        assertEquals(View.GONE, visibility(withoutModules, R.id.schedule_but));
        assertEquals(View.GONE, visibility(withoutModules, R.id.start_conversation_button));
    }

    /**
     * Opens scheduling from the intent the detail's button starts, then waits for the day spinner
     * to hold server slots, because the selections checked afterwards need it filled.
     */
    private ScheduleMeetingActivity openSchedule(DetailAttendeeActivity detail) {
        ScheduleMeetingActivity schedule = Robolectric.buildActivity(ScheduleMeetingActivity.class,
                clickFor(detail, R.id.schedule_but)).setup().get();
        waitUntil("free slots", () -> ((Spinner) schedule.findViewById(R.id.day_spinner)).getCount() > 0);
        return schedule;
    }

    /** The invitation from Anna at the first free slot, as the user's meetings module reads it. */
    private MeetingItem invitation(String token) throws Exception {
        // Reads the user's active meetings and returns the one from the token-anna user at the
        // first free slot, matching on name and on date plus time. The AssertionError makes a
        // missing invitation fail the test.
        Meetings meetings = new ObjectMapper().readValue(call("GET", "/events/1/meetings", token, null), Meetings.class);
        for (MeetingItem m : meetings.getActiveMeetings()) {
            if (m.getName().equals("Anna Novak") && (m.getDate() + " " + m.getTime()).equals("2026-12-20 09:00")) {
                return m;
            }
        }
        throw new AssertionError("no invitation for " + token);
    }

    @Test
    public void scheduledMeetingIsSentWithAnotherAttendeeAndStored() throws Exception {
        ScheduleMeetingActivity schedule = openSchedule(openAttendee(1));
        Spinner days = schedule.findViewById(R.id.day_spinner);
        // Three days have free slots, and the first day, time and place are preselected.
        assertEquals(3, days.getCount());
        assertEquals("2026-12-20", days.getSelectedItem());
        assertEquals("09:00", ((Spinner) schedule.findViewById(R.id.time_spinner)).getSelectedItem());
        assertEquals("Cafe Lobby", ((Spinner) schedule.findViewById(R.id.place_spinner)).getSelectedItem());
        Spinner times = schedule.findViewById(R.id.time_spinner);
        // Changing the day reloads the times: five on the second day, then seven again on the
        // first. This shows the time list follows the chosen day.
        days.setSelection(1);
        waitUntil("times of the second day", () -> times.getCount() == 5);
        days.setSelection(0);
        waitUntil("times of the first day", () -> times.getCount() == 7);

        // The add-attendees icon opens a single-list dialog offering only other attendees who take
        // meetings. Clicking its only entry adds that attendee to the invitation.
        schedule.findViewById(R.id.add_attendees_ic).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Neither Anna herself nor Eva, who takes no meetings.
        assertEquals(1, choose.getListView().getCount());
        assertEquals("Clara Dubois", choose.getListView().getAdapter().getItem(0));
        shadowOf(choose.getListView()).performItemClick(0);
        ((EditText) schedule.findViewById(R.id.message_edit)).setText("Let us talk about design.");
        // A successful send finishes the screen and shows the sent toast.
        schedule.findViewById(R.id.send_invite_but).performClick();
        waitUntil("sent", schedule::isFinishing);
        assertEquals(schedule.getString(R.string.meeting_invitation_sent), ShadowToast.getTextOfLatestToast());

        // The invitation is checked from the invitee's side: it is pending at the chosen place and
        // carries the typed message in its detail. The added attendee must also have it, since
        // invitation throws if it is missing.
        MeetingItem bens = invitation("token-ben");
        assertEquals("Cafe Lobby pending", bens.getPlace() + " " + bens.getStatus());
        assertEquals("Let us talk about design.", new ObjectMapper().readValue(
                call("GET", "/meetings/" + bens.getId(), "token-ben", null), MeetingDetail.class).getMessage());
        invitation("token-clara");
    }

    @Test
    public void refusedSlotShowsTheErrorAndNoFreeSlotShowsTheImpossibleNote() {
        DetailAttendeeActivity ben = openAttendee(1);
        // Two scheduling screens are opened on the same preselected slot. The first send takes
        // that slot, so the second, identical send is refused.
        ScheduleMeetingActivity first = openSchedule(ben);
        ScheduleMeetingActivity second = openSchedule(ben);
        first.findViewById(R.id.send_invite_but).performClick();
        waitUntil("first sent", first::isFinishing);
        assertEquals(View.GONE, visibility(second, R.id.full_slot_error_msg));
        second.findViewById(R.id.send_invite_but).performClick();
        // After the refusal, the second screen shows the full-slot error and reloads its slots, so
        // the next free time becomes the selection while the screen stays open.
        waitUntil("refused and reloaded", () -> visibility(second, R.id.full_slot_error_msg) == View.VISIBLE
                && "10:00".equals(((Spinner) second.findViewById(R.id.time_spinner)).getSelectedItem()));
        assertFalse(second.isFinishing());

        // Eva takes no meetings: the server has no slots for her.
        ScheduleMeetingActivity eva = Robolectric.buildActivity(ScheduleMeetingActivity.class, ScheduleMeetingActivity.newIntent(
                app, "Eva", "Svoboda", "Adatum", "Speaker", "5", true, "1", "token-anna")).setup().get();
        // With no slots for this attendee, the impossible-meeting note shows and the send button
        // is disabled.
        waitUntil("no slots", () -> visibility(eva, R.id.impossible_meeting_container) == View.VISIBLE);
        assertFalse(eva.findViewById(R.id.send_invite_but).isEnabled());
    }

    @Test
    public void conversationStartsLoadsSendsAndReloadsOnAPush() {
        DetailAttendeeActivity clara = openAttendee(2);
        clara.findViewById(R.id.start_conversation_button).performClick();
        // The conversation launches only after the server answers, so the test polls with peek,
        // which does not consume the intent, and takes it only afterwards.
        waitUntil("conversation opened", () -> shadowOf(clara).peekNextStartedActivity() != null);
        Intent intent = shadowOf(clara).getNextStartedActivity();
        assertEquals(ChatConversationActivity.class.getName(), intent.getComponent().getClassName());
        // The conversation id travels inside a MeetingItem extra under second_lvl_module_id.
        String id = ((MeetingItem) intent.getSerializableExtra("second_lvl_module_id")).getId();
        assertEquals("2", id);

        ChatConversationActivity chat = Robolectric.buildActivity(ChatConversationActivity.class, intent).setup().get();
        waitUntil("loaded with its title", () -> shows(chat.getWindow().getDecorView(), "Clara Dubois"));
        ChatAdapter adapter = (ChatAdapter) ((ListView) chat.findViewById(R.id.listView)).getAdapter();
        ((EditText) chat.findViewById(R.id.send_message_edit)).setText("Hello Clara");
        chat.findViewById(R.id.send_btn).performClick();
        // texts marks the user's own message with "> ".
        waitUntil("sent", () -> MeetingJobsTest.texts(adapter).equals(List.of("> Hello Clara")));
        // A second send with the now empty field is refused, since the final expected list holds
        // no blank message.
        chat.findViewById(R.id.send_btn).performClick();

        // The other attendee posts a reply straight to the server. The broadcast with the
        // conversation-received action then makes the open chat reload, bringing the reply in as
        // incoming.
        call("POST", "/conversations/" + id + "/messages", "token-clara", "{\"message\":\"Hi Anna\"}");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("action_conversation_message_received"));
        // The empty send above was refused; the chat still loads.
        waitUntil("reloaded", () -> MeetingJobsTest.texts(adapter).equals(List.of("> Hello Clara", "< Hi Anna")));
    }
}
