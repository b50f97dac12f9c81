/*
 * Shows server messages for one event or, when the inherited eventID is empty, for all events. The
 * empty id switches the title, the URL, an adapter flag and the detail activity opened on click.
 * processResult parses a JSON array into List<Message>, keeps it in messages and copies it into
 * the adapter. A local broadcast receiver, registered in onCreate and removed in onDestroy, marks
 * a stored message read in place. It reloads the list when a new message arrives for the current
 * event.
 */
package cz.vellarel.simplyevents.fragment.module.firstlevel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.AllMessagesDetailActivity;
import cz.vellarel.simplyevents.activity.adapter.ServerMessageViewAdapter;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailMessageActivity;
import cz.vellarel.simplyevents.pojo.module.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessagesListFragment extends AFirstLvlModuleFragment {

    private ServerMessageViewAdapter adapter;
    private final MessagesUpdateReceiver messagesUpdateReceiver = new MessagesUpdateReceiver();
    /**
     * This is the parsed list that the receiver searches by uid. The adapter holds its own copy of
     * the elements.
     */
    private List<Message> messages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the read and the received actions go to the one receiver, which tells them apart by
        // action.
        IntentFilter inputFilter = new IntentFilter("cz.vellarel.simplyevents.activity.MESSAGE_READ");
        inputFilter.addAction("cz.vellarel.simplyevents.activity.MESSAGE_RECEIVED");
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(messagesUpdateReceiver, inputFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View messagesListView = inflater.inflate(R.layout.module_message_list_fragment, container, false);

        // The third argument is true in all-messages mode, when eventID is empty.
        adapter = new ServerMessageViewAdapter(getActivity(), new ArrayList<Message>(), eventID.equals(""));

        ListView listView =  messagesListView.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemListener());

        swipeRefreshLayout.addView(messagesListView);
        if(eventID.equals("")) {
            getActivity().setTitle(R.string.all_messages_act_title);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(messagesUpdateReceiver);
    }

    @Override
    protected String getModuleUrl() {
        if(eventID.equals("")) {
            // In all-messages mode the path is the fixed "/messages" instead of the event-scoped
            // base path.
            return "/" + "messages";
        } else {
            return super.getModuleUrl() + "messages";
        }
    }

    @Override
    public void initFromPushMessage(){
        // This path is used when opened from a push, with the list JSON taken from the
        // "message_list_json" extra.
        String result = getActivity().getIntent().getStringExtra("message_list_json");
        processResult(result);
    }

    @Override
    protected void processResult(String result){
        if(result != null && !result.equals("")){
            ObjectMapper objectMapper = new ObjectMapper();

            try {
                // constructCollectionType builds the List<Message> type, so each array element
                // becomes a Message rather than a generic map.
                messages = objectMapper.readValue(result,
                        TypeFactory.defaultInstance().constructCollectionType(List.class, Message.class));

                adapter.clear();
                adapter.addAll(messages);
            } catch (IOException ioe) {
                // On a parse error, messages and the adapter keep their previous contents.
                Log.e("MessagesListFragment", ioe.getMessage());
            }
        }
    }

    private class MessagesUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "cz.vellarel.simplyevents.activity.MESSAGE_READ":
                    String msgId = intent.getStringExtra("msg_id");
                    if (msgId != null) {
                        for (Message msg : messages) {
                            // The uid is compared through String.valueOf, so a uid of 42 matches
                            // the extra "42". The loop stops at the first match.
                            if (String.valueOf(msg.getUid()).equals(msgId)) {
                                msg.setStatus("read");
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                case "cz.vellarel.simplyevents.activity.MESSAGE_RECEIVED":
                    // The match is plain equality with eventID, so in all-messages mode only an
                    // empty event_id triggers a reload.
                    String eventIdMsg = intent.getStringExtra("event_id");
                    // reload the list when a new message for this event arrives
                    if(eventIdMsg.equals(eventID)) {
                        loadData();
                    }
                    break;
            }
        }
    }

    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (id != AdapterView.INVALID_ROW_ID) {
                Message item = (Message) parent.getAdapter().getItem((int) id);
                Intent intent = mListener.getCommonIntent();
                // Without a common intent from the host, a fresh intent is built. Its class is
                // overwritten just below either way.
                if (intent == null) {
                    intent = new Intent(getContext(), DetailMessageActivity.class);
                }
                // The whole Message object is passed under this key, not just its id.
                intent.putExtra("second_lvl_module_id", item);

                // The detail screen depends on mode: all-messages opens AllMessagesDetailActivity,
                // otherwise DetailMessageActivity.
                if(eventID.equals("")) {
                    intent.setClass(getActivity(), AllMessagesDetailActivity.class);
                } else {
                    intent.setClass(getActivity(), DetailMessageActivity.class);
                }
                startActivity(intent);
            }
        }
    }
}
