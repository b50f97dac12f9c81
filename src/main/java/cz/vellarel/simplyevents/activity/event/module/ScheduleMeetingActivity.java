package cz.vellarel.simplyevents.activity.event.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.module.secondlevel.ASecondLevelModuleActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.comunicator.Response;
import cz.vellarel.simplyevents.databinding.ListItemMeetingsNextAttendeeBinding;
import cz.vellarel.simplyevents.databinding.ModuleAttendeesPlanMeetingBinding;
import cz.vellarel.simplyevents.fragment.module.firstlevel.MeetingListFragment;
import cz.vellarel.simplyevents.pojo.User;
import cz.vellarel.simplyevents.util.TransactionTooLargeHelper;
import cz.vellarel.simplyevents.util.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plans a meeting with one attendee: the free days, times and places come from the server, the
 * user picks them, writes a message and may add more attendees who take meetings from the list the
 * previous screen stored in TransactionTooLargeHelper. A slot the server refuses shows the error
 * text and the free slots are loaded again.
 */
public class ScheduleMeetingActivity extends AppCompatActivity {

    private static final String EXTRA_NAME = "extra_name";
    private static final String EXTRA_SURNAME = "extra_surname";
    private static final String EXTRA_COMPANY = "extra_company";
    private static final String EXTRA_ROLE = "extra_role";
    private static final String EXTRA_ATTENDEE_ID = "extra_attendee_id";
    private static final String EXTRA_IS_PLACEHOLDER = "extra_is_placeholder";

    private ModuleAttendeesPlanMeetingBinding binding;
    private String token;
    private String eventId;
    private String attendeeId;
    private Slots slots;
    private List<User> otherAttendees;
    private final List<User> addedAttendees = new ArrayList<>();
    private final AddedAttendeesAdapter addedAdapter = new AddedAttendeesAdapter();

    public static Intent newIntent(Context context, String name, String surname, String company, String role,
                                   String attendeeId, boolean isPlaceholder, String eventId, String token) {
        Intent intent = new Intent(context, ScheduleMeetingActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_SURNAME, surname);
        intent.putExtra(EXTRA_COMPANY, company);
        intent.putExtra(EXTRA_ROLE, role);
        intent.putExtra(EXTRA_ATTENDEE_ID, attendeeId);
        intent.putExtra(EXTRA_IS_PLACEHOLDER, isPlaceholder);
        intent.putExtra(ASecondLevelModuleActivity.EXTRA_EVENT_ID, eventId);
        intent.putExtra(ASecondLevelModuleActivity.EXTRA_TOKEN, token);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleAttendeesPlanMeetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.schedule_meeting_title);

        // Only attendees that DetailAttendeeActivity offers to schedule with: not the user, nor one
        // without a meeting link.
        String usersName = getSharedPreferences("cz.vellarel.simplyevents.user", MODE_PRIVATE).getString("user_name", "");
        otherAttendees = new ArrayList<>();
        for (User user : TransactionTooLargeHelper.getInstance().getAndClearAttendees()) {
            if (!user.getMeetingLink().equals("") && !user.getEmail().equals(usersName)) {
                otherAttendees.add(user);
            }
        }
        Intent intent = getIntent();
        token = intent.getStringExtra(ASecondLevelModuleActivity.EXTRA_TOKEN);
        eventId = intent.getStringExtra(ASecondLevelModuleActivity.EXTRA_EVENT_ID);
        attendeeId = intent.getStringExtra(EXTRA_ATTENDEE_ID);
        binding.attendeeName.setText(intent.getStringExtra(EXTRA_NAME) + " " + intent.getStringExtra(EXTRA_SURNAME));
        binding.company.setText(intent.getStringExtra(EXTRA_COMPANY));
        binding.role.setText(intent.getStringExtra(EXTRA_ROLE));
        initAvatar(intent.getBooleanExtra(EXTRA_IS_PLACEHOLDER, false));

        binding.dayHeading.setText(R.string.schedule_day);
        binding.timeHeading.setText(R.string.schedule_time);
        binding.placeHeading.setText(R.string.schedule_place);
        binding.fullSlotErrorMsg.setText(R.string.meeting_slot_taken);
        binding.fullSlotErrorMsg.setVisibility(View.GONE);
        binding.impossibleMeetingTitle.setText(R.string.meeting_impossible_title);
        binding.impossibleMeetingDesc.setText(R.string.meeting_impossible_desc);
        setImpossibleVisibility(View.GONE);

        binding.daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // slots is null while a reload that failed shows the impossible note
                if (slots != null) binding.timeSpinner.setAdapter(createAdapter(slots.days.get(position).times));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.otherAttendees.setLayoutManager(new LinearLayoutManager(this));
        binding.otherAttendees.setAdapter(addedAdapter);
        // The button's frame holds its word too.
        ((View) binding.addAttendeesIc.getParent()).setVisibility(otherAttendees.isEmpty() ? View.GONE : View.VISIBLE);
        binding.addAttendeesIc.setOnClickListener(v -> chooseAttendee());
        binding.sendInviteBut.setOnClickListener(v -> sendInvitation());

        new LoadSlotsTask().execute();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Shows the image the attendee list stored as "attendee_img", or the tinted default avatar.
     */
    private void initAvatar(boolean isPlaceholder) {
        if (!isPlaceholder) {
            try (FileInputStream is = openFileInput("attendee_img")) {
                binding.attendeeAvatar.setImageBitmap(BitmapFactory.decodeStream(is));
                return;
            } catch (IOException ignore) {
            }
        }
        binding.attendeeAvatar.setColorFilter(ContextCompat.getColor(this, R.color.primaryColor));
    }

