/*
 * Opens ModuleActivity for one module type at a time, with the extras the dashboard would pass,
 * and drives the locality, messages and voting screens against the test server. Second-level
 * screens are started by hand from the Intent the module screen queued. Their effects are checked
 * both in the UI and by reading the server back through JSONSendAndReceive. Read flags and ballots
 * written early in a test are what later asserts in that test observe. Broadcasts and dialog
 * clicks are followed by idling the main looper so their handlers run before the asserts.
 */
package cz.vellarel.simplyevents.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Browser;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.ServerTest;
import cz.vellarel.simplyevents.activity.AllMessagesDetailActivity;
import cz.vellarel.simplyevents.activity.EventsActivity;
import cz.vellarel.simplyevents.activity.event.module.ModuleActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMessageActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailVoteActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.module.Message;
import cz.vellarel.simplyevents.pojo.module.Vote;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The module screens and their second-level screens against the server. */
public class ModuleJobsTest extends ServerTest {

    /**
     * This is the local broadcast action the messages list reacts to. The test shows that a reload
     * follows only when the broadcast's event_id matches the list's own event.
     */
    private static final String RECEIVED = "cz.vellarel.simplyevents.activity.MESSAGE_RECEIVED";

    private ModuleActivity openModule(ModuleType type, long customModuleId) {
        return openModule(type, customModuleId, "token-anna");
    }

    /**
     * Signs in, then opens event 1 with an unread count of "1". The token parameter lets a second
     * user open the same module.
     */
    private ModuleActivity openModule(ModuleType type, long customModuleId, String token) {
        signIn();
        Intent intent = new Intent(app, ModuleActivity.class).putExtra("token", token)
                .putExtra("event_id", "1").putExtra("unread_meetings_count", "1")
                .putExtra("module_type", type).putExtra("custom_module_id", customModuleId);
        return Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
    }

