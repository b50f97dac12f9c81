package cz.vellarel.simplyevents.activity.event.module.secondlevel;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.databinding.ModuleMeetingDetailBinding;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MeetingListFragment;
import cz.vellarel.simplyevents.pojo.User;
import cz.vellarel.simplyevents.pojo.meeting.MeetingDetail;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;

import java.io.IOException;

/**
 * Shows one meeting. It starts from the list's item ("extra_meeting_item") or, from a push, from
 * the pushed detail JSON ("second_lvl_module_id"), then loads the detail from the server. An unread
 * meeting is marked read; the invited user can accept or decline; the chat button opens the
 * meeting's chat.
 */
public class DetailMeetingActivity extends ASecondLevelModuleActivity {

    private ModuleMeetingDetailBinding binding;
    private MeetingItem meetingItem;
    private MeetingDetail meetingDetail;
    private String meetingId;

    /**
     * Returns an "action_meeting_read" broadcast intent for the meeting. Callers may change the
     * action, as the chat screens do for "action_meeting_message_read".
     */
    public static Intent createReadMeetingIntent(String meetingId, String eventId, String unreadMeetingsCount) {
        Intent intent = new Intent("action_meeting_read");
        intent.putExtra(MeetingListFragment.EXTRA_MEETING_ITEM_ID, meetingId);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        intent.putExtra(EXTRA_UNREAD_MEETINGS_COUNT, unreadMeetingsCount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleMeetingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.meeting_detail_title);

        meetingItem = (MeetingItem) getIntent().getSerializableExtra(MeetingListFragment.EXTRA_MEETING_ITEM);
        String pushedJson = getIntent().getStringExtra("second_lvl_module_id");
        if (pushedJson != null) {
            showDetail(pushedJson);
        }
        // A pushed meeting found in neither list has no item, so one is made for the chat screen.
        if (meetingItem == null) {
            meetingItem = new MeetingItem();
            meetingItem.setId(meetingDetail.getId());
        }
        meetingId = meetingItem.getId();

        if (meetingItem.isUnread()) {
            meetingItem.setUnread(false);
            new PostTask().execute("read");
            LocalBroadcastManager.getInstance(this).sendBroadcast(createReadMeetingIntent(meetingId, eventId, unreadMeetingsCount));
        }

        binding.btnAccept.setOnClickListener(v -> answer("accept"));
        binding.btnDecline.setOnClickListener(v -> answer("decline"));
        binding.meetingChat.setOnClickListener(v -> openChat());
        loadData();
    }

    /**
     * Reloads when coming back, as the chat may have changed the message count.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    private void loadData() {
        new LoadDataTask().execute();
    }

    private void answer(String action) {
        if (checkInternetAccess()) {
            new PostTask().execute(action);
        } else {
            Toast.makeText(this, R.string.cannot_send_data_msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void openChat() {
        // Nothing is opened before a detail has been shown, since the chat needs it.
        if (meetingDetail == null) {
            return;
        }
        Intent intent = new Intent(this, ChatMeetingActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        intent.putExtra(EXTRA_UNREAD_MEETINGS_COUNT, unreadMeetingsCount);
        intent.putExtra("second_lvl_module_id", meetingItem);
        intent.putExtra("extra_meeting_detail", meetingDetail);
        startActivity(intent);
    }

    /**
     * Shows a MeetingDetail JSON. Null, unparsable or id-less input, such as an error body,
     * leaves the screen as it is.
     */
    private void showDetail(String json) {
        if (json == null || json.equals("")) {
            return;
        }
        try {
            MeetingDetail detail = mapper.readValue(json, MeetingDetail.class);
            if (detail.getId() == null) {
                return;
            }
            meetingDetail = detail;
        } catch (IOException e) {
            Log.e("DetailMeetingActivity", e.getMessage());
            return;
        }
        showPerson(meetingDetail.getFrom(), binding.meetingOrganizerPersonName, binding.meetingOrganizerPersonCompany,
                binding.meetingOrganizerPersonJob, binding.meetingOrganizerPersonImg);
        showPerson(meetingDetail.getTo(), binding.meetingSecondPersonName, binding.meetingSecondPersonCompany,
                binding.meetingSecondPersonJob, binding.meetingSecondPersonImg);
        binding.meetingDay.setText(meetingDetail.getDate());
        binding.meetingTime.setText(meetingDetail.getTime());
        binding.meetingPlace.setText(meetingDetail.getPlace());
        binding.meetingIntroduction.setText(meetingDetail.getMessage());

        String status = meetingDetail.getStatus();
        binding.status.setText("accepted".equals(status) ? R.string.meeting_accepted
                : "declined".equals(status) ? R.string.meeting_declined : R.string.meeting_pending);
        // Only the invited user answers, and only while the meeting waits for the answer.
        int answerVisibility = meetingDetail.isCanAnswer() && "pending".equals(status) ? View.VISIBLE : View.GONE;
        binding.btnAccept.setVisibility(answerVisibility);
        binding.acceptBtnLabel.setVisibility(answerVisibility);
        binding.btnDecline.setVisibility(answerVisibility);
        binding.declineBtnLabel.setVisibility(answerVisibility);

        String messages = meetingDetail.getMessages();
        binding.meetingMessageBadge.setText(messages);
        binding.meetingMessageBadge.setVisibility(messages == null || messages.equals("0") ? View.GONE : View.VISIBLE);
    }

    private void showPerson(User user, TextView name, TextView company, TextView job, ImageView image) {
        if (user == null) {
            return;
        }
        name.setText(user.getName() + " " + user.getSurname());
        company.setText(user.getCompany());
        job.setText(user.getJob());
        Glide.with(this).load(user.getPhotoURL()).placeholder(R.drawable.account_avatar).dontAnimate().into(image);
    }

    private class LoadDataTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String url = getString(R.string.jsonUrl) + "/meetings/" + meetingId;
            return new JSONSendAndReceive().sendAndReceive(url, token, null, "GET", getApplicationContext());
        }

        @Override
        protected void onPostExecute(String result) {
            if (!isDestroyed()) {
                showDetail(result);
            }
        }
    }

    /**
     * Posts "read", "accept" or "decline" to the meeting. An accepted answer reloads this screen
     * and the meeting list, since the meeting may move to another tab.
     */
    private class PostTask extends AsyncTask<String, Void, Boolean> {

        private String action;

        @Override
        protected Boolean doInBackground(String... params) {
            action = params[0];
            String url = getString(R.string.jsonUrl) + "/meetings/" + meetingId + "/" + action;
            int code = new JSONSendAndReceive().send(url, token, null, "POST", getApplicationContext()).responseCode;
            return code >= 200 && code < 300;
        }

        @Override
        protected void onPostExecute(Boolean done) {
            if (done && !action.equals("read")) {
                LocalBroadcastManager.getInstance(DetailMeetingActivity.this)
                        .sendBroadcast(new Intent(MeetingListFragment.EXTRA_MEETING_STATUS_UPDATE));
                if (!isDestroyed()) {
                    loadData();
                }
            }
        }
    }
}
