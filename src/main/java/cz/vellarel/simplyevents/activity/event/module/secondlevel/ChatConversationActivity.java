/*
 * Shows one conversation's chat messages, lets the user post new ones and marks the conversation
 * read on the server. onCreate takes the MeetingItem from the intent, wires the list adapter and
 * send button, then either fills the list from JSON carried by a push intent or fetches it from
 * "/conversations/{id}/messages". A finished send and every local
 * "action_conversation_message_received" broadcast lead to loadData, whose LoadDataTask hands the
 * response to getDetailMeetingMessages; a fresh load does too. That method parses the response
 * with Jackson and replaces the adapter contents. The receiver is registered at the end of
 * onCreate and unregistered in onDestroy.
 */
package cz.vellarel.simplyevents.activity.event.module.secondlevel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.ObjectMapper;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.adapter.ChatAdapter;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.pojo.meeting.messages.MeetingMessages;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * token, titleView, eventId, unreadMeetingsCount and checkInternetAccess are not declared here and
 * come from the parent class.
 */
public class ChatConversationActivity extends ASecondLevelModuleActivity {

	private ListView listView;
	private ChatAdapter chatAdapter;
	private SwipeRefreshLayout swipeRefreshLayout;
	private EditText sendMessageEdit;
	private ImageView sendBtn;

	/**
	 * Its id goes into every request URL, so onCreate needs the "second_lvl_module_id" extra to be
	 * present.
	 */
	private MeetingItem meetingItem;

	private MeetingMessages meetingMessages;

	/**
	 * Created with the activity so the same instance is both registered and unregistered.
	 */
	private MessageUpdateReceiver messageUpdateReceiver = new MessageUpdateReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meeting_chat);
		meetingItem = (MeetingItem) getIntent().getSerializableExtra("second_lvl_module_id");
		swipeRefreshLayout = findViewById(R.id.swipe_refresh);
		listView = findViewById(R.id.listView);
		chatAdapter = new ChatAdapter(this, new ArrayList<>());
		listView.setAdapter(chatAdapter);
		sendMessageEdit = findViewById(R.id.send_message_edit);
		sendBtn = findViewById(R.id.send_btn);
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When offline nothing is sent, and the typed text stays in the box because it is
				// cleared only in the online branch.
				if (checkInternetAccess()) {
					new SendDataTask(sendMessageEdit.getText().toString()).execute();
					// Safe to clear at once because SendDataTask already copied the text in its
					// constructor.
					sendMessageEdit.setText("");
				} else swipeRefreshLayout.setRefreshing(false);
			}
		});

		// Fallback title. The messages, from a push below or from a load, replace it with the
		// conversation name when one is present.
		titleView.setText(getString(R.string.my_meetings));

		// The extra defaults to false, so an ordinary launch takes the network path.
		if (getIntent().getBooleanExtra("push_msg", false)) {
			initFromPushMessage();
		} else {
			// The read request and the message load run as separate tasks and do not wait for each
			// other.
			new ReadMessageTask(getApplicationContext(), token).execute(meetingItem.getId());
			loadData();
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(messageUpdateReceiver,
				new IntentFilter("action_conversation_message_received"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageUpdateReceiver);
	}

	private void sendReadBroadcast() {
		Intent intent = DetailMeetingActivity.createReadMeetingIntent(meetingItem.getId(), eventId, unreadMeetingsCount);
		intent.setAction("action_meeting_message_read");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * The task starts even when offline; the check only stops a refresh indicator that may be
	 * showing.
	 */
	private void loadData() {
		new LoadDataTask().execute();
		if (!checkInternetAccess()) swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Prefers the chat JSON delivered with the push and falls back to a network load when the
	 * extra is absent.
	 */
	private void initFromPushMessage() {
		new ReadMessageTask(getApplicationContext(), token).execute(meetingItem.getId());
		final String chatMessages = getIntent().getStringExtra("meeting_chat");
		if (chatMessages != null) getDetailMeetingMessages(chatMessages);
		else loadData();
	}

	/**
	 * A null or empty string is skipped, so a failed fetch leaves the current list and title as
	 * they are. A parse error is only logged, and a null dateBlocks or general part leaves the
	 * list or the title unchanged.
	 */
	private void getDetailMeetingMessages(String jsonString) {
		if (jsonString != null && !jsonString.equals("")) try {
			ObjectMapper mapper = new ObjectMapper();
			meetingMessages = mapper.readValue(jsonString, MeetingMessages.class);
			if (meetingMessages.getDateBlocks() != null) {
				// Clearing first makes a reload replace the shown messages instead of appending
				// duplicates.
				chatAdapter.clear();
				chatAdapter.addAll(meetingMessages.getDateBlocks());
				chatAdapter.notifyDataSetChanged();
			}
			if (meetingMessages.getGeneral() != null) titleView.setText(meetingMessages.getGeneral().getName());
		} catch (IOException e) {
			Log.e("ChatConversationActivity", e.getMessage());
		}
	}

	private void scrollMyListViewToBottom() {
		listView.setSelection(chatAdapter.getCount() - 1);
	}

	/**
	 * Runs the GET off the UI thread; onPostExecute then applies the result on the UI thread.
	 */
	private class LoadDataTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			JSONSendAndReceive jsonSendAndReceive = new JSONSendAndReceive();
			// For conversation id 42 the request goes to jsonUrl + "/conversations/42/messages".
			String url = getResources().getString(R.string.jsonUrl) + "/conversations/" + meetingItem.getId() + "/messages";
			return jsonSendAndReceive.sendAndReceive(url, token, null, "GET", getApplicationContext());
		}

		@Override
		protected void onPostExecute(String result) {
			getDetailMeetingMessages(result);
		}
	}

	private class SendDataTask extends AsyncTask<String, Void, String> {

		private String message;

		public SendDataTask(String message) {
			this.message = message;
		}

		@Override
		protected String doInBackground(String... params) {
			JSONSendAndReceive jsonSendAndReceive = new JSONSendAndReceive();
			String url = getResources().getString(R.string.jsonUrl) + "/conversations/" + meetingItem.getId() + "/messages";
			// Posts a body such as {"message":"Hi"}; if prepareJson failed it passes null as the
			// body.
			return jsonSendAndReceive.sendAndReceive(url, token, prepareJson(), "POST", getApplicationContext());
		}

		@Override
		protected void onPostExecute(String result) {
			// Reloads whatever the POST returned, so the list shows the server's copy, including
			// the new message.
			loadData();
		}

		private String prepareJson() {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("message", message);
				return jsonObject.toString();
			} catch (JSONException e) {
				Log.e(getClass().getSimpleName(), e.getMessage());
				return null;
			}
		}
	}

	/**
	 * Static and holding only the application context, so the running task keeps no reference to
	 * the activity.
	 */
	private static class ReadMessageTask extends AsyncTask<String, Void, Void> {
		private final Context appContext;
		private final String token;

		private ReadMessageTask(Context context, String token) {
			this.appContext = context.getApplicationContext();
			this.token = token;
		}

		@Override
		protected Void doInBackground(String... params) {
			// params[0] is the conversation id; the response is discarded and nothing in the UI
			// changes.
			String requestUrl = appContext.getString(R.string.jsonUrl) + "/conversations/" + params[0] + "/messages/read";
			new JSONSendAndReceive().send(requestUrl, token, null, "POST", appContext);
			return null;
		}
	}

	/**
	 * Any broadcast with the registered action triggers a full reload; the intent's extras are not
	 * read.
	 */
	private class MessageUpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadData();
		}
	}
}
