/*
 * Shared loading flow for module screens: onCreateView builds the common layout and ties
 * pull-to-refresh to loadData, loadData fetches jsonUrl plus getModuleUrl in LoadDataTask, and
 * onPostExecute hands the body to the subclass's processResult. The token comes from ARootFragment
 * and the event id from the arguments, both read in onCreate, so they are set before any load.
 */
package cz.vellarel.simplyevents.fragment.module.firstlevel;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.module.ModuleFragmentListener;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.fragment.ARootFragment;
import cz.vellarel.simplyevents.util.Utils;

/**
 * Base of the module fragments. Its view is module_common_layout, and subclasses add their own
 * layout into swipeRefreshLayout. The host starts the first load by calling loadData, or
 * initFromPushMessage when the screen was opened from a push, once the view exists.
 */
public abstract class AFirstLvlModuleFragment extends ARootFragment {

    /**
     * Argument key for the event id; getModuleUrl places its value in the request path.
     */
    public static final String ARG_EVENT_ID = "event_id";

    /**
     * Empty, never null, when the argument is absent. MessagesListFragment reads "" as the
     * all-events mode.
     */
    protected String eventID;
    /**
     * Null when the host does not implement ModuleFragmentListener.
     */
    protected ModuleFragmentListener mListener;
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ModuleFragmentListener) {
            mListener = (ModuleFragmentListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two-argument getString also returns "" when the key is present but maps to null.
        eventID = getArguments() != null ? getArguments().getString(ARG_EVENT_ID, "") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_common_layout, container, false);
        // The shared layout's extended button is hidden for every module screen built on this
        // class.
        view.findViewById(R.id.extended_button).setVisibility(View.GONE);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        Utils.setRefreshColors(swipeRefreshLayout);
        // A pull reruns the same load, so refresh and first load follow one path.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        return view;
    }

    /**
     * @return the module's path below jsonUrl; subclasses append their module name
     */
    protected String getModuleUrl() {
        // For eventID "42" this gives "/events/42/", which AttendeesFragment extends to
        // "/events/42/attendees"; an empty eventID yields "/events//".
        return "/events/" + eventID + "/";
    }

    /**
     * Loads the module URL in the background and passes the body, possibly a cached copy or null,
     * to processResult.
     */
    public void loadData() {
        // getContext and getString need the fragment attached, so calls must come after onAttach.
        new LoadDataTask(getContext()).execute(getString(R.string.jsonUrl) + getModuleUrl());
    }

    /**
     * Fills the fragment from the data a push put into the host's intent. By default it loads
     * from the server.
     */
    public void initFromPushMessage() {
        loadData();
    }

    protected abstract void processResult(String result);

    private class LoadDataTask extends AsyncTask<String, Void, String> {

        /**
         * The application context outlives the fragment, so the background call does not hold its
         * activity.
         */
        private final Context appContext;

        private LoadDataTask(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        protected void onPreExecute() {
            // The layout is null until onCreateView has run, so the spinner is shown only once it
            // exists.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }

        @Override
        protected String doInBackground(String... urls) {
            // The token field from ARootFragment is read on the background thread when the task
            // runs.
            return new JSONSendAndReceive().sendAndReceive(urls[0], token, null, "GET", appContext);
        }

        @Override
        protected void onPostExecute(String result) {
            // A fragment that left its host in the meantime has no views to fill.
            if (!isAdded()) {
                return;
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            processResult(result);
        }
    }
}
