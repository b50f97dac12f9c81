/*
 * Shows the votes of one custom module as a list and opens a detail screen for the tapped vote.
 * The module id comes from the fragment arguments and builds the URL that the base class fetches,
 * and the JSON reply handed to processResult replaces the adapter's contents. Each vote keeps the
 * list index it was parsed at, so when the detail screen returns a result, the edited vote is put
 * back into the same row and marked as voted.
 */
package cz.vellarel.simplyevents.fragment.module.firstlevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.adapter.VoteViewAdapter;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.DetailVoteActivity;
import cz.vellarel.simplyevents.pojo.dashboard.Voting;
import cz.vellarel.simplyevents.pojo.module.Vote;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoteListFragment extends AFirstLvlModuleFragment {

    /**
     * Bundle key for the custom module id; both factories write it and onCreate reads it back from
     * getArguments().
     */
    private static final String CUSTOM_MODULE_ID = "custom_module_id";
    /**
     * Tags the detail-screen launch so that onActivityResult reacts only to that screen's result.
     */
    private static final int REQUEST_CODE = 1;
    private Long customModuleId;
    private VoteViewAdapter adapter;

    /**
     * Stores the given Voting's custom module id under CUSTOM_MODULE_ID in args and returns a new
     * fragment.
     */
    public static VoteListFragment newInstance(Bundle args, Voting voting) {
        args.putLong(CUSTOM_MODULE_ID, voting.getCustom_module_id());
        return new VoteListFragment();
    }

    /**
     * Same as the Voting overload, but takes the id directly.
     */
    public static VoteListFragment newInstance(Bundle args, Long customModuleId) {
        args.putLong(CUSTOM_MODULE_ID, customModuleId);
        return new VoteListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getLong yields 0 when the key is absent, and getModuleUrl then builds its URL
        // with that 0.
        customModuleId = getArguments().getLong(CUSTOM_MODULE_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching so that it can be added to the swipe-refresh layout that
        // super.onCreateView set up.
        View voteListLayout = inflater.inflate(R.layout.module_vote_list, container, false);
        ListView listView = voteListLayout.findViewById(R.id.listView);
        listView.setOnItemClickListener(new ItemListener());
        // The adapter starts empty; processResult fills it once the module data has been fetched.
        adapter = new VoteViewAdapter(getActivity(), new ArrayList<Vote>());
        listView.setAdapter(adapter);
        swipeRefreshLayout.addView(voteListLayout);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            Toast.makeText(getActivity(), getString(R.string.voted), Toast.LENGTH_SHORT).show();
            Vote vote = (Vote) data.getSerializableExtra("second_lvl_module_id");
            if (vote != null) {
                // The returned vote carries the index processResult gave it. A vote opened from
                // row 2 removes the item at 2 and inserts the returned object at 2, so the order
                // of the other rows stays the same.
                adapter.remove(adapter.getItem(vote.getPosition()));
                adapter.insert(vote, vote.getPosition());
                // Set after insertion on the object the adapter now holds, so the redraw below
                // shows it as voted.
                vote.setVoted(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected String getModuleUrl() {
        // For module id 7 this gives the base URL followed by "votes/7".
        return super.getModuleUrl() + "votes/" + customModuleId;
    }

    @Override
    protected void processResult(String result) {
        List<Vote> votes = new ArrayList<>();
        // A null or empty reply leaves the current list as it is.
        if (result != null && !result.equals("")) {
            try {
                JSONArray all = new JSONArray(result);
                for (int i = 0; i < all.length(); i++) {
                    Vote vote = new Vote();
                    JSONObject jsonObj = (JSONObject) all.get(i);
                    vote.setUid(jsonObj.getLong("uid"));
                    vote.setName(jsonObj.getString("name"));
                    vote.setEventID(jsonObj.getString("eventID"));
                    vote.setDesc(jsonObj.getString("desc"));
                    vote.setClosed(jsonObj.getBoolean("closed"));
                    vote.setVoted(jsonObj.getBoolean("voted"));
                    vote.setSupportOthers(jsonObj.getBoolean("supportOthers"));
                    vote.setOtherText(jsonObj.getString("otherText"));
                    // The adapter index that onActivityResult later uses to find this row again.
                    vote.setPosition(i);

                    // Optional key; when it is absent the Vote keeps its own default.
                    if (jsonObj.has("linkIsExternalWebBrowser")) {
                        vote.setLinkIsExternalWebBrowser(jsonObj.getBoolean("linkIsExternalWebBrowser"));
                    }
                    votes.add(vote);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            adapter.clear();
            adapter.addAll(votes);
        }
    }

    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Rows that report no valid id are ignored.
            if (id == AdapterView.INVALID_ROW_ID) return;
            // The row id is used as the index into the adapter.
            Vote vote = (Vote) parent.getAdapter().getItem((int) id);

            Intent intent = mListener.getCommonIntent();
            // The same extra key is read back in onActivityResult when the detail screen finishes.
            intent.putExtra("second_lvl_module_id", vote);
            intent.setClass(getActivity(), DetailVoteActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

}
