/*
 * Hosts the signed-in user's event list inside a navigation drawer and swaps it for fragments
 * chosen from the drawer. The token is read once in onCreate and reused for the list request, for
 * the fragments' arguments and for the detail intent. LoadEventsTask fills the shared events list
 * on the main thread and tells EventsAdapter to redraw. The event list view and the fragments
 * share one container: the list is hidden while a fragment sits there and shown again when the
 * fragment is removed. Name edits made elsewhere arrive as a local broadcast and refresh the
 * drawer header.
 */
package cz.vellarel.simplyevents.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.DashboardActivity;
import cz.vellarel.simplyevents.activity.event.module.ModuleFragmentListener;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ASecondLevelModuleActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.databinding.EventsBinding;
import cz.vellarel.simplyevents.databinding.EventsListItemEventBinding;
import cz.vellarel.simplyevents.databinding.NavigationDrawerBinding;
import cz.vellarel.simplyevents.databinding.NavigationViewHeaderBinding;
import cz.vellarel.simplyevents.fragment.ARootFragment;
import cz.vellarel.simplyevents.fragment.ProfileFragment;
import cz.vellarel.simplyevents.fragment.module.firstlevel.AFirstLvlModuleFragment;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MessagesListFragment;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's events. A tapped event opens its dashboard. The drawer switches between the
 * events, the messages of all events and the profile; its header shows the user's name and e-mail.
 */
public class EventsActivity extends AppCompatActivity implements ModuleFragmentListener {

    /**
     * The action of the local broadcast that nameChangedReceiver listens for; its extras are
     * "name" and "surname".
     */
    public static final String ACTION_NAME_CHANGED = "cz.vellarel.simplyevents.activity.NAME_CHANGED";

    /**
     * The drawer shell with its toolbar, its title view and base_container; the event list and the
     * fragments are both placed inside it.
     */
    private NavigationDrawerBinding binding;
    /**
     * The event list view, attached inside base_container; showScreen toggles its visibility
     * instead of removing it.
     */
    private EventsBinding eventsBinding;
    private NavigationViewHeaderBinding headerBinding;
    private String token;
    /**
     * Written only in LoadEventsTask.onPostExecute and read by EventsAdapter, both on the main
     * thread, so the list and the adapter never disagree mid-update.
     */
    private final List<JSONObject> events = new ArrayList<>();
    private final EventsAdapter adapter = new EventsAdapter();

