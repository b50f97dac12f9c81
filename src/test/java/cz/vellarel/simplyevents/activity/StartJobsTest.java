/*
 * Drives the app's first screens under Robolectric against the test server that ServerTest
 * supplies: sign-in, the event list with its drawer, the dashboard of event 1 and the module
 * screens the dashboard starts. Each test builds its activity directly and checks the Intent that
 * the previous screen queued without following it, so every screen is tested one hop at a time.
 * The shared state between steps is the user preferences file. The login screen writes that file,
 * and the later screens run after signIn(). The tall screen qualifier matters because row() only
 * searches rows that are attached.
 */
package cz.vellarel.simplyevents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.ServerTest;
import cz.vellarel.simplyevents.activity.event.DashboardActivity;
import cz.vellarel.simplyevents.activity.event.module.ModuleActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailAttendeeActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ProgrammeDayItemActivity;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MeetingListFragment;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * From the launcher through the event list and the dashboard to a module screen. The
 * screen is tall enough for every dashboard row.
 */
@Config(qualifiers = "h1600dp")
public class StartJobsTest extends ServerTest {

    /**
     * This is the preferences file that sign-in fills with the token and the user fields. Reading
     * it directly lets the tests check what was stored without going through any screen.
     */
    private SharedPreferences userPrefs() {
        return app.getSharedPreferences("cz.vellarel.simplyevents.user", Context.MODE_PRIVATE);
    }

