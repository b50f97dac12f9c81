/*
 * Robolectric base for tests run against the EventServer stub. Each test gets a new server on the
 * port of the app's configured URL, so the app's own requests reach it. Helpers sign in, record
 * local broadcasts, pump the main looper until a condition holds, and search view trees for text.
 * The usual order is signIn, then listen, then start the work, then waitUntil.
 */
package cz.vellarel.simplyevents;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cz.vellarel.simplyevents.stubs.EventServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the job tests: the server stand-in runs at R.string.jsonUrl for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected EventServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new stub is started for each test and stopped after it by stopServer.
        server = EventServer.start(Uri.parse(app.getString(R.string.jsonUrl)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in as the seed's Anna, as LoginActivity stores a sign-in. */
    protected void signIn() {
        // commit writes synchronously, so Utils.getUserToken sees the token at once.
        app.getSharedPreferences("cz.vellarel.simplyevents.user", Context.MODE_PRIVATE).edit()
                .putString("token", "token-anna").putString("user_name", "anna@example.com")
                .putString("name", "Anna").putString("surname", "Novak").commit();
    }

    /** Collects the actions of the given local broadcasts. */
    protected List<Intent> listen(String... actions) {
        // The returned list is live: the receiver appends to it as broadcasts arrive.
        // LocalBroadcastManager delivers them through the main looper, so waitUntil must run
        // before the list is checked.
        List<Intent> got = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, filter);
        return got;
    }

    /** Runs the main looper until the condition holds (the app's AsyncTasks run on other threads). */
    protected void waitUntil(String what, BooleanSupplier condition) {
        // This allows at most 200 rounds of 50 ms each, about ten seconds, before failing.
        for (int i = 0; i < 200; i++) {
            // idle runs the tasks queued on the paused main looper, such as AsyncTask results and
            // local broadcasts, which would otherwise never run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Whether the view or one of its descendants is a TextView showing the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // contentEquals compares characters only, so styled text still matches its plain
            // string.
            return text.contentEquals(((TextView) view).getText());
        }
        // The search goes depth-first over the children; a view that is neither a TextView nor a
        // ViewGroup never matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
