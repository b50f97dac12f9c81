/*
 * Shows the profile of one event attendee and offers ways to contact them, schedule a meeting or
 * start a conversation. onCreate reads the module flags and the other attendees, then findViews
 * binds the widgets and initViews fills them from the User passed in the intent. initButtons wires
 * each contact button through initButton, which hides the button when there is nothing to show.
 * The meeting screen and the conversation task reuse the attendee's id, name, surname, avatar flag
 * and the inherited eventId and token.
 */
package cz.vellarel.simplyevents.activity.event.module.secondlevel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.event.module.ScheduleMeetingActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.pojo.User;
import cz.vellarel.simplyevents.pojo.meeting.MeetingItem;
import cz.vellarel.simplyevents.util.TransactionTooLargeHelper;
import cz.vellarel.simplyevents.util.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailAttendeeActivity extends ASecondLevelModuleActivity {

    /**
     * Intent keys; the two public ones are set by callers, the rest by getNewIntent.
     */
    private static final String EXTRA_IS_PLACEHOLDER = "extra_is_placeholder";
    private static final String EXTRA_ATTENDEE = "extra_attendee";
    private static final String EXTRA_OTHER_ATTENDEES = "OTHER_ATTENDEES";
    public static final String EXTRA_HAS_CONVERSATIONS = "extra_has_conversations";
    public static final String EXTRA_HAS_MEETINGS = "extra_has_meetings";


    private ImageView profileImgV;
    private TextView fullNameV;
    private TextView companyV;
    private TextView roleV;
    private TextView introV;
    private FloatingActionButton smsFab;
    private FloatingActionButton callFab;
    private FloatingActionButton emailFab;
    private FloatingActionButton webFab;
    private FloatingActionButton twitterFab;
    private FloatingActionButton linkedinFab;
    /**
     * Read in initImage and later forwarded to the meeting screen, so initImage must run before
     * the schedule button is used.
     */
    private boolean isAvatarPlaceholder;
    /**
     * Set in initViews and reused by the schedule click and by StartConversation.
     */
    private String attendeeID;
    private String name;
    private String surname;
    private Button scheduleB;
    private Button startConversationB;
    private boolean hasConversationModule;
    private boolean hasMeetingsModule;
    /**
     * Filled from TransactionTooLargeHelper rather than from intent extras; the shown attendee is
     * removed from it in initViews.
     */
    private List<User> otherAttendees = new ArrayList<>();
    private TextView linkedinLabel;
    private TextView smsLabel;
    private TextView callLabel;
    private TextView emailLabel;
    private TextView webLabel;
    private TextView twitterLabel;

    /**
     * Returns intent with specific attendee and flag if a placeholder avatar should be shown.
     *
     * @param context           current context
     * @param intent            intent
     * @param attendee          attendee to be shown
     * @param isPlaceholder     flag indicating if the placeholder avatar should be shown instead of
     *                          the stored attendee image. {@code TRUE} if so.
     * @return  new Intent
     */
    public static Intent getNewIntent(Context context, Intent intent, User attendee, boolean isPlaceholder) {
        // Reuses the caller's intent, so extras already on it, such as the module flags, reach
        // this activity as well.
        intent.setClass(context, DetailAttendeeActivity.class);
        intent.putExtra(EXTRA_ATTENDEE, attendee);
        intent.putExtra(EXTRA_IS_PLACEHOLDER, isPlaceholder);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_attendees_detail);
        // The helper clears its list on read, so the schedule click must store the list again
        // before leaving.
        otherAttendees = TransactionTooLargeHelper.getInstance().getAndClearAttendees();

        hasConversationModule = getIntent().getBooleanExtra(EXTRA_HAS_CONVERSATIONS, false);
        hasMeetingsModule = getIntent().getBooleanExtra(EXTRA_HAS_MEETINGS, false);

        // setContentView must come first so findViewById finds the widgets, and the views must be
        // bound before initViews writes to them.
        findViews();
        initViews();
    }

    /**
     * Finds necessary views.
     */
    private void findViews() {
        profileImgV = findViewById(R.id.profile_img);
        fullNameV = findViewById(R.id.full_name);
        companyV = findViewById(R.id.company_name);
        roleV = findViewById(R.id.job_title);
        introV = findViewById(R.id.about_user_info);
        smsFab = findViewById(R.id.sms_fab);
        callFab = findViewById(R.id.call_fab);
        emailFab = findViewById(R.id.email_fab);
        webFab = findViewById(R.id.web_fab);
        linkedinFab = findViewById(R.id.linkedin_fab);
        twitterFab = findViewById(R.id.twitter_fab);
        scheduleB = findViewById(R.id.schedule_but);
        startConversationB = findViewById(R.id.start_conversation_button);
        smsLabel = findViewById(R.id.sms_label);
        callLabel = findViewById(R.id.call_label);
        emailLabel = findViewById(R.id.email_label);
        webLabel = findViewById(R.id.web_label);
        linkedinLabel = findViewById(R.id.linkedin_label);
        twitterLabel = findViewById(R.id.twitter_label);

    }

    /**
     * Initialize attendee image.
     * Set default avatar if not provided. Load attendee image otherwise.
     */
    @SuppressWarnings("ConstantConditions")
    private void initImage() {
        // When the flag is true, the image is tinted with the primary colour instead of loading
        // the stored file.
        isAvatarPlaceholder = getIntent().getBooleanExtra(EXTRA_IS_PLACEHOLDER, false);
        if (isAvatarPlaceholder) {
            profileImgV.setColorFilter(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            try {
                // Opens the file "attendee_img" from the app's private storage; if opening or
                // closing fails, the image falls back to the same tint as the placeholder.
                FileInputStream is = openFileInput("attendee_img");
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                profileImgV.setImageBitmap(bitmap);
                is.close();
            } catch (IOException e) {
                profileImgV.setColorFilter(ContextCompat.getColor(this, R.color.primaryColor));
            }
        }
    }

    /**
     * initialize buttons. Add onClicks and initializes clickability..
     *
     * @param attendee - attendee
     */
    private void initButtons(final User attendee) {
        // The SMS and call buttons share the phone number and its visibility flag, so both are
        // shown or hidden together.
        initButton(smsFab, attendee.isShowPhone(), Intent.ACTION_VIEW, "sms:", attendee.getPhone(), smsLabel);
        // Intent.ACTION_CALL places the call directly, which Android allows only with the
        // CALL_PHONE permission. Without it the dialler opens with the number.
        initButton(callFab, attendee.isShowPhone(), ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, "tel:", attendee.getPhone(), callLabel);
        // Each button becomes an intent whose URI is the scheme followed by the content, for
        // example "mailto:" plus the email address.
        initButton(emailFab, attendee.isShowEmail(), Intent.ACTION_SENDTO, "mailto:", attendee.getEmail(), emailLabel);

        String web = attendee.getWeb();
        if (web != null && web.length() > 0 && !web.startsWith("http://") &&
                !web.startsWith("https://")) {
            attendee.setWeb("http://" + web);
        }
        initButton(webFab, attendee.isShowWeb(), Intent.ACTION_VIEW, "", attendee.getWeb(), webLabel);

        String linkedInUrl = attendee.getLinkedInUrl();
        if (linkedInUrl != null && linkedInUrl.length() > 0 && !linkedInUrl.startsWith("http://") &&
                !linkedInUrl.startsWith("https://")) {
            attendee.setLinkedInUrl("https://" + linkedInUrl);
        }
        initButton(linkedinFab, attendee.isShowLinkedIn(), Intent.ACTION_VIEW, "", attendee
                .getLinkedInUrl(), linkedinLabel);

        String twitterUrl = attendee.getTwitterUrl();
        if (twitterUrl != null && twitterUrl.length() > 0  && !twitterUrl.startsWith("http://") && !twitterUrl.startsWith("https://")) {
            attendee.setTwitterUrl("https://" + twitterUrl);
        }
        initButton(twitterFab, attendee.isShowTwitter(), Intent.ACTION_VIEW, "", attendee
                .getTwitterUrl(), twitterLabel);

        // The schedule button is shown only when the meeting link is non-empty and the meetings
        // module flag is true; the click listener is attached in both cases.
        if(attendee.getMeetingLink().equals("")) {
            scheduleB.setVisibility(View.GONE);
            scheduleB.setClickable(false);
        }
        else {
            scheduleB.setVisibility(hasMeetingsModule ? View.VISIBLE : View.GONE);
        }

        scheduleB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company and role are taken from the text views filled in initViews, not from
                // the User object.
                Intent i = ScheduleMeetingActivity.newIntent(DetailAttendeeActivity.this, name, surname, companyV
                .getText().toString(), roleV.getText().toString(), attendeeID, isAvatarPlaceholder, eventId, token);
                // Puts the other attendees back into the helper, because onCreate emptied it when
                // it read them.
                TransactionTooLargeHelper.getInstance().storeAttendees(otherAttendees);
                startActivity(i);
            }
        });

        // The conversation button depends only on the conversations module flag.
        startConversationB.setVisibility(hasConversationModule ? View.VISIBLE : View.GONE);
        startConversationB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StartConversation().execute(attendeeID);
            }
        });

        // When the attendee's email matches the user name saved in preferences, the viewer is
        // looking at their own profile, so the meeting and conversation buttons are hidden.
        SharedPreferences mPrefs = getSharedPreferences("cz.vellarel.simplyevents.user", MODE_PRIVATE);
        String usersName = mPrefs.getString("user_name", "");

        if(attendee.getEmail().equals(usersName)){
            scheduleB.setVisibility(View.GONE);
            startConversationB.setVisibility(View.GONE);
        }

    }

    /**
     * A button is active only when its visibility flag is true and its content is neither null nor
     * empty; otherwise the button and its label, if any, are hidden.
     */
    private void initButton(View button, boolean isShowed, final String action, final String scheme,
                            final String content, TextView label) {
        if (isShowed && content != null && !content.equals("")) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action and URI are fixed when the listener is created, so a later change
                    // to the attendee does not affect a button that is already set up.
                    Intent intent = new Intent(action, Uri.parse(scheme + content));
                    startActivity(intent);
                }
            });
        } else {
            button.setVisibility(View.GONE);
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Initialize all views.
     */
    private void initViews() {
        initImage();
        // If the intent has no attendee, every text view and button keeps its layout default and
        // only the image is set.
        User attendee = (User) getIntent().getSerializableExtra(EXTRA_ATTENDEE);

        if (attendee != null) {
            // Removes the shown attendee from the other attendees passed on to the meeting screen.
            otherAttendees.remove(attendee);
            attendeeID = attendee.getId();
            name = attendee.getName();
            surname = attendee.getSurname();
            // The title and header join the name and surname with one space, for example "Jane"
            // and "Doe" become "Jane Doe".
            String fullName = name + " " + surname;
            fullNameV.setText(fullName);
            setTitle(fullName);
            companyV.setText(attendee.getCompany());
            roleV.setText(attendee.getJob());
            introV.setText(attendee.getAboutMe());
            initButtons(attendee);
        }
    }

    /**
     * Asks the server to create a conversation with the attendee whose id is passed to execute,
     * then opens the chat screen for it.
     */
    class StartConversation extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                // Gson uses the field name as the JSON key, so the body is {"toUser": id}.
                String jsonData = new Gson().toJson(new ToUser(params[0]));
                // For example, eventId 42 gives the configured base URL followed by
                // "/events/42/newConversation".
                String jsonUrl = getString(R.string.jsonUrl) +"/events/"+ eventId+"/newConversation";
                JSONSendAndReceive jsr = new JSONSendAndReceive();
                String responseJson = jsr.send(jsonUrl, token, jsonData,"POST", DetailAttendeeActivity.this).responseJSON;
                // The response's status field is used as the id of the new conversation.
                String id = Utils.parseObject(responseJson, NewConversation.class).status;
                MeetingItem item = new MeetingItem();
                item.setId(id);
                // Reuses this activity's intent, so its extras, including the attendee, also reach
                // ChatConversationActivity.
                Intent i = getIntent();
                i.putExtra("second_lvl_module_id", item);
                i.setClass(DetailAttendeeActivity.this, ChatConversationActivity.class);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Gson fills this from the response JSON; only the status field is read.
         */
        class NewConversation {
            String status;
        }

        class ToUser {
            String toUser;
            public ToUser(String id) {
                toUser = id;
            }
        }

    }

}
