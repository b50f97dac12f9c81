/*
 * Shows a meeting's chat, posts new messages and marks the meeting's messages read, using the same
 * flow as the conversation screen but against "/meetings/{id}" endpoints. Besides the MeetingItem
 * it reads a MeetingDetail from the intent: the detail's id is used for the read request, and its
 * message count decides whether other screens are told about the read. On a push launch only the
 * JSON carried in the intent is shown, with no fallback fetch. Later reloads come from finished
 * sends and local "action_meeting_message_received" broadcasts, and each one replaces the list
 * contents.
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
import cz.vellarel.simplyevents.pojo.meeting.MeetingDetail;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.pojo.meeting.messages.MeetingMessages;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMeetingActivity extends ASecondLevelModuleActivity {

	public final static String MEETING_ID = "meeting_id";

	public final static String CHAT_ACTIVITY_STATUS = "chat_activity_status";

	public final static String ACTIVITY_STATE_PREFS = "activity_state_prefs";

	private ListView listView;

	private ChatAdapter chatAdapter;

	private SwipeRefreshLayout swipeRefreshLayout;

	private EditText sendMessageEdit;

	private ImageView sendBtn;

	private MeetingItem meetingItem;

	/**
	 * Read from the "extra_meeting_detail" extra; onCreate dereferences it on both paths, so the
	 * extra must be present.
	 */
	private MeetingDetail meetingDetail;

	private MeetingMessages meetingMessages;

	/**
	 * One instance is kept so onDestroy unregisters exactly the receiver onCreate registered.
	 */
	private MessageUpdateReceiver messageUpdateReceiver = new MessageUpdateReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meeting_chat);
		meetingItem = (MeetingItem) getIntent().getSerializableExtra("second_lvl_module_id");
		meetingDetail = (MeetingDetail) getIntent().getSerializableExtra("extra_meeting_detail");
		swipeRefreshLayout = findViewById(R.id.swipe_refresh);
		listView = findViewById(R.id.listView);
		chatAdapter = new ChatAdapter(this, new ArrayList<>());
		listView.setAdapter(chatAdapter);
		sendMessageEdit = findViewById(R.id.send_message_edit);
		sendBtn = findViewById(R.id.send_btn);
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Offline taps leave the typed text in place and only stop the refresh indicator.
				if (checkInternetAccess()) {
					new SendDataTask(sendMessageEdit.getText().toString()).execute();
					// Clearing is safe because the message text was already passed to the task.
					sendMessageEdit.setText("");
				} else swipeRefreshLayout.setRefreshing(false);
			}
		});

		if (getIntent().getBooleanExtra("push_msg", false)) {
			initFromPushMessage();
		} else {
			// Marks the meeting chat read on the server, as the push path does.
			new ReadMessageTask(getApplicationContext(), token).execute(meetingDetail.getId());
			loadData();
			// The count arrives as a string, and a non-numeric value throws NumberFormatException.
			// Other screens are told about the read only when something was unread.
			if (Integer.parseInt(meetingDetail.getMessages()) > 0) sendReadBroadcast();
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(messageUpdateReceiver,
				new IntentFilter("action_meeting_message_received"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageUpdateReceiver);
	}

	private void sendReadBroadcast() {
		// The intent carries the meeting id, event id and unread count under the
		// "action_meeting_message_read" action, for receivers in the same process.
		Intent intent = DetailMeetingActivity.createReadMeetingIntent(meetingItem.getId(), eventId, unreadMeetingsCount);
		intent.setAction("action_meeting_message_read");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * The load is started whatever the connectivity; the check only ends the refresh animation.
	 */
	private void loadData() {
		new LoadDataTask().execute();
		if (!checkInternetAccess()) swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * If the push carried no "meeting_chat" extra, getDetailMeetingMessages gets null and the list
	 * stays empty until a broadcast or send triggers loadData.
	 */
	private void initFromPushMessage() {
		new ReadMessageTask(getApplicationContext(), token).execute(meetingDetail.getId());
		final String chatMessages = getIntent().getStringExtra("meeting_chat");
		getDetailMeetingMessages(chatMessages);
	}

	/**
	 * Null or empty input, a parse failure or a null dateBlocks leave the current list untouched.
	 * Unlike the conversation screen, the title is never changed here.
	 */
	private void getDetailMeetingMessages(String jsonString) {
		if (jsonString != null && !jsonString.equals("")) try {
			ObjectMapper mapper = new ObjectMapper();
			meetingMessages = mapper.readValue(jsonString, MeetingMessages.class);
			if (meetingMessages.getDateBlocks() != null) {
				// Replacing rather than appending keeps repeated reloads from duplicating
				// messages.
				chatAdapter.clear();
				chatAdapter.addAll(meetingMessages.getDateBlocks());
				chatAdapter.notifyDataSetChanged();
			}
		} catch (IOException e) {
			Log.e("ChatMeetingActivity", e.getMessage());
		}
	}

	private void scrollMyListViewToBottom() {
		listView.setSelection(chatAdapter.getCount() - 1);
	}

	private class LoadDataTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			JSONSendAndReceive jsonSendAndReceive = new JSONSendAndReceive();
			// For meeting id 7 this requests jsonUrl + "/meetings/7/messages".
			String url = getResources().getString(R.string.jsonUrl) + "/meetings/" + meetingItem.getId() + "/messages";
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
			String url = getResources().getString(R.string.jsonUrl) + "/meetings/" + meetingItem.getId() + "/messages";
			// prepareJson builds {"message": text}; on a JSONException it returns null and the
			// POST goes out without a body.
			return jsonSendAndReceive.sendAndReceive(url, token, prepareJson(), "POST", getApplicationContext());
		}

		@Override
		protected void onPostExecute(String result) {
			// The list is refreshed from the server after every send, whatever the POST returned.
			loadData();
		}

		/**
		 * Returns null only when JSONObject.put throws, after logging the error.
		 */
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
	 * Keeps only the application context and token, so it does not hold the activity while the
	 * request runs.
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
			// params[0] is the meeting id to mark read; send returns nothing that is used.
			String requestUrl = appContext.getString(R.string.jsonUrl) + "/meetings/" + params[0] + "/messages/read";
			new JSONSendAndReceive().send(requestUrl, token, null, "POST", appContext);
			return null;
		}
	}

	/**
	 * Reacts to the action alone and reloads the whole message list.
	 */
	private class MessageUpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadData();
		}
	}
}
