/*
 * Lists meetings in two tabs, active and archived. processResult deserializes a Meetings object
 * with Jackson and fills the adapter from the list of the selected tab. The tab listener refills
 * the adapter from the same stored meetings when the tab changes. Two local broadcast receivers,
 * registered in onCreate and unregistered in onDestroy, change unread flags, message counts or the
 * list itself in place. They then call notifyDataSetChanged. Receivers and processResult use tabs
 * and adapter, which exist only after onCreateView. A row click opens DetailMeetingActivity with
 * the MeetingItem, and the floating button asks the host to switch to the attendees module.
 */
package cz.vellarel.simplyevents.fragment.module.firstlevel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.adapter.MeetingsViewAdapter;
import cz.vellarel.simplyevents.activity.event.module.ModuleFragmentListener;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMeetingActivity;
import cz.vellarel.simplyevents.pojo.dashboard.ModuleType;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.pojo.meeting.Meetings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MeetingListFragment extends AFirstLvlModuleFragment {

    public static final String EXTRA_MEETING_ITEM_ID = "extra_meeting_item_id";
    public static final String EXTRA_MEETING_ITEM = "extra_meeting_item";
    /**
     * This key is also registered as a broadcast action name in onCreate, not only used as an
     * extra.
     */
    public static final String EXTRA_MEETING_STATUS_UPDATE = "extra_meeting_status_update";

    private FloatingActionButton newMeetingFab;
    /**
     * It starts empty so the tab listener has an object to read before any result. Its lists may
     * be null, which the tab listener checks.
     */
    private Meetings meetings = new Meetings();
    private MeetingsViewAdapter adapter;
    /**
     * These are final so the same receiver instances registered in onCreate are the ones removed
     * in onDestroy.
     */
    private final MeetingsUpdateReceiver meetingsUpdateReceiver = new MeetingsUpdateReceiver();
    private final MeetingMessagesUpdateReceiver meetingMessagesUpdateReceiver = new MeetingMessagesUpdateReceiver();
    private TabLayout tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creation, read-state and status broadcasts all go to meetingsUpdateReceiver. Message
        // counters go to the second receiver.
        IntentFilter inputFilter = new IntentFilter("action_meeting_update");
        inputFilter.addAction("action_meeting_read");
        inputFilter.addAction(EXTRA_MEETING_STATUS_UPDATE);
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(meetingsUpdateReceiver, inputFilter);

        IntentFilter messagesInputFilter = new IntentFilter("action_meeting_message_received");
        messagesInputFilter.addAction("action_meeting_message_read");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(meetingMessagesUpdateReceiver, messagesInputFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration is skipped when the fragment is already detached from its activity.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(meetingsUpdateReceiver);
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(meetingMessagesUpdateReceiver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View meetingsTab = inflater.inflate(R.layout.meetings, container, false);

        // The adapter starts empty. Rows arrive through processResult, a tab switch or a pushed
        // meeting.
        adapter = new MeetingsViewAdapter(getActivity(), new ArrayList<MeetingItem>());

        ListView listView = meetingsTab.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemListener());
        swipeRefreshLayout.addView(meetingsTab);

        newMeetingFab = meetingsTab.findViewById(R.id.new_meeting_fab);
        // The host activity must implement ModuleFragmentListener, otherwise the cast fails on
        // click.
        newMeetingFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ModuleFragmentListener) getActivity()).replaceModule(ModuleType.ATTENDEES);
            }
        });

        tabs = meetingsTab.findViewById(R.id.tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clear, refill and notify are done together, so switching tabs never shows rows
                // from both lists.
                adapter.clear();
                // Tab 0 is active meetings. Any other position shows the archived list.
                if (tab.getPosition() == 0) {
                    if (meetings.getActiveMeetings() != null)
                        adapter.addAll(meetings.getActiveMeetings());
                } else {
                    if (meetings.getArchivedMeetings() != null)
                        adapter.addAll(meetings.getArchivedMeetings());
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // setElevation exists from Lollipop on. Zero removes the toolbar shadow above the tab
        // strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mListener.getToolbar().setElevation(0);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only at the very top of the list. That means item 0
                // is first and its top is not above the list edge. A top of -12 disables it, and
                // an empty list counts as top 0.
                int topRowVerticalPosition = listView.getChildCount() == 0 ?
                        0 : listView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
            public void onScrollStateChanged(AbsListView view, int scrollState) {}
        });

        return view;
    }

    @Override
    public void initFromPushMessage(){
        // This path is used when opened from a push. The JSON comes from the "meeting_list_json"
        // extra, and a missing extra is ignored by processResult.
        String result = getActivity().getIntent().getStringExtra("meeting_list_json");
        processResult(result);
    }

    @Override
    protected String getModuleUrl() {
        return super.getModuleUrl() + "meetings";
    }

    @Override
    protected void processResult(String result) {
        if(result != null && !result.equals("")){
            ObjectMapper objectMapper = new ObjectMapper();

            try {
                // The whole Meetings object is replaced, so receivers and tab switches use the new
                // lists from now on.
                meetings = objectMapper.readValue(result, Meetings.class);
                if(tabs.getSelectedTabPosition() == 0) {
                    // If the selected tab's list is null, the adapter keeps its current rows.
                    if(meetings.getActiveMeetings() != null) {
                        adapter.clear();
                        adapter.addAll(meetings.getActiveMeetings());
                    }
                } else {
                    if(meetings.getArchivedMeetings() != null) {
                        adapter.clear();
                        adapter.addAll(meetings.getArchivedMeetings());
                    }
                }
            } catch (IOException ioe) {
                // readValue throws before assignment, so on failure the previous meetings stay in
                // place.
                Log.e("MeetingListFragment", ioe.getMessage());
            }
        }

    }

    private class MeetingsUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_meeting_update")) {
                // A pushed meeting counts as unread and active, and shows only in the active tab.
                // getActiveMeetings must be non-null here.
                MeetingItem item = (MeetingItem) intent.getSerializableExtra(EXTRA_MEETING_ITEM);
                if (item != null) {
                    item.setUnread(true);
                    if (tabs.getSelectedTabPosition() == 0) {
                        // On the archived tab the item is not shown, but it is still added to the
                        // model below, so switching to tab 0 displays it.
                        adapter.add(item);
                        adapter.notifyDataSetChanged();
                    }
                    meetings.getActiveMeetings().add(item);
                }
            } else if (intent.getAction().equals("action_meeting_read")) {
                // Both lists are searched, and there is no break, so every item with a matching id
                // is marked read.
                String meetingId = intent.getStringExtra(EXTRA_MEETING_ITEM_ID);
                List<MeetingItem> items = new ArrayList<>();
                items.addAll(meetings.getActiveMeetings());
                items.addAll(meetings.getArchivedMeetings());
                for (MeetingItem item : items) {
                    if (item.getId().equals(meetingId)) {
                        item.setUnread(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (intent.getAction().equals(MeetingListFragment.EXTRA_MEETING_STATUS_UPDATE)){
                // A status change reloads the whole list through the inherited loadData instead of
                // patching it.
                loadData();
            }
        }
    }

    /**
     * Keeps each meeting's message counter in step with chat broadcasts, in either list, matching
     * items by id.
     */
    private class MeetingMessagesUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_meeting_message_received")) {
                String meetingId = intent.getStringExtra(EXTRA_MEETING_ITEM_ID);
                List<MeetingItem> items = new ArrayList<>();
                items.addAll(meetings.getActiveMeetings());
                items.addAll(meetings.getArchivedMeetings());
                for (MeetingItem item : items) {
                    if (item.getId().equals(meetingId)) {
                        // Each broadcast adds exactly one, so two broadcasts for one id raise the
                        // count by two.
                        item.setMessages(item.getMessages() + 1);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (intent.getAction().equals("action_meeting_message_read")) {
                String meetingId = intent.getStringExtra(EXTRA_MEETING_ITEM_ID);
                List<MeetingItem> items = new ArrayList<>();
                items.addAll(meetings.getActiveMeetings());
                items.addAll(meetings.getArchivedMeetings());
                for (MeetingItem item : items) {
                    if (item.getId().equals(meetingId)) {
                        // Reading the messages resets the counter to zero rather than subtracting.
                        item.setMessages(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (id != AdapterView.INVALID_ROW_ID) {
                // The row id is used as the adapter index, so this relies on the adapter's ids
                // matching positions.
                MeetingItem item = (MeetingItem) parent.getAdapter().getItem((int) id);
                // The host's common intent carries the shared extras. Only the target class and
                // the meeting item are added here.
                Intent intent = mListener.getCommonIntent();
                intent.putExtra(EXTRA_MEETING_ITEM, item);
                intent.setClass(getActivity(), DetailMeetingActivity.class);
                startActivity(intent);
            }
        }
    }


}
