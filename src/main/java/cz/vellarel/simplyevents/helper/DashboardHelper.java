/*
 * Fetches one event's dashboard from the server and keeps the parsed pieces for other code to
 * read: unread counts, colors, menu, beacon flag, bottom status strip and the list of dashboard
 * modules. loadDashboard drives the work. It stores the top-level values, decodes the status
 * strip, then turns each item of the before, during and after arrays into a module object with
 * Jackson, choosing the class through moduleClasses. After that it links the About module to the
 * Locality module. If storage permissions are granted, it also starts a background download of an
 * offline PDF whenever the server's copy is newer than the local one. Modules are only appended,
 * and lookups return the first match.
 */
package cz.vellarel.simplyevents.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.fasterxml.jackson.databind.ObjectMapper;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.pojo.dashboard.AAnswerModule;
import cz.vellarel.simplyevents.pojo.dashboard.ACustomModule;
import cz.vellarel.simplyevents.pojo.dashboard.About;
import cz.vellarel.simplyevents.pojo.dashboard.AbstractModule;
import cz.vellarel.simplyevents.pojo.dashboard.AdminMessages;
import cz.vellarel.simplyevents.pojo.dashboard.AdminQR;
import cz.vellarel.simplyevents.pojo.dashboard.AdminVote;
import cz.vellarel.simplyevents.pojo.dashboard.Attendees;
import cz.vellarel.simplyevents.pojo.dashboard.Contact;
import cz.vellarel.simplyevents.pojo.dashboard.Conversations;
import cz.vellarel.simplyevents.pojo.dashboard.CustomImage;
import cz.vellarel.simplyevents.pojo.dashboard.CustomText;
import cz.vellarel.simplyevents.pojo.dashboard.EmptyModule;
import cz.vellarel.simplyevents.pojo.dashboard.EventStatusSheet;
import cz.vellarel.simplyevents.pojo.dashboard.FeedBack;
import cz.vellarel.simplyevents.pojo.dashboard.Locality;
import cz.vellarel.simplyevents.pojo.dashboard.Messages;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.dashboard.Programme;
import cz.vellarel.simplyevents.pojo.dashboard.QRCodeModule;
import cz.vellarel.simplyevents.pojo.dashboard.QuestionsModule;
import cz.vellarel.simplyevents.pojo.dashboard.Voting;
import cz.vellarel.simplyevents.pojo.meeting.Meetings;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardHelper {

    /**
     * Filled in dashboard order, so each module's position equals its index here. Nothing in this
     * class clears the list, so a second load appends after the first.
     */
    private final List<AbstractModule> modulesList = new ArrayList<>();
    private final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Maps module types to the classes Jackson decodes them into; a type with no entry becomes an
     * EmptyModule in createDashboardModule.
     */
    private final Map<ModuleType, Class<? extends AbstractModule>> moduleClasses = new HashMap<>();
    private EventStatusSheet eventStatusSheet;
    private String unreadMsgsCount;
    private String unreadMeetingsCount;
    private JSONObject colors;
    private JSONArray menu;
    private boolean useBeacons = false;
    private String eventName = "";
    /**
     * Stays false unless the server reply contains linkIsExternalWebBrowser.
     */
    Boolean linkExternalWebBrowser = false;

    public DashboardHelper() {
        moduleClasses.put(ModuleType.ABOUT, About.class);
        moduleClasses.put(ModuleType.ATTENDEES, Attendees.class);
        moduleClasses.put(ModuleType.CONTACT, Contact.class);
        moduleClasses.put(ModuleType.CUSTOM_IMAGE, CustomImage.class);
        moduleClasses.put(ModuleType.CUSTOM_TEXT, CustomText.class);
        moduleClasses.put(ModuleType.FEEDBACK, FeedBack.class);
        moduleClasses.put(ModuleType.LOCALITY, Locality.class);
        moduleClasses.put(ModuleType.MESSAGES, Messages.class);
        moduleClasses.put(ModuleType.MESSAGES_ADMIN, AdminMessages.class);
        moduleClasses.put(ModuleType.PROGRAMME, Programme.class);
        moduleClasses.put(ModuleType.QUESTIONS, QuestionsModule.class);
        moduleClasses.put(ModuleType.VOTING, Voting.class);
        moduleClasses.put(ModuleType.VOTING_ADMIN, AdminVote.class);
        moduleClasses.put(ModuleType.MEETINGS, Meetings.class);
        moduleClasses.put(ModuleType.QR_ADMIN, AdminQR.class);
        moduleClasses.put(ModuleType.QR_CODE, QRCodeModule.class);
        moduleClasses.put(ModuleType.CONVERSATIONS, Conversations.class);
    }

    public List<AbstractModule> getModules() {
        return modulesList;
    }

    public EventStatusSheet getEventStatusSheet() {
        return eventStatusSheet;
    }

    public JSONObject getColors() {
        return colors;
    }

    public JSONArray getMenu() {
        return menu;
    }

    public String getUnreadMsgsCount() {
        return unreadMsgsCount;
    }

    public String getUnreadMeetingsCount() {
        return unreadMeetingsCount;
    }

    public Boolean getLinkExternalWebBrowser() {
        return linkExternalWebBrowser;
    }

    public boolean isUsingBeacons() {
        return useBeacons;
    }

    public String getEventName() {
        // The name is read from the About module, not from the eventName field; it is empty when
        // no About module has been parsed.
        AbstractModule module = findModule(ModuleType.ABOUT);
        return module == null ? "" : ((About) module).getName();
    }

    public boolean loadDashboard(Context context, String tokenID, String eventId) {
        // GET request to the jsonUrl resource plus "/events/" plus eventId, sent with the token
        // and no body.
        String result = new JSONSendAndReceive().sendAndReceive(context.getResources().getString(R.string.jsonUrl) + "/events/" + eventId, tokenID, null, "GET", context);
        // A null or empty reply returns false without changing any state.
        if (result != null && !result.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                // Each getter here throws JSONException when its key is missing, which sends
                // control to the catch and returns false; values already assigned before that
                // point stay set.
                unreadMsgsCount = jsonObj.getString("unread_messages_count");
                unreadMeetingsCount = jsonObj.getString("unread_meetings_count");
                colors = jsonObj.getJSONObject("colors");
                useBeacons = jsonObj.getBoolean("useBeacons");
                JSONObject dashboard = jsonObj.getJSONObject("dashboard");
                menu = jsonObj.getJSONArray("menu");
                JSONObject offlineMenu = jsonObj.getJSONObject("offline");
                // The status strip is decoded before the modules are parsed.
                parseEventStatusSheet(jsonObj);
                parseDashboard(dashboard);
                // Needs an About module in the list; without one the next line throws and the
                // method returns false through the catch.
                About about = (About) findModule(ModuleType.ABOUT);
                about.setLocalityModule((Locality) findModule(ModuleType.LOCALITY));

                // The offline file is handled only when both read and write storage permissions
                // are granted; otherwise that step is skipped and the load still succeeds.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                    try {
                        parseAndProcessOffline(offlineMenu, about.getName(), context);
                    } catch (Exception e) {
                        Log.e(getClass().getName(), e.getMessage());
                    }
                }
                if (jsonObj.has("linkIsExternalWebBrowser")) {
                    linkExternalWebBrowser = jsonObj.getBoolean("linkIsExternalWebBrowser");
                }
                return true;
            } catch (Exception e) {
                Log.e(getClass().getName(), e.getMessage());
                // Even after a failure, About and Locality are linked if both were parsed before
                // the error.
                About about = (About) findModule(ModuleType.ABOUT);
                Locality locality = (Locality) findModule(ModuleType.LOCALITY);
                if (about != null && locality != null)
                    about.setLocalityModule(locality);
                return false;
            }
        }
        return false;
    }

    public List<AbstractModule> parseDashboard(JSONObject jsonObj) {
        // A missing array comes back as null and is skipped by iterateJSONArray.
        JSONArray before = getJSONArray(jsonObj, "before");
        JSONArray during = getJSONArray(jsonObj, "during");
        JSONArray after = getJSONArray(jsonObj, "after");
        // The order fixes module positions. With 2 "before" items and 3 "during" items, the first
        // "after" item gets position 5.
        iterateJSONArray(before);
        iterateJSONArray(during);
        iterateJSONArray(after);
        return modulesList;
    }

    public void parseAndProcessOffline(JSONObject offlineObj, String moduleName, Context context) throws JSONException {
        // Server timestamp of the offline file, compared below with the timestamp embedded in the
        // local file name.
        String timeFromServer = offlineObj.getString("change_unixtime");
        // Keeps only files in the app's external files directory whose names start with moduleName
        // followed by an underscore.
        File[] listFile = context.getExternalFilesDir(null).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name.startsWith(moduleName.concat("_"))) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // With no local copy, the file is downloaded as moduleName_time; DownloadTask appends
        // ".pdf".
        if (listFile == null || listFile.length == 0) {
            String url = offlineObj.getString("url");
            String fileName = moduleName.concat("_").concat(timeFromServer);
            new DownloadTask(url, fileName, context).execute();
        }
        for (int i = 0; i < listFile.length; i++) {
            File file = listFile[i];
            if (file.getName().startsWith(moduleName)) {
                // Takes the text between the last underscore and the last dot, so "Fair_120.pdf"
                // gives "120".
                String timeFromFileName = file.getName().substring(file.getName().lastIndexOf("_") + 1, file.getName().lastIndexOf("."));
                // Both values must parse as int, or Integer.valueOf throws and the caller logs the
                // error. A server time of 150 against a file time of 120 deletes the file and
                // downloads again; an equal or older server time keeps the file.
                if (Integer.valueOf(timeFromServer) > Integer.valueOf(timeFromFileName)) {
                    file.delete();
                    String url = offlineObj.getString("url");
                    String fileName = moduleName.concat("_").concat(timeFromServer);
                    // The download runs asynchronously, so this method returns before the new file
                    // is written.
                    new DownloadTask(url, fileName, context).execute();
                } else {
                    continue;
                }
            }
        }
    }

    private void parseEventStatusSheet(JSONObject jsonObj) throws IOException, JSONException {
        // The strip arrives as JSON text inside a string field, which Jackson then decodes.
        String value = jsonObj.getString("dashboard_bottom_strip");
        Log.i("Event status sheet: ", value);
        eventStatusSheet = objectMapper.readValue(value, EventStatusSheet.class);
    }

    private void getDashboardItemFromJson(JSONObject jsonObj) throws Exception {
        ModuleType moduleType = ModuleType.getByCode(jsonObj.getString("type"));
        // When the type code maps to no ModuleType, the item is dropped.
        if (moduleType != null) {
            AbstractModule data = createDashboardModule(moduleClasses.get(moduleType), moduleType, jsonObj);
            // The position is the list size before adding, which matches the module's index in the
            // list.
            data.setPosition(modulesList.size());
            modulesList.add(data);
            // Message modules and answer modules are sorted right after they are parsed.
            if(data instanceof Messages) {
                ((Messages) data).sortMessages();
            } else if(data instanceof AAnswerModule) {
                ((AAnswerModule) data).sortQuestions();
            }
        }
    }

    /**
     * Returns null, after logging, when the key is missing or does not hold an array.
     */
    private JSONArray getJSONArray(JSONObject main, String tagName) {
        try {
            return main.getJSONArray(tagName);
        } catch (JSONException e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
        return null;
    }

    /**
     * A failing item is logged, and the items after it are still parsed.
     */
    private void iterateJSONArray(JSONArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    getDashboardItemFromJson(jsonArray.getJSONObject(i));
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }
            }
        }
    }

    /**
     * Returns the first module of the given type and ignores custom module ids.
     */
    private AbstractModule findModule(ModuleType moduleType) {
        for (AbstractModule module : modulesList) {
            if (module.getModuleType() == moduleType) {
                return module;
            }
        }
        return null;
    }

    /**
     * A non-custom module matches on type alone; a custom module must also have an equal custom
     * module id.
     */
    public AbstractModule findModule(ModuleType moduleType, Long custom_module_id) {
        for (AbstractModule module : modulesList) {
            if (module.getModuleType() == moduleType) {
                if (!(module instanceof ACustomModule) || ((ACustomModule) module).getCustom_module_id().equals(custom_module_id)) {
                    return module;
                }
            }
        }
        return null;
    }

    /**
     * With no mapped class the item becomes an EmptyModule typed EMPTY. Otherwise Jackson maps the
     * whole item object into clazz.
     */
    protected <T extends AbstractModule> AbstractModule createDashboardModule(Class<T> clazz, ModuleType moduleType, JSONObject jsonRootObject) throws IOException {
        AbstractModule module;
        if (clazz == null) {
            module = new EmptyModule();
            module.setModuleType(ModuleType.EMPTY);
        } else {
            module = objectMapper.readValue(jsonRootObject.toString(), clazz);
            // The type comes from the looked-up ModuleType and replaces anything Jackson set.
            module.setModuleType(moduleType);
        }
        return module;
    }

    /**
     * Streams the URL into a ".pdf" file named fileName in the app's external files directory.
     * Errors are logged and leave no file behind; the result is always null.
     */
    public class DownloadTask extends AsyncTask<Void, Void, String> {

        private String url;
        String fileName;
        Context context;

        public DownloadTask(String url, String fileName, Context context) {
            this.url = url;
            this.fileName = fileName;
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... urls) {
            URL url;
            InputStream in = null;
            DataInputStream dis = null;
            FileOutputStream output = null;
            try {
                // The local url shadows the field of the same name; it is built from the field's
                // string.
                url = new URL(this.url);
                in = url.openStream();
                dis = new DataInputStream(in);

                // Copies in 1 KB chunks; the loop ends when read returns -1 (or 0).
                byte[] data = new byte[1024];
                int length;
                // Uses the name parseAndProcessOffline searches for, and the ".pdf" suffix
                // supplies the dot its timestamp parsing needs.
                File file = new File(context.getExternalFilesDir(null), fileName + ".pdf");
                // createNewFile returns false when the file already exists; FileOutputStream then
                // writes over it from the start.
                file.createNewFile();
                output = new FileOutputStream(file);
                while ((length = dis.read(data)) > 0) {
                    output.write(data, 0, length);
                }
            } catch (MalformedURLException mue) {
                // A malformed URL fails before any file is created.
                Log.e("SYNC getUpdate", "malformed url error", mue);
            } catch (IOException ioe) {
                Log.e("SYNC getUpdate", "io error", ioe);
                // A partly written file would carry the current time and never be fetched again.
                new File(context.getExternalFilesDir(null), fileName + ".pdf").delete();
            } catch (SecurityException se) {
                Log.e("SYNC getUpdate", "security error", se);
            } finally {
                // Runs whether or not the copy succeeded; errors while closing are only logged.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (dis != null) {
                        dis.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException ioe) {
                    Log.e(getClass().getName(), ioe.getMessage());
                }
            }
            return null;
        }
    }
}
