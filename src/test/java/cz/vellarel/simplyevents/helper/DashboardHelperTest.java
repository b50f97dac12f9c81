/*
 * Checks DashboardHelper under Robolectric on three jobs. parseDashboard turns the "before",
 * "during" and "after" module arrays into modules with running positions and lets findModule look
 * them up. loadDashboard reads the answer stored in the "RESULTS" preferences under the events URL
 * plus the event id, and reports whether an about module was found. parseAndProcessOffline
 * downloads the offline PDF into the external files directory and names it from the module name
 * and the change time. Each test builds its own helper, so the only state they share is the
 * application's storage.
 */
package cz.vellarel.simplyevents.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.pojo.dashboard.About;
import cz.vellarel.simplyevents.pojo.dashboard.AbstractModule;
import cz.vellarel.simplyevents.pojo.dashboard.EmptyModule;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.dashboard.Voting;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The rules of DashboardHelper that the dashboard rests on. */
@RunWith(RobolectricTestRunner.class)
public class DashboardHelperTest {

    /**
     * The Robolectric application: its string resources, "RESULTS" preferences and external files
     * directory are what the helper reads and writes here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The smallest module entry, a wire type code and a display name; callers chain further keys
     * onto it, since put returns the same JSONObject.
     */
    private static JSONObject item(String type, String name) throws Exception {
        return new JSONObject().put("type", type).put("name", name);
    }

    @Test
    public void modulesArePlacedBeforeDuringAfterAndUnknownTypesAreKeptOut() throws Exception {
        // The arrays are put after, during, before, so the before-during-after order asserted
        // below cannot come from the order of the keys.
        JSONObject dashboard = new JSONObject()
                .put("after", new JSONArray().put(item("contact", "Contact")))
                .put("during", new JSONArray().put(item("no-such-module", "Skipped")).put(item("common_admin", "Admin"))
                        .put(item("voting", "Votes").put("custom_module_id", 5)
                                .put("questions", new JSONArray().put(new JSONObject().put("name", "done").put("answered", true))
                                        .put(new JSONObject().put("name", "open")))))
                .put("before", new JSONArray().put(item("about", "Expo")).put(item("locality", "Venue")));
        DashboardHelper helper = new DashboardHelper();
        List<AbstractModule> modules = helper.parseDashboard(dashboard);

        // Six entries go in and five modules come out: the "no-such-module" code is dropped, and
        // positions run 0 to 4 across all three arrays.
        assertEquals(5, modules.size());
        String[] names = new String[5];
        for (int i = 0; i < 5; i++) {
            assertEquals(i, modules.get(i).getPosition());
            names[i] = modules.get(i).getName();
        }
        // The common_admin entry loses its "Admin" name, so index 2 holds null.
        assertArrayEquals(new String[]{"Expo", "Venue", null, "Votes", "Contact"}, names);
        // A known code without a module class gives an empty module.
        assertTrue(modules.get(2) instanceof EmptyModule);
        assertEquals(ModuleType.EMPTY, modules.get(2).getModuleType());
        // Voting modules are matched on type and custom module id: no voting module has id 9, and
        // id 5 returns the very instance from the list.
        assertNull(helper.findModule(ModuleType.VOTING, 9L));
        assertSame(modules.get(3), helper.findModule(ModuleType.VOTING, 5L));
        // The answered "done" question is not the first one; question 0 is the unanswered "open".
        assertEquals("open", ((Voting) modules.get(3)).getQuestions().get(0).getName());
        // The event name is the about module's name.
        assertEquals("Expo", helper.getEventName());

        // A missing array is skipped; a second parse appends.
        helper.parseDashboard(new JSONObject().put("during", new JSONArray().put(item("messages", "News"))));
        // The second parse has only "during", yet nothing fails; its messages module gets position
        // 5, so positions carry on from the five already parsed instead of restarting at 0.
        assertEquals(5, helper.findModule(ModuleType.MESSAGES, null).getPosition());
    }

    /** The dashboard answer as the server gives it, around the given module arrays. */
    private static JSONObject answer(JSONObject dashboard) throws Exception {
        // Wraps the module arrays in the other top-level keys of a dashboard answer; the unread
        // counts are strings, as getUnreadMeetingsCount later returns them.
        return new JSONObject().put("unread_messages_count", "3").put("unread_meetings_count", "1")
                .put("colors", new JSONObject()).put("useBeacons", true).put("menu", new JSONArray())
                .put("offline", new JSONObject().put("change_unixtime", "1500").put("url", "file:///none"))
                .put("dashboard_bottom_strip", new JSONObject().put("text", "Registered"))
                .put("dashboard", dashboard);
    }

