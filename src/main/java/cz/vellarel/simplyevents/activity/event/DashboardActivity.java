/*
 * Shows one event's modules as a tappable list, with the user's status text above it.
 * LoadDashboardTask fills a fresh DashboardHelper in the background and then swaps it in, together
 * with the filtered modules list, on the main thread. openModule reads that current helper to tell
 * the module screen the unread meeting count and whether meetings and conversations exist. A
 * module is tappable only when its type is in MODULES_WITH_SCREEN.
 */
package cz.vellarel.simplyevents.activity.event;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.module.ModuleActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ASecondLevelModuleActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailAttendeeActivity;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ProgrammeDayItemActivity;
import cz.vellarel.simplyevents.databinding.DashboardBinding;
import cz.vellarel.simplyevents.helper.DashboardHelper;
import cz.vellarel.simplyevents.pojo.dashboard.AbstractModule;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.dashboard.Voting;
import cz.vellarel.simplyevents.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dashboard of one event: its module names and the user's status strip. A module that has a
 * screen opens ModuleActivity, the programme its day screen.
 */
public class DashboardActivity extends AppCompatActivity {

    /**
     * EventsActivity fills these two extras when an event row is tapped.
     */
    public static final String EXTRA_EVENT_ID = "event_id";
    public static final String EXTRA_EVENT_NAME = "event_name";

    /**
     * The module types that have a screen: the programme's own, the others in ModuleActivity.
     */
    public static final List<ModuleType> MODULES_WITH_SCREEN = Arrays.asList(ModuleType.PROGRAMME, ModuleType.LOCALITY,
            ModuleType.MEETINGS, ModuleType.MESSAGES, ModuleType.VOTING, ModuleType.ATTENDEES);

    private DashboardBinding binding;
    private String token;
    private String eventId;
    /**
     * Replaced wholesale by each finished load, so openModule always reads the latest dashboard.
     */
    private DashboardHelper dashboardHelper = new DashboardHelper();
    /**
     * The helper's modules without EMPTY ones, rebuilt on each load and read by ModulesAdapter.
     */
    private final List<AbstractModule> modules = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token comes from preferences, not the intent, and is passed on to every module
        // screen.
        token = Utils.getUserToken(this);
        eventId = getIntent().getStringExtra(EXTRA_EVENT_ID);
        setContentView(R.layout.activity_toolbar);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra(EXTRA_EVENT_NAME));
        // The dashboard is attached inside the content frame that activity_toolbar provides.
        binding = DashboardBinding.inflate(getLayoutInflater(), findViewById(R.id.content_frame), true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ModulesAdapter());
        Utils.setRefreshColors(binding.swipeRefresh);
        binding.swipeRefresh.setOnRefreshListener(() -> new LoadDashboardTask().execute());
        // The first load; the progress view stays visible until onPostExecute hides it.
        new LoadDashboardTask().execute();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes the screen, which returns to the event list below it.
        finish();
        return true;
    }

    private void openModule(AbstractModule module) {
        // These extras are shared by every module screen. Each has-flag is true only when the
        // helper finds a module of that type.
        Intent intent = new Intent(this, ModuleActivity.class)
                .putExtra(ASecondLevelModuleActivity.EXTRA_TOKEN, token)
                .putExtra(ASecondLevelModuleActivity.EXTRA_EVENT_ID, eventId)
                .putExtra(ASecondLevelModuleActivity.EXTRA_UNREAD_MEETINGS_COUNT, dashboardHelper.getUnreadMeetingsCount())
                .putExtra(DetailAttendeeActivity.EXTRA_HAS_MEETINGS, dashboardHelper.findModule(ModuleType.MEETINGS, null) != null)
                .putExtra(DetailAttendeeActivity.EXTRA_HAS_CONVERSATIONS, dashboardHelper.findModule(ModuleType.CONVERSATIONS, null) != null)
                .putExtra(ModuleActivity.EXTRA_MODULE_TYPE, module.getModuleType())
                .putExtra(ModuleActivity.EXTRA_MODULE_NAME, module.getName());
        // The programme goes to its day screen, which builds its own intent from these extras and
        // the module text.
        if (module.getModuleType() == ModuleType.PROGRAMME) {
            startActivity(ProgrammeDayItemActivity.newIntent(intent, this, module.getModuleText(), module.getName()));
            return;
        }
        if (module instanceof Voting) {
            // Only voting modules carry a custom module id, passed as a long.
            intent.putExtra(ModuleActivity.EXTRA_CUSTOM_MODULE_ID, module.getCustom_module_id().longValue());
        }
        startActivity(intent);
    }

    /**
     * Loads the dashboard into a new helper, because parseDashboard appends to its module list.
     * Modules parsed before a failure are shown too.
     */
    private class LoadDashboardTask extends AsyncTask<Void, Void, DashboardHelper> {

        @Override
        protected DashboardHelper doInBackground(Void... unused) {
            // The new helper is filled off the main thread and becomes visible only in
            // onPostExecute, so the screen never reads a half-filled one.
            DashboardHelper helper = new DashboardHelper();
            helper.loadDashboard(getApplicationContext(), token, eventId);
            return helper;
        }

        @Override
        protected void onPostExecute(DashboardHelper helper) {
            // The answer can arrive after the screen is gone, when its views must not be touched.
            if (isDestroyed()) {
                return;
            }
            dashboardHelper = helper;
            modules.clear();
            for (AbstractModule module : helper.getModules()) {
                // EMPTY modules are parsed but never listed.
                if (module.getModuleType() != ModuleType.EMPTY) {
                    modules.add(module);
                }
            }
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            // With no status sheet the status text is cleared rather than left over from an
            // earlier load.
            binding.statusText.setText(helper.getEventStatusSheet() == null ? "" : helper.getEventStatusSheet().getText());
            binding.dbProgress.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private class ModulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain text views built in code, with no layout file.
            TextView row = new TextView(DashboardActivity.this);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The padding is in pixels, so it looks smaller on denser screens.
            row.setPadding(32, 32, 32, 32);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AbstractModule module = modules.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(module.getName());
            // A module is enabled and clickable only if its type has a screen.
            boolean hasScreen = MODULES_WITH_SCREEN.contains(module.getModuleType());
            row.setEnabled(hasScreen);
            // A null listener clears any listener left on a recycled row.
            row.setOnClickListener(hasScreen ? v -> openModule(module) : null);
        }

        @Override
        public int getItemCount() {
            return modules.size();
        }
    }
}
