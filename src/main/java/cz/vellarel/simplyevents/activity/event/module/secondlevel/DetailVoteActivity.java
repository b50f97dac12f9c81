/*
 * Shows one vote passed in the launching intent, loads its answers from the server into a
 * single-choice list, and submits the checked answer. onCreate builds the views, applies the
 * closed-vote lock, then starts LoadDataTask, whose result reaches getListOfAnswers on the UI
 * thread. getListOfAnswers refills the adapter and installs the vote button's listener. saveVoting
 * posts the choice, reports it through a local broadcast on the first vote and through the
 * activity result, then finishes.
 */
package cz.vellarel.simplyevents.activity.event.module.secondlevel;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.type.TypeFactory;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.adapter.AnswerViewAdapter;
import cz.vellarel.simplyevents.comunicator.ExecutorPost;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.pojo.module.Answer;
import cz.vellarel.simplyevents.pojo.module.Vote;
import cz.vellarel.simplyevents.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailVoteActivity extends ASecondLevelModuleActivity {

    /**
     * The vote being shown; saveVoting changes its text and voted flag and returns it in the
     * result intent.
     */
    private Vote vote;

    private EditText otherText;

    private Button voteButton;

    public static final String ACTION_VOTED = "cz.vellarel.simplyevents.VOTED";

    private AnswerViewAdapter answerAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_vote_detail);

        // Callers must put a Vote under this key; if the extra is missing, vote is null and the
        // next calls on it throw.
        vote = (Vote) getIntent().getSerializableExtra("second_lvl_module_id");

        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        Utils.setRefreshColors(swipeRefreshLayout);

        ((TextView) findViewById(R.id.name)).setText(vote.getName());
        ((TextView) findViewById(R.id.desc)).setText(vote.getDesc());

        otherText = findViewById(R.id.otherText);
        otherText.setText(vote.getOtherText());

        // The free-text field is made visible only for votes that accept other answers, but its
        // text is sent with every vote.
        if (vote.isSupportOthers()) {
            otherText.setVisibility(View.VISIBLE);
        }

        answerAdapter = new AnswerViewAdapter(this, new ArrayList<Answer>());

        listView = findViewById(R.id.listView);
        listView.setAdapter(answerAdapter);

        voteButton = findViewById(R.id.voteButton);

        // Must run after voteButton and listView are assigned, because a closed vote disables
        // both.
        handleAlreadySave(vote);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // First load; a swipe gesture runs the same load again.
        loadData();
    }

    /**
     * For a closed vote, shows a notice that cannot be cancelled and disables voting; open votes
     * are left as they are. The button stays disabled even after getListOfAnswers later attaches a
     * click listener to it.
     */
    public void handleAlreadySave(final Vote vote) {
        if (vote.getClosed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.infoTitle);
            builder.setMessage(getResources().getString(R.string.voteClosed)).setCancelable(false);
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

            voteButton.setEnabled(false);
            voteButton.setText(getResources().getText(R.string.closed));
            listView.setEnabled(false);
        }
    }

    /**
     * Starts the background fetch. When checkInternetAccess reports no connection, the spinner is
     * stopped here at once, because the request can then at best return a cached body.
     */
    private void loadData() {
        new LoadDataTask().execute();
        if (!checkInternetAccess()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A null or empty body leaves the list and the button listener as they were, so the button
     * does nothing until a load succeeds. A parse failure is only printed.
     */
    private void getListOfAnswers(String json) {
        if (json != null && !json.equals("")) {
            try {
                final List<Answer> answers = mapper.readValue(json, TypeFactory.defaultInstance().constructCollectionType(List.class, Answer.class));
                answerAdapter.clear();
                answerAdapter.addAll(answers);
                answerAdapter.notifyDataSetChanged();

                // check the first already selected answer
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).isSelected()) {
                        listView.setItemChecked(i, true);
                        break;
                    }
                }

                // save vote
                voteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = listView.getCheckedItemPosition();
                        // If no row is checked, a hint is shown instead of submitting.
                        if(listView.getCheckedItemCount() != 0){
                            // A repeated vote asks for confirmation first; answering "No" changes
                            // nothing.
                            if (vote.getVoted()) {
                                new AlertDialog.Builder(DetailVoteActivity.this)
                                        .setMessage(R.string.already_voted_msg)
                                        .setNegativeButton(R.string.no, null)
                                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                saveVoting(answers, position);
                                            }
                                        }).create().show();
                            } else {
                                saveVoting(answers, position);
                            }
                        }else{
                            Toast.makeText(DetailVoteActivity.this, getString(R.string.no_vote_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * position indexes answers, which has the same order as the adapter rows because the adapter
     * was filled from this list.
     */
    private void saveVoting(List<Answer> answers, final int position) {
        // Relies on position being a checked, valid row, which the caller has already ensured.
        String answerId = answers.get(position).getUid();
        ExecutorPost executor = new ExecutorPost(getApplicationContext());

        JSONObject param = new JSONObject();
        String text = otherText.getText().toString();
        try {
            param.put("otherText", text);
        } catch (JSONException ignore) {

        }
        // Sends {"otherText": text} to answers/<uid>/vote. The local vote's text is updated right
        // after the request is handed to ExecutorPost.
        executor.execute(getResources().getString(R.string.jsonUrl) + "/answers/" + answerId + "/vote", token, param.toString());
        vote.setOtherText(text);

        Intent intent = new Intent(ACTION_VOTED);
        intent.putExtra("second_lvl_module_id", vote);
        // Only the first vote is broadcast; a changed vote is reported only through the result
        // intent set below.
        if (!vote.getVoted()) {
            vote.setVoted(true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Fetches the vote's answers off the UI thread and hands the raw body to getListOfAnswers.
     */
    private class LoadDataTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }

        @Override
        protected String doInBackground(String... urls) {
            // Sends a GET to votes/<uid>/answers with the inherited token; the urls argument is
            // ignored. On a network error, JSONSendAndReceive returns the last cached body for
            // this URL, or null.
            return new JSONSendAndReceive().sendAndReceive(getResources().getString(R.string.jsonUrl) + "/votes/" + vote.getUid() + "/answers", token, null, "GET", getApplicationContext());

        }

        @Override
        protected void onPostExecute(String json) {
            // Runs on the UI thread, so the adapter, list and button listener can be changed here.
            getListOfAnswers(json);
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
