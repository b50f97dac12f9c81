/*
 * Lets the user edit their own profile (names, contact links, introduction, photo and per-field
 * visibility switches) and sends the changes to the server. The calling screen passes the current
 * values as newIntent extras, and onCreate copies them into the views. Watchers flag invalid
 * fields while the user types. Picking or removing a photo fills cachedImageBytes and imgChanged,
 * and the confirm menu item hands these, with a snapshot of every field, to DataUpdateTask. That
 * task posts the profile and, when needed, the photo on a background thread, updates local
 * preferences and the private image file, then broadcasts the new values locally and closes the
 * screen on success.
 */
package cz.vellarel.simplyevents.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.comunicator.Response;
import cz.vellarel.simplyevents.fragment.ProfileFragment;
import cz.vellarel.simplyevents.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEditActivity extends AppCompatActivity
{
    /**
     * Keys shared by the launch intent built in newIntent and by the update broadcast sent in
     * success, so the receiver reads the same names the screen was started with.
     */
    public static final String EXTRA_JOB = "job_title";
    public static final String EXTRA_COMPANY = "company";
    public static final String EXTRA_INTRO = "introduction";
    public static final String EXTRA_SURNAME = "surname";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_WEB = "web";
    public static final String EXTRA_LINKED_IN = "linked_in";
    public static final String EXTRA_TWITTER = "twitter";
    public static final String EXTRA_ATTEND_LIST_VISIBILITY = "attendees_visibility";
    public static final String EXTRA_PHONE_VISIBILITY = "phone_vis";
    public static final String EXTRA_EMAIL_VISIBILITY = "email_vis";
    public static final String EXTRA_WEB_VISIBILITY = "web_vis";
    public static final String EXTRA_LINKED_IN_VISIBILITY = "linked_in_vis";
    public static final String EXTRA_TWITTER_VISIBILITY = "twitter_vis";
    /**
     * Serves both as the name of the private file holding the saved photo and as the broadcast key
     * telling whether the photo changed.
     */
    public static final String PROFILE_IMG = "profile_img";
    public static final String EXTRA_IMG_REMOVED = "image_removed";

    /**
     * Request code that onActivityResult matches to recognise the gallery pick result.
     */
    private static final int PICK_IMAGE = 0;

    /**
     * JPEG bytes of the newly picked photo, or null when nothing was picked or the photo was
     * removed; null together with imgChanged true means the photo is to be deleted.
     */
    private byte[] cachedImageBytes = null;
    /**
     * Set by picking or removing a photo; DataUpdateTask calls the photo endpoint only when this
     * is true.
     */
    private boolean imgChanged = false;

    private ImageView profileImageView;
    private ProgressBar dataUpdateProgressBar;
    private EditText nameEdit, surnameEdit, phoneEdit, companyEdit, jobTitleEdit, introEdit, webEdit, linkedInEdit, twitterEdit;

    private Switch attendeeListSwitch, phoneSwitch, emailSwitch, webSwitch, linkedInSwitch, twitterSwitch;
    private TextView phoneSwitchLabel, emailSwitchLabel, webSwitchLabel, linkedInSwitchLabel, twitterSwitchLabel;
    private View phoneSwitchDivider, emailSwitchDivider, webSwitchDivider, linkedInSwitchDivider, twitterSwitchDivider;

    /**
     * Auth token from the launch intent, passed to both server requests made by DataUpdateTask.
     */
    private String token;

    /*
     * Creates a new intent with given arguments
     */
    public static Intent newIntent(Context context, String token, String name, String surname, String phone, String company,
                                   String web, String linkedIn, String twitter,
                                   String jobTitle, String intro, boolean attendeeListVisibility,
                                   boolean phoneVisibility, boolean emailVisibility,
                                   boolean webVisibility, boolean linkedInVisibility,
                                   boolean twitterVisibility)
    {
        // Each value goes in under its own key; initEditTexts and initSwitches read them back,
        // booleans with a false default when missing, and onCreate reads the token.
        Intent intent = new Intent(context, ProfileEditActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_SURNAME, surname);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_COMPANY, company);
        intent.putExtra(EXTRA_JOB, jobTitle);
        intent.putExtra(EXTRA_INTRO, intro);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_WEB, web);
        intent.putExtra(EXTRA_LINKED_IN, linkedIn);
        intent.putExtra(EXTRA_TWITTER, twitter);
        intent.putExtra(EXTRA_ATTEND_LIST_VISIBILITY, attendeeListVisibility);
        intent.putExtra(EXTRA_PHONE_VISIBILITY, phoneVisibility);
        intent.putExtra(EXTRA_EMAIL_VISIBILITY, emailVisibility);
        intent.putExtra(EXTRA_WEB_VISIBILITY, webVisibility);
        intent.putExtra(EXTRA_LINKED_IN_VISIBILITY, linkedInVisibility);
        intent.putExtra(EXTRA_TWITTER_VISIBILITY, twitterVisibility);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_editing);

        // Must run before every other step here, because each later call uses the view fields it
        // fills.
        findViews();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primaryDarkColor));
        }

        Utils.setProgressBarColor(this, dataUpdateProgressBar, R.color.titleText);

        // Shows the saved photo, or tints the placeholder, before the text and switch values are
        // filled in.
        loadProfileImage();

        Intent intent = getIntent();

        initEditTexts(intent);
        initSwitches(intent);
        initListeners(toolbar);

        // Read last; it is needed only when confirm is pressed, after onCreate has finished.
        token = intent.getStringExtra(EXTRA_TOKEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.profile_edit_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The confirm item starts validation and upload; closing is handled by the toolbar
        // navigation listener, not here.
        if(item.getItemId() == R.id.menu_item_confirm)
        {
            sendData(item);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code leaves the current photo, cachedImageBytes
        // and imgChanged untouched.
        if(resultCode == RESULT_OK)
        {
            if(requestCode == PICK_IMAGE)
            {
                try
                {
                    InputStream imageStream = getContentResolver().openInputStream(data.getData());
                    ExifInterface ei = null;
                    // EXIF orientation is read only from API 24, where ExifInterface accepts a
                    // stream; on older versions ei stays null and the image is used as decoded,
                    // without rotation.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        ei = new ExifInterface(imageStream);
                        // The EXIF reader has consumed the stream, so the bounds come from a new one.
                        imageStream.close();
                        imageStream = getContentResolver().openInputStream(data.getData());
                    }

                    //decode the selected image only to get its dimensions
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight
                    // and allocates no pixels, so even a large photo is measured cheaply.
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(imageStream, null, bounds);
                    imageStream.close();

                    //decode the selected image again to get whole image
                    imageStream = getContentResolver().openInputStream(data.getData());

                    //sample image down to 400x400 if needed
                    bounds.inSampleSize = calculateInSampleSize(bounds);
                    // The same Options object is reused; clearing this flag makes the next decode
                    // return pixels at the chosen sample size.
                    bounds.inJustDecodeBounds = false;

                    Bitmap selectedBitmap = BitmapFactory.decodeStream(imageStream, null, bounds);

                    imageStream.close();

                    if(ei != null)
                    {
                        Matrix matrix = new Matrix();
                        // A missing tag counts as normal; only the three rotation values add a
                        // rotation, and every other value falls to default with no change.
                        switch (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
                        {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                matrix.postRotate(90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                matrix.postRotate(180);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                matrix.postRotate(270);
                                break;

                            case ExifInterface.ORIENTATION_NORMAL:
                            default:
                                break;
                        }

                        // Produces a rotated copy at the sampled size; for 90 and 270 the width
                        // and height swap.
                        selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
                    }

                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    // The rotated, down-sampled bitmap is re-encoded as JPEG at quality 100; these
                    // bytes are what sendImage Base64-encodes and saveImage writes.
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
                    cachedImageBytes = byteStream.toByteArray();

                    byteStream.close();

                    // A transparent filter removes the primary-color tint that loadProfileImage or
                    // the remove button may have applied to the placeholder.
                    profileImageView.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                    profileImageView.setImageBitmap(selectedBitmap);

                    // Set only after the preview is shown; an exception earlier goes to the catch,
                    // which logs it and shows a toast while imgChanged keeps its old value.
                    imgChanged = true;
                } catch (Exception e)
                {
                    Log.e(getClass().getSimpleName(), "picked image not loaded", e);
                    Toast.makeText(this, R.string.image_not_loaded, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /*
     * Adds a text change listener to given EditText which will check its content, if it is valid based on checker
     * If not then error message with errorMsgResID resource ID is shown
     */
    private void addTextWatcher(final EditText watched, int errorMsgResID, final IInputChecker checker)
    {
        // The message is resolved once when the watcher is added, not on every keystroke.
        final String errorMsg = getString(errorMsgResID);

        watched.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String text = s.toString();
                // Runs on every edit, so the error appears or clears at once; setError(null)
                // removes a previous error. The watcher only marks the field and blocks nothing,
                // which is why sendData checks again.
                if(checker.checkInput(text))
                {
                    watched.setError(null);
                }
                else
                {
                    watched.setError(errorMsg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /*
    * Calculates inSample size for Bitmap creation
     */
    public int calculateInSampleSize(BitmapFactory.Options options)
    {
        // Raw height and width of image
        final int height = options.outHeight;
        // Doubles the sample size while both half dimensions divided by it stay at least 400, so
        // the result is a power of two that keeps each decoded side at about 400 or more. Example:
        // a 1600 wide by 1200 high image gives halves 800 and 600; at 1 both are at least 400, so
        // it becomes 2; at 2 the height gives 300, so the loop stops and 2 is returned, decoding
        // to 800x600. A 500 wide by 300 high image enters the branch, but 150 fails at once and 1
        // is returned.
        final int width = options.outWidth;
        int inSampleSize = 1;
        int reqWidth = 400;
        int reqHeight = 400;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /*
     * Finds all UI elements
     */
    private void findViews()
    {
        // Fills every view field the other methods read; each id must exist in the profile_editing
        // layout.
        dataUpdateProgressBar = findViewById(R.id.data_update_progress);
        profileImageView = findViewById(R.id.profile_image);
        nameEdit = findViewById(R.id.name_edit);
        surnameEdit = findViewById(R.id.surname_edit);
        phoneEdit = findViewById(R.id.phone_number_edit);
        companyEdit = findViewById(R.id.company_name_edit);
        jobTitleEdit = findViewById(R.id.role_edit);
        introEdit = findViewById(R.id.introduction_edit);
        webEdit = findViewById(R.id.web_edit);
        linkedInEdit = findViewById(R.id.linked_in_edit);
        twitterEdit = findViewById(R.id.twitter_edit);

        attendeeListSwitch = findViewById(R.id.attendee_list_visibility_switch);
        phoneSwitch = findViewById(R.id.phone_num_visibility_switch);
        emailSwitch = findViewById(R.id.email_visibility_switch);
        webSwitch = findViewById(R.id.web_visibility_switch);
        linkedInSwitch = findViewById(R.id.linkedIn_visibility_switch);
        twitterSwitch = findViewById(R.id.twitter_visibility_switch);

        phoneSwitchLabel = findViewById(R.id.phone_num_visibility_text);
        emailSwitchLabel = findViewById(R.id.email_visibility_text);
        webSwitchLabel = findViewById(R.id.web_visibility_text );
        linkedInSwitchLabel = findViewById(R.id.linkedIn_visibility_text);
        twitterSwitchLabel = findViewById(R.id.twitter_visibility_text);

        phoneSwitchDivider = findViewById(R.id.phone_visibility_divider);
        emailSwitchDivider = findViewById(R.id.email_visibility_divider);
        webSwitchDivider = findViewById(R.id.web_visibility_divider);
        linkedInSwitchDivider = findViewById(R.id.linkedIn_visibility_divider);
        twitterSwitchDivider = findViewById(R.id.twitter_visibility_divider);
    }

    /*
     * Sets default value from intent to EditTexts and adds watchers which will check input length and URL validity
     */
    private void initEditTexts(Intent intent)
    {
        // Texts are set before the watchers are added, so the initial values raise no error
        // messages even if, for example, the name arrives empty.
        nameEdit.setText(intent.getStringExtra(EXTRA_NAME));
        surnameEdit.setText(intent.getStringExtra(EXTRA_SURNAME));
        companyEdit.setText(intent.getStringExtra(EXTRA_COMPANY));
        jobTitleEdit.setText(intent.getStringExtra(EXTRA_JOB));
        introEdit.setText(intent.getStringExtra(EXTRA_INTRO));
        phoneEdit.setText(intent.getStringExtra(EXTRA_PHONE));
        webEdit.setText(intent.getStringExtra(EXTRA_WEB));
        linkedInEdit.setText(intent.getStringExtra(EXTRA_LINKED_IN));
        twitterEdit.setText(intent.getStringExtra(EXTRA_TWITTER));

        // Name and surname share the non-empty check. LinkedIn and Twitter get watchers whose
        // checkers accept any text, so their error is never shown.
        addTextWatcher(nameEdit, R.string.name_cant_be_empty, nameChecker);
        addTextWatcher(surnameEdit, R.string.surname_cant_be_empty, nameChecker);
        addTextWatcher(phoneEdit, R.string.phone_format_error_msg, phoneChecker);
        addTextWatcher(webEdit, R.string.web_format_error_msg, webChecker);
        addTextWatcher(linkedInEdit, R.string.web_format_error_msg, linkedInChecker);
        addTextWatcher(twitterEdit, R.string.web_format_error_msg, twitterChecker);
    }

    /*
     * Sets click listeners to interactive elements and methods which support intro editor scrolling
     */
    private void initListeners(Toolbar toolbar)
    {
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing through the navigation icon returns RESULT_CANCELED and sends nothing.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        findViewById(R.id.edit_image_fab).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The chosen image comes back in onActivityResult under PICK_IMAGE.
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        findViewById(R.id.remove_image_fab).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Removal only resets local state and the preview; the server and the saved file
                // change only after a successful photo request in DataUpdateTask.
                imgChanged = true;
                cachedImageBytes = null;
                profileImageView.setImageResource(R.drawable.account_avatar);
                // Re-applies the same tint loadProfileImage uses when no photo is saved.
                profileImageView.setColorFilter(ContextCompat.getColor(ProfileEditActivity.this, R.color.primaryColor));
            }
        });

        final ScrollView parentScrollV = findViewById(R.id.scroll_view);
        final int maxLineCount = getResources().getInteger(R.integer.profile_edit_intro_max_line_count);
        introEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the intro text has more lines than the configured maximum, the touch asks
                // the ScrollView not to intercept, so a drag scrolls inside the EditText instead
                // of the page.
                if (introEdit.getLineCount() > maxLineCount) {
                    parentScrollV.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the EditText still handle the event itself, keeping cursor
                // placement and its own scrolling.
                return false;
            }
        });
    }

    /*
     * Sets default values to switches acc. to show profile switch state and adds listener to the main attendee list visibility switch
     * which will change visibility of switch layouts
     */
    private void initSwitches(Intent intent)
    {
        // Read with a false default, so a missing extra hides the per-field switches.
        final boolean attendeeListVis = intent.getBooleanExtra(EXTRA_ATTEND_LIST_VISIBILITY, false);

        // Checked before the listener is attached, so setting the initial state does not call
        // changeSwitchesVisibility.
        attendeeListSwitch.setChecked(attendeeListVis);
        attendeeListSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Every toggle, on or off, unchecks all five per-field switches, so turning the
                // list back on starts with every field hidden.
                changeSwitchesVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        if(attendeeListVis)
        {
            // Per-field states from the intent are applied only when the list is visible;
            // otherwise they are ignored and the switches are unchecked and hidden.
            phoneSwitch.setChecked(intent.getBooleanExtra(EXTRA_PHONE_VISIBILITY, false));
            webSwitch.setChecked(intent.getBooleanExtra(EXTRA_WEB_VISIBILITY, false));
            emailSwitch.setChecked(intent.getBooleanExtra(EXTRA_EMAIL_VISIBILITY, false));
            linkedInSwitch.setChecked(intent.getBooleanExtra(EXTRA_LINKED_IN_VISIBILITY, false));
            twitterSwitch.setChecked(intent.getBooleanExtra(EXTRA_TWITTER_VISIBILITY, false));
        }
        else
        {
            changeSwitchesVisibility(View.GONE);
        }
    }

    /*
     * Changes visibility of all switches to GONE or VISIBLE based on argument
     */
    private void changeSwitchesVisibility(int visibility)
    {
        // Divider, label and switch of each row change together so no empty row remains;
        // unchecking every switch means hidden rows are sent as false.
        phoneSwitchDivider.setVisibility(visibility);
        phoneSwitchLabel.setVisibility(visibility);
        phoneSwitch.setVisibility(visibility);
        phoneSwitch.setChecked(false);
        emailSwitchDivider.setVisibility(visibility);
        emailSwitchLabel.setVisibility(visibility);
        emailSwitch.setVisibility(visibility);
        emailSwitch.setChecked(false);
        webSwitchDivider.setVisibility(visibility);
        webSwitchLabel.setVisibility(visibility);
        webSwitch.setVisibility(visibility);
        webSwitch.setChecked(false);
        linkedInSwitchDivider.setVisibility(visibility);
        linkedInSwitchLabel.setVisibility(visibility);
        linkedInSwitch.setVisibility(visibility);
        linkedInSwitch.setChecked(false);
        twitterSwitchDivider.setVisibility(visibility);
        twitterSwitchLabel.setVisibility(visibility);
        twitterSwitch.setVisibility(visibility);
        twitterSwitch.setChecked(false);
    }

    /*
     * Loads user image if any was saved and shows it in profile ImageView otherwise shows default user image
     */
    private void loadProfileImage()
    {
        try
        {
            // openFileInput throws FileNotFoundException, an IOException, when no photo has been
            // saved, which sends control to the tint branch.
            FileInputStream in = openFileInput(PROFILE_IMG);
            profileImageView.setImageBitmap(BitmapFactory.decodeStream(in));

            in.close();
        }
        catch (IOException e)
        {
            // This tint is cleared when a photo is picked and re-applied when the photo is
            // removed.
            profileImageView.setColorFilter(ContextCompat.getColor(this, R.color.primaryColor));
        }
    }

    /*
     * Starts data update task for all changed data
     */
    private void sendData(MenuItem confirmItem)
    {
        // Offline, nothing is validated or sent; the user sees a toast and the form stays as it is
        // for a retry.
        if(Utils.isInternetAvailable(this))
        {
            String name = nameEdit.getText().toString();
            String surname = surnameEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            String web = webEdit.getText().toString();
            String linkedIn = linkedInEdit.getText().toString();
            String twitter = twitterEdit.getText().toString();

            // The same checkers as the watchers decide here, and the task starts only when all six
            // pass; an empty surname or a phone that fails Patterns.PHONE shows
            // some_fields_invalid. Company, job title and introduction are not checked.
            if(nameChecker.checkInput(name) && nameChecker.checkInput(surname) && phoneChecker.checkInput(phone) &&
               webChecker.checkInput(web) && linkedInChecker.checkInput(linkedIn) && twitterChecker.checkInput(twitter))
            {
                // The task copies all field values in its constructor, on this thread, before
                // execute.
                new DataUpdateTask(this, cachedImageBytes, confirmItem).execute();
            }
            else
            {
                Toast.makeText(this, R.string.some_fields_invalid, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this, R.string.cannot_send_data_msg, Toast.LENGTH_SHORT).show();
        }
    }

    //interfaces for checking EditText content
    private interface IInputChecker
    {
        /**
         * Returns true when the text is acceptable for its field.
         */
        boolean checkInput(String input);
    }

    /**
     * Static and holding only a weak reference, so a running request does not keep the activity
     * alive; UI steps are skipped once the activity is gone.
     */
    private static class DataUpdateTask extends AsyncTask<Void, Void, Response>
    {
        private final WeakReference<ProfileEditActivity> weakActivity;

        /**
         * Snapshot of the form taken in the constructor; doInBackground reads only these copies
         * and never the views.
         */
        private final String token, name, surname, company, jobTitle, intro, phone, web, linkedIn, twitter;
        private final boolean attendeeListVis, phoneVis, emailVis, webVis, linkedInVis, twitterVis;
        /**
         * The application context outlives the activity, so requests, preferences, files and
         * toasts use it even after the screen has closed.
         */
        private final Context appContext;
        private final MenuItem confirmItem;
        private final boolean imgChanged;

        /**
         * Null when no photo is picked or the photo was removed; together with imgChanged it
         * decides between upload and deletion in sendImage.
         */
        private byte[] imageBytes = null;

        private DataUpdateTask(ProfileEditActivity activity, byte[] imageBytes, MenuItem confirmItem)
        {
            this.weakActivity = new WeakReference<>(activity);

            token = activity.token;
            this.imageBytes = imageBytes;
            name = activity.nameEdit.getText().toString();
            surname = activity.surnameEdit.getText().toString();
            company = activity.companyEdit.getText().toString();
            jobTitle = activity.jobTitleEdit.getText().toString();
            intro = activity.introEdit.getText().toString();
            phone = activity.phoneEdit.getText().toString();
            web = activity.webEdit.getText().toString();
            linkedIn = activity.linkedInEdit.getText().toString();
            twitter = activity.twitterEdit.getText().toString();
            attendeeListVis = activity.attendeeListSwitch.isChecked();
            phoneVis = activity.phoneSwitch.isChecked();
            emailVis = activity.emailSwitch.isChecked();
            webVis = activity.webSwitch.isChecked();
            linkedInVis = activity.linkedInSwitch.isChecked();
            twitterVis = activity.twitterSwitch.isChecked();
            appContext = activity.getApplicationContext();
            this.confirmItem = confirmItem;
            // Copied when the task is created, so a photo picked while the task runs does not
            // change this upload.
            imgChanged = activity.imgChanged;
        }

        @Override
        protected void onPreExecute()
        {
            ProfileEditActivity activity = weakActivity.get();
            if(activity != null)
            {
                // Hiding the confirm item stops a second task being started until onPostExecute
                // shows it again.
                confirmItem.setVisible(false);
                activity.dataUpdateProgressBar.setVisibility(ProgressBar.VISIBLE);
            }
        }

        @Override
        protected Response doInBackground(Void... voids)
        {
            String baseUrl = appContext.getString(R.string.jsonUrl);
            String url = baseUrl + "/user/saveOwnProfile";
            JSONSendAndReceive jsonOperator = new JSONSendAndReceive();
            // The profile request goes first; only its 200 result lets saveData store the new name
            // locally.
            Response response = jsonOperator.send(url, token, prepareJSON(), "POST", appContext);
            if(response.responseCode == HttpURLConnection.HTTP_OK)
            {
                saveData();
            }

            // The photo request is sent even when the profile request failed; its result can only
            // raise the returned code.
            if(imgChanged)
            {
                try
                {
                    Response photoResponse = sendImage(baseUrl);
                    // The higher status wins: profile 200 with photo 500 returns 500, while
                    // profile 400 with photo 200 keeps 400. A JSONException while building the
                    // photo body keeps the profile result.
                    if(photoResponse.responseCode > response.responseCode)
                    {
                        //set worse result between photo update and user general data update
                        response = new Response(photoResponse.responseCode, "");
                    }
                }
                catch (JSONException e)
                {
                    Log.e(ProfileEditActivity.class.getCanonicalName(), e.getMessage());
                }
            }

            return response;
        }

        @Override
        protected void onPostExecute(Response response)
        {
            ProfileEditActivity activity;
            if(response != null)
            {
                activity = weakActivity.get();
                // Only a final 200 counts as success, so a failed photo upload reports failure
                // even though the profile data may already be saved.
                if (response.responseCode == HttpURLConnection.HTTP_OK)
                {
                    success(activity);
                }
                else
                {
                    failure(response.responseCode);
                }

                // The progress bar and confirm item are restored only while the activity still
                // exists; success may already have called finish.
                if(activity != null)
                {
                    activity.dataUpdateProgressBar.setVisibility(ProgressBar.INVISIBLE);
                    confirmItem.setVisible(true);
                }
            }
        }

        /*
         * shows msg with info about action failure
         */
        private void failure(int resultCode)
        {
            // The toast uses the application context so it can show even after the activity is
            // destroyed.
            Log.e("ProfileEditActivity", String.valueOf(resultCode));
            Toast.makeText(appContext, R.string.profile_edit_data_not_sent, Toast.LENGTH_SHORT).show();
        }

        private String prepareJSON()
        {
            // Keys are the server's field names; the visibility flags are sent as JSON booleans.
            JSONObject jsonObject = new JSONObject();

            try
            {
                jsonObject.put("name", name);
                jsonObject.put("surname", surname);
                jsonObject.put("phone", phone);
                jsonObject.put("company", company);
                jsonObject.put("job", jobTitle);
                jsonObject.put("www", web);
                jsonObject.put("linkedInUrl", linkedIn);
                jsonObject.put("twitterUrl", twitter);
                jsonObject.put("about_me", intro);
                jsonObject.put("show_profile", attendeeListVis);
                jsonObject.put("show_phone", phoneVis);
                jsonObject.put("show_email", emailVis);
                jsonObject.put("show_www", webVis);
                jsonObject.put("show_linkedIn", linkedInVis);
                jsonObject.put("show_twitter", twitterVis);
            }
            catch (JSONException e)
            {
               // A JSONException is only logged, and the object built so far is still returned.
               Log.e(getClass().getSimpleName(), e.getMessage());
            }

            return jsonObject.toString();
        }

        /*
         * saves user changed settings to the sharedPreferences
         */
        private void saveData()
        {
            // Only name and surname are stored locally, in the shared user preferences file;
            // commit writes synchronously, on the background thread this method runs in.
            SharedPreferences userPrefs = appContext.getSharedPreferences("cz.vellarel.simplyevents.user", MODE_PRIVATE);
            SharedPreferences.Editor editor = userPrefs.edit();

            editor.putString("name", name);
            editor.putString("surname", surname);

            editor.commit();
        }

        private void saveImage()
        {
            try
            {
                // MODE_PRIVATE replaces any earlier file, so loadProfileImage shows the newest
                // photo the next time the screen opens.
                FileOutputStream fileOutputStream = appContext.openFileOutput(PROFILE_IMG, MODE_PRIVATE);

                fileOutputStream.write(imageBytes);

                fileOutputStream.close();
            }
            catch (Exception e)
            {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }
        }

        private Response sendImage(String baseUrl) throws JSONException
        {
            String url = baseUrl + "/user/saveOwnProfilePhoto";

            // NO_WRAP keeps the Base64 text on one line; a removed photo is sent as an empty
            // string.
            String imageStr = imageBytes != null ? Base64.encodeToString(imageBytes, Base64.NO_WRAP) : "";

            JSONObject obj = new JSONObject();
            obj.put("photo", imageStr);

            Response response = new JSONSendAndReceive().send(url, token, obj.toString(), "POST", appContext);

            // The local file is written or deleted only after the server accepts the change,
            // keeping it in step with the server.
            if(response.responseCode == HttpURLConnection.HTTP_OK)
            {
                if(imageBytes != null)
                {
                    saveImage();
                }
                else
                {
                    appContext.deleteFile(PROFILE_IMG);
                }
            }

            return response;
        }

        /*
         * sends editing activity results into main app
         */
        private void success(ProfileEditActivity activity)
        {
            // The broadcast for the profile screen carries every edited value under the same keys
            // newIntent uses.
            Intent intent = new Intent(ProfileFragment.USER_DATA_UPDATE_ACTION);
            intent.putExtra(EXTRA_NAME, name);
            intent.putExtra(EXTRA_SURNAME, surname);
            intent.putExtra(EXTRA_COMPANY, company);
            intent.putExtra(EXTRA_JOB, jobTitle);
            intent.putExtra(EXTRA_INTRO, intro);
            intent.putExtra(EXTRA_PHONE, phone);
            intent.putExtra(EXTRA_WEB, web);
            intent.putExtra(EXTRA_LINKED_IN, linkedIn);
            intent.putExtra(EXTRA_TWITTER, twitter);
            intent.putExtra(EXTRA_ATTEND_LIST_VISIBILITY, attendeeListVis);
            intent.putExtra(EXTRA_PHONE_VISIBILITY, phoneVis);
            intent.putExtra(EXTRA_EMAIL_VISIBILITY, emailVis);
            intent.putExtra(EXTRA_WEB_VISIBILITY, webVis);
            intent.putExtra(EXTRA_LINKED_IN_VISIBILITY, linkedInVis);
            intent.putExtra(EXTRA_TWITTER_VISIBILITY, twitterVis);

            // Tells whether the photo changed; EXTRA_IMG_REMOVED is added only then, true when the
            // photo was deleted rather than replaced.
            intent.putExtra(PROFILE_IMG, imgChanged);

            if(imgChanged)
            {
                intent.putExtra(EXTRA_IMG_REMOVED, imageBytes == null);
            }

            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

            //send change of name broadcast to update UI without refreshing
            intent = new Intent(EventsActivity.ACTION_NAME_CHANGED);
            // These literal keys equal the values of EXTRA_NAME and EXTRA_SURNAME.
            intent.putExtra("name", name);
            intent.putExtra("surname", surname);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

            if(activity != null)
            {
                // The screen closes only on success; on failure it stays open with the user's
                // edits.
                activity.finish();
            }

            // Shown through the application context because the activity may just have finished.
            Toast.makeText(appContext, R.string.data_edited, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checkers are field initialisers, so they exist before onCreate runs initEditTexts and before
     * any sendData call.
     */
    private IInputChecker nameChecker = new IInputChecker()
    {
        @Override
        public boolean checkInput(String input)
        {
            // Rejects only the empty string; a single space passes.
            return input.length() != 0;
        }
    };

    private IInputChecker phoneChecker = new IInputChecker()
    {
        @Override
        public boolean checkInput(String input)
        {
            // Empty text is allowed, so the phone is optional; otherwise the whole text must match
            // Patterns.PHONE.
            return input.length() == 0 || Patterns.PHONE.matcher(input).matches();
        }
    };

    private IInputChecker webChecker = new IInputChecker()
    {
        @Override
        public boolean checkInput(String input)
        {
            // Empty text is allowed; otherwise the whole text must match Patterns.WEB_URL, not
            // just contain a URL.
            return input.length() == 0 || Patterns.WEB_URL.matcher(input).matches();
        }
    };

    private IInputChecker linkedInChecker = new IInputChecker()
    {
        @Override
        public boolean checkInput(String input)
        {
            //any value is accepted
            return true;
        }
    };

    private IInputChecker twitterChecker = new IInputChecker()
    {
        @Override
        public boolean checkInput(String input)
        {
            //any value is accepted
            return true;
        }
    };
}