    private void setImpossibleVisibility(int visibility) {
        binding.impossibleMeetingContainer.setVisibility(visibility);
        binding.impossibleMeetingIc.setVisibility(visibility);
        binding.impossibleMeetingTitle.setVisibility(visibility);
        binding.impossibleMeetingDesc.setVisibility(visibility);
        binding.sendInviteBut.setEnabled(visibility != View.VISIBLE);
    }

    private ArrayAdapter<String> createAdapter(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                items == null ? new ArrayList<>() : items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Fills the spinners, or shows that no meeting is possible when there is no free day.
     */
    private void showSlots(String json) {
        slots = null;
        if (json != null && !json.equals("")) {
            try {
                slots = new ObjectMapper().readValue(json, Slots.class);
            } catch (IOException e) {
                Log.e("ScheduleMeetingActivity", e.getMessage());
            }
        }
        if (slots == null || slots.days == null || slots.days.isEmpty()) {
            setImpossibleVisibility(View.VISIBLE);
            return;
        }
        setImpossibleVisibility(View.GONE);
        List<String> dates = new ArrayList<>();
        for (Day day : slots.days) {
            dates.add(day.date);
        }
        binding.daySpinner.setAdapter(createAdapter(dates));
        binding.timeSpinner.setAdapter(createAdapter(slots.days.get(0).times));
        binding.placeSpinner.setAdapter(createAdapter(slots.places));
    }

    private void chooseAttendee() {
        final List<User> choices = new ArrayList<>(otherAttendees);
        choices.removeAll(addedAttendees);
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = choices.get(i).getName() + " " + choices.get(i).getSurname();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_attendee)
                .setItems(names, (dialog, which) -> {
                    addedAttendees.add(choices.get(which));
                    addedAdapter.notifyDataSetChanged();
                })
                .show();
    }

    /**
     * Sends the chosen slot. Nothing is sent without a chosen time or without a connection.
     */
    private void sendInvitation() {
        if (binding.timeSpinner.getSelectedItem() == null) {
            return;
        }
        if (!Utils.isInternetAvailable(this)) {
            Toast.makeText(this, R.string.cannot_send_data_msg, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("toUser", attendeeId);
            json.put("day", binding.daySpinner.getSelectedItem());
            json.put("time", binding.timeSpinner.getSelectedItem());
            json.put("place", binding.placeSpinner.getSelectedItem());
            json.put("message", binding.messageEdit.getText().toString());
            JSONArray others = new JSONArray();
            for (User user : addedAttendees) {
                others.put(user.getId());
            }
            json.put("otherUsers", others);
        } catch (JSONException e) {
            Log.e("ScheduleMeetingActivity", e.getMessage());
            return;
        }
        binding.fullSlotErrorMsg.setVisibility(View.GONE);
        binding.sendInviteBut.setEnabled(false);
        new SendInvitationTask().execute(json.toString());
    }

    private class LoadSlotsTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            binding.scheduleMetProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            String url = getString(R.string.jsonUrl) + "/events/" + eventId + "/meetingSlots/" + attendeeId;
            return new JSONSendAndReceive().sendAndReceive(url, token, null, "GET", getApplicationContext());
        }

        @Override
        protected void onPostExecute(String result) {
            if (isDestroyed()) {
                return;
            }
            binding.scheduleMetProgressbar.setVisibility(View.GONE);
            showSlots(result);
        }
    }

    /**
     * On success the meeting list reloads and the screen closes. A refused slot shows the error
     * text and the free slots are loaded again.
     */
    private class SendInvitationTask extends AsyncTask<String, Void, Response> {
        @Override
        protected void onPreExecute() {
            binding.scheduleMetProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Response doInBackground(String... params) {
            String url = getString(R.string.jsonUrl) + "/events/" + eventId + "/meetings";
            return new JSONSendAndReceive().send(url, token, params[0], "POST", getApplicationContext());
        }

        @Override
        protected void onPostExecute(Response response) {
            if (isDestroyed()) {
                return;
            }
            binding.scheduleMetProgressbar.setVisibility(View.GONE);
            binding.sendInviteBut.setEnabled(true);
            if (response.responseCode >= 200 && response.responseCode < 300) {
                Toast.makeText(ScheduleMeetingActivity.this, R.string.meeting_invitation_sent, Toast.LENGTH_SHORT).show();
                LocalBroadcastManager.getInstance(ScheduleMeetingActivity.this)
                        .sendBroadcast(new Intent(MeetingListFragment.EXTRA_MEETING_STATUS_UPDATE));
                finish();
            } else {
                binding.fullSlotErrorMsg.setVisibility(View.VISIBLE);
                new LoadSlotsTask().execute();
            }
        }
    }

    private class AddedAttendeesAdapter extends RecyclerView.Adapter<AddedAttendeesAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ListItemMeetingsNextAttendeeBinding row;

            Holder(ListItemMeetingsNextAttendeeBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListItemMeetingsNextAttendeeBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final User user = addedAttendees.get(position);
            holder.row.attendeeName.setText(user.getName() + " " + user.getSurname());
            holder.row.removeAttendeeIc.setOnClickListener(v -> {
                addedAttendees.remove(user);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return addedAttendees.size();
        }
    }

    /**
     * The free slots: days with their free times, and the meeting places.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static class Slots {
        public List<Day> days;
        public List<String> places;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static class Day {
        public String date;
        public List<String> times;
    }
}