    /**
     * Each call consumes one queued Intent from the application shadow. A null result therefore
     * means nothing else was started since the previous call.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The row of a list (a RecyclerView) that shows the text somewhere in it, or null. */
    private static View row(RecyclerView list, String text) {
        // Only children currently attached to the RecyclerView are searched. A row that is
        // scrolled away or not yet bound yields null, which is why the class runs on a very tall
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the fragment that currently occupies the container, or null when nothing has been
     * committed there.
     */
    private static Fragment shown(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    @Test
    public void signInStoresTheUserAndOpensTheEvents() {
        // setup() runs the lifecycle through resume, so the views and their click listeners exist
        // before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.userNameEdit);
        EditText password = login.findViewById(R.id.userPasswordEdit);
        View button = login.findViewById(R.id.loginButton);

        // The trailing space is deliberate. The user_name stored later has no space, which shows
        // that the address is trimmed before it is sent or stored.
        email.setText("anna@example.com ");
        password.setText("wrong");
        button.performClick();
        // A wrong password must end in the login_failed toast with the button enabled again. No
        // token may be written, nothing may be started and the screen must stay open, so a second
        // attempt can follow on the same screen.
        waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
        assertNull(userPrefs().getString("token", null));
        assertNull(nextStarted());
        assertFalse(login.isFinishing());

        password.setText("secret");
        button.performClick();
        // Success finishes the login screen. After that, the started activity must be the event
        // list and all four user fields must be stored.
        waitUntil("the sign-in", login::isFinishing);
        assertEquals(EventsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("token-anna", userPrefs().getString("token", null));
        assertEquals("anna@example.com", userPrefs().getString("user_name", null));
        assertEquals("Anna", userPrefs().getString("name", null));
        assertEquals("Novak", userPrefs().getString("surname", null));

        // Signed in, the launcher goes straight on.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a token already stored, a freshly built login screen finishes during setup and
        // forwards to the event list without any input.
        assertTrue(again.isFinishing());
        assertEquals(EventsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eventListOpensTheDashboardAndTheDrawerShowsTheUser() {
        signIn();
        EventsActivity events = Robolectric.buildActivity(EventsActivity.class).setup().get();
        // The event list requests these three permissions on creation. List.of equality checks
        // their order as well as their content.
        assertEquals(List.of(Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(shadowOf(events).getLastRequestedPermission().requestedPermissions));
        RecyclerView list = events.findViewById(R.id.listView);
        // The server offers this user two events. The count condition covers the asynchronous load
        // binding both rows.
        waitUntil("the events", () -> list.getChildCount() == 2);
        assertNotNull(row(list, "Design Days 2027"));
        // Tapping a row starts the dashboard with the event's id and name as string extras; "1" is
        // the id of this event.
        row(list, "Mobile Summit 2026").performClick();
        Intent dashboard = nextStarted();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("1", dashboard.getStringExtra(DashboardActivity.EXTRA_EVENT_ID));
        assertEquals("Mobile Summit 2026", dashboard.getStringExtra(DashboardActivity.EXTRA_EVENT_NAME));

        // The drawer header joins the stored name and surname with a space and shows the stored
        // user_name as the email.
        NavigationView drawer = events.findViewById(R.id.navigation);
        TextView name = drawer.getHeaderView(0).findViewById(R.id.name);
        assertEquals("Anna Novak", name.getText().toString());
        assertEquals("anna@example.com", ((TextView) drawer.getHeaderView(0).findViewById(R.id.email)).getText().toString());
    }

    /** The dashboard of event 1, its rows loaded. */
    private RecyclerView openDashboard() {
        // Builds the dashboard with the two extras the event list would pass. The Meetings row
        // appearing is taken as the sign that the module rows have loaded.
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, new Intent(app, DashboardActivity.class)
                .putExtra(DashboardActivity.EXTRA_EVENT_ID, "1").putExtra(DashboardActivity.EXTRA_EVENT_NAME, "Mobile Summit 2026"))
                .setup().get();
        RecyclerView modules = dashboard.findViewById(R.id.recycler_view);
        waitUntil("the modules", () -> row(modules, "Meetings") != null);
        return modules;
    }

    @Test
    public void dashboardOpensAModuleScreenAndKeepsTheOfflineFile() {
        // Storage permissions are granted first so the dashboard may write the event's offline PDF
        // into the external files directory.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView modules = openDashboard();
        // The file name is the event name joined to a number. A non-zero length shows the download
        // finished, not merely that the file was created.
        waitUntil("the offline file", () -> new File(app.getExternalFilesDir(null), "Mobile Summit 2026_1765000000.pdf").length() > 0);
        // The RecyclerView's context is the dashboard activity itself, so the status text is
        // reached through it.
        Activity dashboard = (Activity) modules.getContext();
        assertEquals("You are registered. Pick up your badge at the entrance.",
                ((TextView) dashboard.findViewById(R.id.status_text)).getText().toString());
        // The About module's own name is its first row; Wi-Fi has no screen here.
        assertNotNull(row(modules, "Mobile Summit 2026"));
        // Tapping the Wi-Fi row starts nothing at all, so nothing is queued.
        row(modules, "Wi-Fi").performClick();
        assertNull(nextStarted());

        // A custom module row carries its module type and its own id, here voting module 5.
        row(modules, "Audience votes").performClick();
        Intent votes = nextStarted();
        assertEquals(ModuleType.VOTING, votes.getSerializableExtra(ModuleActivity.EXTRA_MODULE_TYPE));
        assertEquals(5L, votes.getLongExtra(ModuleActivity.EXTRA_CUSTOM_MODULE_ID, 0));

        // The meetings Intent carries the token, the event id, the unread count as a string and
        // both meeting flags. It is later fed to ModuleActivity unchanged.
        row(modules, "Meetings").performClick();
        Intent meetings = nextStarted();
        assertEquals(ModuleActivity.class.getName(), meetings.getComponent().getClassName());
        assertEquals(ModuleType.MEETINGS, meetings.getSerializableExtra(ModuleActivity.EXTRA_MODULE_TYPE));
        assertEquals("token-anna", meetings.getStringExtra("token"));
        assertEquals("1", meetings.getStringExtra("event_id"));
        assertEquals("2", meetings.getStringExtra("unread_meetings_count"));
        assertTrue(meetings.getBooleanExtra(DetailAttendeeActivity.EXTRA_HAS_MEETINGS, false));
        assertTrue(meetings.getBooleanExtra(DetailAttendeeActivity.EXTRA_HAS_CONVERSATIONS, false));

        // Reusing the started Intent shows that its extras alone make ModuleActivity show
        // MeetingListFragment under the module's title.
        ModuleActivity module = Robolectric.buildActivity(ModuleActivity.class, meetings).setup().get();
        assertTrue(shown(module, R.id.content_frame) instanceof MeetingListFragment);
        assertEquals("Meetings", module.getTitle().toString());
    }

    @Test
    public void dashboardOpensTheProgrammeDay() {
        // The Programme row's Intent is passed straight into a new ProgrammeDayItemActivity.
        row(openDashboard(), "Programme").performClick();
        ProgrammeDayItemActivity day = Robolectric.buildActivity(ProgrammeDayItemActivity.class, nextStarted()).setup().get();
        assertEquals("Programme", day.getTitle().toString());
        // The day is loaded into the WebView as HTML data with a base URL, so the check searches
        // that data for one programme entry.
        assertTrue(shadowOf((WebView) day.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("<p>10:00 Designing for one hand</p>"));
    }
}