    @Test
    public void aDashboardWithoutAboutDoesNotLoad() throws Exception {
        // No server runs: the last stored answer of the URL is read.
        String url = app.getString(R.string.jsonUrl) + "/events/";
        // The about module comes after locality, yet it is still linked to the locality module
        // below, so the linking does not depend on order.
        JSONObject withAbout = new JSONObject().put("before", new JSONArray().put(item("locality", "Venue")).put(item("about", "Expo")));
        // Both answers are stored under the URL plus the event id, "1" with an about module and
        // "2" without one.
        app.getSharedPreferences("RESULTS", Context.MODE_PRIVATE).edit()
                .putString(url + "1", answer(withAbout).put("linkIsExternalWebBrowser", true).toString())
                .putString(url + "2", answer(new JSONObject().put("before", new JSONArray().put(item("locality", "Venue")))).toString())
                .commit();

        DashboardHelper loaded = new DashboardHelper();
        assertTrue(loaded.loadDashboard(app, "token-anna", "1"));
        // The unread meetings count comes back as the string "1", not a number.
        assertEquals("1", loaded.getUnreadMeetingsCount());
        // The event status sheet's text comes from dashboard_bottom_strip.
        assertEquals("Registered", loaded.getEventStatusSheet().getText());
        assertTrue(loaded.isUsingBeacons());
        assertTrue(loaded.getLinkExternalWebBrowser());
        About about = (About) loaded.findModule(ModuleType.ABOUT, null);
        // findModule with a null id matches on type alone; the about module holds the same
        // locality instance.
        assertSame(loaded.findModule(ModuleType.LOCALITY, null), about.getLocalityModule());

        DashboardHelper noAbout = new DashboardHelper();
        // A dashboard without an about module makes loadDashboard return false.
        assertFalse(noAbout.loadDashboard(app, "token-anna", "2"));
        // Even after that false, the modules that were parsed are kept and can still be found.
        assertNotNull(noAbout.findModule(ModuleType.LOCALITY, null));
        // With no about module the event name is the empty string, not null.
        assertEquals("", noAbout.getEventName());
        assertFalse(noAbout.getLinkExternalWebBrowser());
    }

    @Test
    public void theOfflineFileIsNamedAfterTheModuleAndReplacedByANewerOne() throws Exception {
        // The download runs at once, so its file is there when the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Starts empty in each test, so the listings below show exactly the files the helper
        // leaves.
        File dir = app.getExternalFilesDir(null);
        // The source sits outside the target directory, so a file found there can only have come
        // from the download.
        File source = File.createTempFile("offline", ".pdf");
        Files.write(source.toPath(), "new".getBytes(StandardCharsets.UTF_8));
        JSONObject offline = new JSONObject().put("url", source.toURI().toString());
        DashboardHelper helper = new DashboardHelper();

        helper.parseAndProcessOffline(offline.put("change_unixtime", "1500"), "Expo", app);
        // A change time of 1500 gives the file name "Expo_1500.pdf", made of the module name, an
        // underscore and the time.
        assertArrayEquals(new String[]{"Expo_1500.pdf"}, dir.list());

        // The saved file is overwritten with "old" so that a later download would show up in its
        // contents.
        Files.write(new File(dir, "Expo_1500.pdf").toPath(), "old".getBytes(StandardCharsets.UTF_8));
        helper.parseAndProcessOffline(offline.put("change_unixtime", "1400"), "Expo", app);
        // An older change time (1400 < 1500) neither downloads nor renames, so the "old" contents
        // stay.
        assertArrayEquals(new String[]{"Expo_1500.pdf"}, dir.list());
        assertEquals(Arrays.asList("old"), Files.readAllLines(new File(dir, "Expo_1500.pdf").toPath()));

        helper.parseAndProcessOffline(offline.put("change_unixtime", "1600"), "Expo", app);
        // A newer change time (1600) replaces the old file rather than adding one beside it, and
        // the content downloaded is "new".
        assertArrayEquals(new String[]{"Expo_1600.pdf"}, dir.list());
        assertEquals(Arrays.asList("new"), Files.readAllLines(new File(dir, "Expo_1600.pdf").toPath()));

        // A download that breaks off leaves no file, so the next load fetches it again.
        try (ServerSocket broken = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket socket = broken.accept()) {
                    // The reply promises chunked data and sends one 8-byte chunk ("%PDF-1.4")
                    // without the closing zero-length chunk, then closes the socket, so the
                    // download fails partway.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n8\r\n%PDF-1.4\r\n"
                            .getBytes(StandardCharsets.US_ASCII));
                } catch (IOException ignored) {
                }
            }).start();
            // The same JSONObject is reused, and put replaces its url and change_unixtime.
            offline.put("url", "http://localhost:" + broken.getLocalPort() + "/offline.pdf");
            helper.parseAndProcessOffline(offline.put("change_unixtime", "1700"), "Expo", app);
        }
        // After the failed download for 1700 the directory is empty: the earlier 1600 file is
        // gone, and no partial file is kept.
        assertArrayEquals(new String[0], dir.list());
    }
}