    /**
     * ProfileEditActivity sends the edited "name" and "surname"; it also stores them.
     */
    private final BroadcastReceiver nameChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra arrives as null, which showName turns into an empty part.
            showName(intent.getStringExtra("name"), intent.getStringExtra("surname"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = Utils.getUserToken(this);
        binding = NavigationDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // The toolbar's own title is hidden because onTitleChanged copies every title into
        // binding.title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // Brings the hamburger icon in line with the drawer's current open or closed state.
        toggle.syncState();

        // Passing true attaches the list to base_container at once, the same container that
        // showScreen later fills with fragments.
        eventsBinding = EventsBinding.inflate(getLayoutInflater(), binding.baseContainer, true);
        eventsBinding.listView.setLayoutManager(new LinearLayoutManager(this));
        eventsBinding.listView.setAdapter(adapter);
        eventsBinding.noEvent.setText(R.string.no_events);
        eventsBinding.noEvent.setVisibility(View.GONE);
        Utils.setRefreshColors(eventsBinding.swipeRefreshEvents);
        // A pull-to-refresh reruns the full load, and onPostExecute stops the spinner.
        eventsBinding.swipeRefreshEvents.setOnRefreshListener(() -> new LoadEventsTask().execute());

        // Passing false leaves the header unattached, because addHeaderView attaches it.
        headerBinding = NavigationViewHeaderBinding.inflate(getLayoutInflater(), binding.navigation, false);
        binding.navigation.addHeaderView(headerBinding.getRoot());
        SharedPreferences prefs = getSharedPreferences("cz.vellarel.simplyevents.user", MODE_PRIVATE);
        // "user_name" holds the e-mail that LoginActivity stored, so the e-mail row reads this
        // key.
        headerBinding.email.setText(prefs.getString("user_name", ""));
        showName(prefs.getString("name", ""), prefs.getString("surname", ""));
        binding.navigation.inflateMenu(R.menu.drawer_menu);
        binding.navigation.setNavigationItemSelectedListener(item -> {
            showScreen(item.getItemId());
            binding.drawerLayout.closeDrawers();
            return true;
        });
        // This registration is undone in onDestroy, so a destroyed activity stops getting name
        // updates.
        LocalBroadcastManager.getInstance(this).registerReceiver(nameChangedReceiver, new IntentFilter(ACTION_NAME_CHANGED));

        // The all-events message list loads once its view exists.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                // The false flag passed below limits this callback to fragments this manager holds
                // directly, not their children. Every first-level module fragment shown here loads
                // its data this way, because showScreen itself never starts a load.
                if (f instanceof AFirstLvlModuleFragment) {
                    ((AFirstLvlModuleFragment) f).loadData();
                }
            }
        }, false);

        // Goes through onTitleChanged, which copies the title into the drawer's title view.
        setTitle(R.string.events_act_title);
        // The first load; the progress view stays visible until onPostExecute hides it.
        new LoadEventsTask().execute();
        // The attendee detail's call and the dashboard's offline file need these; asked once the
        // user is signed in.
        if (savedInstanceState == null) {
            // Asked only on a fresh start, not again after a rotation or other recreation.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(nameChangedReceiver);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Guards calls that arrive before onCreate has inflated the layout.
        if (binding != null) {
            binding.title.setText(title);
        }
    }

    private void showName(String name, String surname) {
        // A null part becomes empty, so a name of "Jan" with a null surname shows "Jan " and never
        // the text "null".
        headerBinding.name.setText((name == null ? "" : name) + " " + (surname == null ? "" : surname));
    }

    /**
     * Shows the event list, or puts the all-events messages or the profile over it.
     */
    private void showScreen(int itemId) {
        FragmentManager fm = getSupportFragmentManager();
        // Whatever fragment currently sits over the list, or null while the list itself is
        // showing.
        Fragment current = fm.findFragmentById(R.id.base_container);
        if (itemId == R.id.nav_events) {
            if (current != null) {
                // The event list is a plain view, not a fragment, so going back to it means
                // removing the fragment and making the view visible again.
                fm.beginTransaction().remove(current).commit();
            }
            eventsBinding.getRoot().setVisibility(View.VISIBLE);
            setTitle(R.string.events_act_title);
            return;
        }
        Bundle args = new Bundle();
        // Both fragments read the token from their arguments.
        args.putString(ARootFragment.ARG_TOKEN, token);
        Fragment fragment;
        if (itemId == R.id.nav_all_messages) {
            // An empty event id is the all-events mode.
            args.putString(AFirstLvlModuleFragment.ARG_EVENT_ID, "");
            fragment = new MessagesListFragment();
        } else {
            // Any drawer item other than events and all messages opens the profile.
            fragment = new ProfileFragment();
        }
        fragment.setArguments(args);
        eventsBinding.getRoot().setVisibility(View.GONE);
        // replace drops any fragment already in the container, so at most one fragment covers the
        // list.
        fm.beginTransaction().replace(R.id.base_container, fragment).commit();
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    /**
     * The all-events message detail needs only the token; the message names its event.
     */
    @Override
    public Intent getCommonIntent() {
        return new Intent().putExtra(ASecondLevelModuleActivity.EXTRA_TOKEN, token);
    }

    /**
     * Only the all-events message list is hosted here, and it never asks for another module.
     */
    @Override
    public void replaceModule(ModuleType moduleType) {
    }

    /**
     * GETs jsonUrl/events: a JSON array of events with id, name, place, date_from, date_to and
     * logo_url.
     */
    private class LoadEventsTask extends AsyncTask<Void, Void, String> {

        /**
         * Captured on the main thread when the task is created, so the background request uses the
         * application context rather than the activity.
         */
        private final Context appContext = getApplicationContext();

        @Override
        protected String doInBackground(Void... unused) {
            // The result is the raw body, or null when there is no answer; onPostExecute handles
            // both.
            return new JSONSendAndReceive().sendAndReceive(appContext.getString(R.string.jsonUrl) + "/events", token, null, "GET", appContext);
        }

        @Override
        protected void onPostExecute(String result) {
            // The answer can arrive after the activity is gone, when its views must not be
            // touched.
            if (isDestroyed()) {
                return;
            }
            // Cleared first so that a refresh replaces the list instead of appending to it.
            events.clear();
            // No answer, or a refusal such as {"error": ...}, shows no events.
            try {
                // If a later element is not an object, getJSONObject throws and only the events
                // before it stay. For example, [ev1, ev2, 5] shows ev1 and ev2.
                JSONArray array = new JSONArray(result == null ? "[]" : result);
                for (int i = 0; i < array.length(); i++) {
                    events.add(array.getJSONObject(i));
                }
            } catch (JSONException e) {
                Log.e(EventsActivity.class.getSimpleName(), e.getMessage());
            }
            adapter.notifyDataSetChanged();
            // The "no events" text appears only when nothing was parsed, whether the list was
            // empty or the request failed.
            eventsBinding.noEvent.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
            eventsBinding.eventsListProgress.setVisibility(View.GONE);
            // Stops the pull-to-refresh spinner, whether this load came from a pull or from
            // onCreate.
            eventsBinding.swipeRefreshEvents.setRefreshing(false);
        }
    }

    private class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.Holder> {

        private class Holder extends RecyclerView.ViewHolder {
            private final EventsListItemEventBinding row;

            private Holder(EventsListItemEventBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(EventsListItemEventBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject event = events.get(position);
            // optString returns "" for a missing key, so a row never throws on a field the server
            // left out.
            String from = event.optString("date_from");
            String to = event.optString("date_to");
            holder.row.eventHeading.setText(event.optString("name"));
            // A one-day event, where date_from equals date_to, shows its date once, as "D, place";
            // otherwise the row reads "D1 - D2, place".
            holder.row.eventDate.setText((from.equals(to) ? from : from + " - " + to) + ", " + event.optString("place"));
            String logoUrl = event.optString("logo_url");
            if (!logoUrl.isEmpty()) {
                Glide.with(EventsActivity.this).load(logoUrl).into(holder.row.eventLogo);
            }
            // The listener is set again on every bind, so a recycled row opens the event now bound
            // to it, using the id and name captured here.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(EventsActivity.this, DashboardActivity.class)
                    .putExtra(DashboardActivity.EXTRA_EVENT_ID, event.optString("id"))
                    .putExtra(DashboardActivity.EXTRA_EVENT_NAME, event.optString("name"))));
        }

        @Override
        public int getItemCount() {
            return events.size();
        }
    }
}