    private String get(String path) {
        // Reads the server's current JSON for a path as Anna, bypassing the UI, to confirm that a
        // write reached the server.
        return new JSONSendAndReceive().send(app.getString(R.string.jsonUrl) + path, "token-anna", null, "GET", app).responseJSON;
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.listView);
    }

    private static void tap(ListView list, int position) {
        // A fresh row view is built from the adapter and clicked, so the tap works whether or not
        // the row is laid out; the position also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String rowText(ListView list, int position, int id) {
        // The text comes from a freshly bound row. A field that is not visible reads as null, so a
        // test can assert that the field is hidden.
        TextView view = list.getAdapter().getView(position, null, list).findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        // Local broadcasts are delivered through the main looper, so idling it runs the receivers
        // before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so a screen built here has
        // already run its first load.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void localityShowsTheVenueItsMapAndItsWebPage() {
        ModuleActivity activity = openModule(ModuleType.LOCALITY, 0);
        TextView name = activity.findViewById(R.id.localityName);
        // The name is filled only after the locality arrives from the server, so an empty name
        // means it is still loading.
        waitUntil("the locality", () -> name.getText().length() > 0);

        assertEquals("Prague Congress Centre", name.getText().toString());
        assertEquals("5. kvetna 65, 140 00 Praha 4", ((TextView) activity.findViewById(R.id.localityAddress)).getText().toString());
        assertEquals("+420 261 171 111", ((TextView) activity.findViewById(R.id.localityPhone)).getText().toString());
        // The GPS text shows the coordinates with hemisphere letters, while the map Intent below
        // carries the same numbers as a geo: URI.
        assertEquals("50.0625 N, 14.4292 E", ((TextView) activity.findViewById(R.id.localityGPSShow)).getText().toString());
        assertEquals("www.praguecc.cz", ((TextView) activity.findViewById(R.id.localityWeb)).getText().toString());
        WebView text = activity.findViewById(R.id.localityText);
        // The description goes into the WebView as text/html data, not as a URL.
        assertEquals("<p>Metro C, station Vysehrad. The halls are on the second floor.</p>",
                shadowOf(text).getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", shadowOf(text).getLastLoadDataWithBaseURL().mimeType);
        // A non-null tag on the image view is taken as the sign that its image load was requested.
        assertNotNull("the image is requested", ((ImageView) activity.findViewById(R.id.localityImageURL)).getTag());

        activity.findViewById(R.id.showMapButton).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals(Uri.parse("geo:50.0625,14.4292"), map.getData());

        // The event's links are not external: the page gets the user's token.
        activity.findViewById(R.id.localityWeb).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The shown host gains the https scheme, and the token travels in the browser headers
        // bundle.
        assertEquals("https://www.praguecc.cz", web.getDataString());
        assertEquals("token-anna", web.getBundleExtra(Browser.EXTRA_HEADERS).getString("x-auth-token"));
    }

    @Test
    public void messagesListUpdatesAndOpensTheDetailPerEventAndForAllEvents() {
        ModuleActivity activity = openModule(ModuleType.MESSAGES, 0);
        ListView list = list(activity);
        // Event 1 has three messages. The list shows no event names because it covers a single
        // event.
        waitUntil("the event's messages", () -> list.getCount() == 3);
        assertEquals("Vote for the best talk of the first day.", rowText(list, 0, R.id.textView));
        assertEquals("Programme team", rowText(list, 0, R.id.textFrom));
        assertNull("no event name in one event's list", rowText(list, 0, R.id.event_name));
        assertFalse(((Message) list.getItemAtPosition(1)).isRead());

        // A message of another event does not reload; one of this event does.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh);
        // Message 3 is marked read on the server directly, so only a reload can bring that change
        // into the list's first row.
        new JSONSendAndReceive().send(app.getString(R.string.jsonUrl) + "/messages/3/read", "token-anna", null, "POST", app);
        // A broadcast for event 2 must leave the swipe refresh idle; the matching broadcast after
        // it triggers the reload.
        broadcast(new Intent(RECEIVED).putExtra("event_id", "2"));
        assertFalse(refresh.isRefreshing());
        broadcast(new Intent(RECEIVED).putExtra("event_id", "1"));
        waitUntil("the reload", () -> ((Message) list.getItemAtPosition(0)).isRead());

        // The row at position 1 is message 2. It is passed whole as a Serializable under
        // second_lvl_module_id, together with the event id and token.
        tap(list, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailMessageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((Message) detail.getSerializableExtra("second_lvl_module_id")).getUid());
        assertEquals("1", detail.getStringExtra("event_id"));
        assertEquals("token-anna", detail.getStringExtra("token"));

        // The drawer's all-messages list: every event's messages with their event names.
        EventsActivity events = start(EventsActivity.class, new Intent(app, EventsActivity.class));
        NavigationView drawer = events.findViewById(R.id.navigation);
        // The drawer's all-messages item swaps a fragment into base_container. Idling the looper
        // commits it before its list is looked up.
        drawer.getMenu().performIdentifierAction(R.id.nav_all_messages, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView all = events.getSupportFragmentManager().findFragmentById(R.id.base_container).getView().findViewById(R.id.listView);
        // Four messages in total: event 1's three, followed by one from the other event, which is
        // the last row.
        waitUntil("all messages", () -> all.getCount() == 4);
        assertEquals(app.getString(R.string.all_messages_act_title), events.getTitle().toString());
        assertEquals("Mobile Summit 2026", rowText(all, 0, R.id.event_name));
        assertEquals("Design Days 2027", rowText(all, 3, R.id.event_name));
        tap(all, 3);
        Intent allDetail = shadowOf(events).getNextStartedActivity();
        assertEquals(AllMessagesDetailActivity.class.getName(), allDetail.getComponent().getClassName());
        assertEquals(4, ((Message) allDetail.getSerializableExtra("second_lvl_module_id")).getUid());
    }

    @Test
    public void messageDetailMarksTheMessageReadEverywhere() {
        ModuleActivity activity = openModule(ModuleType.MESSAGES, 0);
        ListView list = list(activity);
        waitUntil("the event's messages", () -> list.getCount() == 3);
        tap(list, 1);

        // The detail title is the message's sender.
        DetailMessageActivity detail = start(DetailMessageActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("Organizers", detail.getTitle().toString());
        assertEquals("The keynote moves to Hall B.", ((TextView) detail.findViewById(R.id.message)).getText().toString());
        // The progress bar hides once the read request has finished, so hiding is what marks the
        // server call as done.
        waitUntil("the read flag", () -> detail.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // The server's JSON must now report message 2 as read, with every other field unchanged.
        assertTrue(get("/events/1/messages").contains("\"uid\":\"2\",\"eventID\":\"1\",\"event_name\":\"Mobile Summit 2026\","
                + "\"name\":\"The keynote moves to Hall B.\",\"from\":\"Organizers\",\"status\":\"read\""));
        // No reload is awaited here, yet the list's item at position 1 already reports read.
        assertTrue("the list marks the row", ((Message) list.getItemAtPosition(1)).isRead());
    }

    @Test
    public void messageDetailButtonsAndTheAllEventsTitle() {
        ModuleActivity activity = openModule(ModuleType.MESSAGES, 0);
        ListView list = list(activity);
        waitUntil("the event's messages", () -> list.getCount() == 3);

        // The voting button opens the named voting module of the message's event.
        tap(list, 0);
        // The first message carries a button labelled "Vote now". Clicking it starts voting module
        // 5 of event 1.
        DetailMessageActivity detail = start(DetailMessageActivity.class, shadowOf(activity).getNextStartedActivity());
        Button button = detail.findViewById(R.id.module_button);
        assertEquals("Vote now", button.getText().toString());
        button.performClick();
        Intent module = shadowOf(detail).getNextStartedActivity();
        assertEquals(ModuleType.VOTING, module.getSerializableExtra("module_type"));
        assertEquals(5L, module.getLongExtra("custom_module_id", 0));
        assertEquals("1", module.getStringExtra("event_id"));

        // A message with no button hides it; the all-events detail names the event.
        Intent intent = new Intent(app, AllMessagesDetailActivity.class).putExtra("token", "token-anna")
                .putExtra("second_lvl_module_id", (Message) list.getItemAtPosition(2));
        // The all-events detail gets only the token and the message. Its title is the message's
        // event name, and a message without a button hides both the button and the progress bar.
        AllMessagesDetailActivity all = start(AllMessagesDetailActivity.class, intent);
        assertEquals("Mobile Summit 2026", all.getTitle().toString());
        assertEquals(View.GONE, all.findViewById(R.id.module_button).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void voteIsPostedAndReplacesItsRow() {
        // Voting module 5 lists two votes, and Anna has not voted in the first.
        ModuleActivity activity = openModule(ModuleType.VOTING, 5);
        ListView list = list(activity);
        waitUntil("the votes", () -> list.getCount() == 2);
        assertEquals("Best talk of day one", ((Vote) list.getItemAtPosition(0)).getName());
        assertFalse(((Vote) list.getItemAtPosition(0)).getVoted());

        tap(list, 0);
        // The detail is started for a result, so its Intent comes from the for-result queue and is
        // reused below to deliver the result back.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        DetailVoteActivity detail = start(DetailVoteActivity.class, opened);
        ListView answers = list(detail);
        waitUntil("the answers", () -> answers.getCount() == 3);
        // -1 is ListView.INVALID_POSITION: no answer is preselected.
        assertEquals(-1, answers.getCheckedItemPosition());
        Button vote = detail.findViewById(R.id.voteButton);
        // Voting with nothing checked shows no_vote_msg and keeps the screen open.
        vote.performClick();
        assertEquals(app.getString(R.string.no_vote_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        // Once an answer is checked, the otherText field is visible and accepts a comment.
        answers.setItemChecked(1, true);
        EditText other = detail.findViewById(R.id.otherText);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("Great demos");
        vote.performClick();
        // The screen finishes at once while the ballot is posted in the background, which is why
        // the server is read in a wait.
        assertTrue(detail.isFinishing());
        waitUntil("the ballot", () -> get("/events/1/votes/5").contains("\"voted\":true,\"supportOthers\":true,\"otherText\":\"Great demos\""));
        assertTrue(get("/votes/1/answers").contains("{\"uid\":\"12\",\"name\":\"Kotlin everywhere\",\"selected\":true}"));

        // Returning the detail's result Intent updates row 0 in place with the voted flag and
        // other text, and adds no row.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        Vote row = (Vote) list.getItemAtPosition(0);
        assertTrue(row.getVoted());
        assertEquals("Great demos", row.getOtherText());
        assertEquals(2, list.getCount());
    }

    @Test
    public void closedVoteAndVotingAgain() {
        ModuleActivity activity = openModule(ModuleType.VOTING, 5);
        ListView list = list(activity);
        waitUntil("the votes", () -> list.getCount() == 2);

        // Anna voted in the closed vote: her answer is checked, but she cannot vote.
        tap(list, 1);
        // The vote at position 1 is closed. Opening it shows the voteClosed dialog, a disabled
        // button labelled closed and a disabled answer list.
        DetailVoteActivity closed = start(DetailVoteActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.voteClosed), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button closedButton = closed.findViewById(R.id.voteButton);
        assertFalse(closedButton.isEnabled());
        assertEquals(app.getString(R.string.closed), closedButton.getText().toString());
        assertFalse(list(closed).isEnabled());
        // Even on a closed vote, Anna's earlier answer at position 0 is checked once the answers
        // load.
        waitUntil("the answers", () -> list(closed).getCheckedItemPosition() == 0);

        // Ben voted in vote 1: his answer is checked, and a new vote asks first.
        ModuleActivity ben = openModule(ModuleType.VOTING, 5, "token-ben");
        // Opening the same module with Ben's token shows per-user state: he has already voted in
        // the first vote.
        waitUntil("Ben's votes", () -> list(ben).getCount() == 2);
        assertTrue(((Vote) list(ben).getItemAtPosition(0)).getVoted());
        tap(list(ben), 0);
        DetailVoteActivity again = start(DetailVoteActivity.class, shadowOf(ben).getNextStartedActivityForResult().intent);
        ListView answers = list(again);
        // Ben's earlier answer at position 1 is checked. Choosing answer 2 and voting asks
        // already_voted_msg instead of finishing.
        waitUntil("Ben's answer", () -> answers.getCheckedItemPosition() == 1);
        answers.setItemChecked(2, true);
        again.findViewById(R.id.voteButton).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.already_voted_msg), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertFalse(again.isFinishing());
        // Only the dialog's positive button confirms the new ballot. Idling the looper runs its
        // click handler before finishing is checked.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        // Selections are stored per user, so the server is read with Ben's token to see answer 13
        // now selected.
        waitUntil("Ben's new ballot", () -> new JSONSendAndReceive().send(app.getString(R.string.jsonUrl) + "/votes/1/answers",
                "token-ben", null, "GET", app).responseJSON.contains("{\"uid\":\"13\",\"name\":\"Designing for one hand\",\"selected\":true}"));
    }
}
