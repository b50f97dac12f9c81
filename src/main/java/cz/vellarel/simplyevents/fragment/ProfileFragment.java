/*
 * Shows the signed-in user's own profile. When the view is created, it reads the email and name
 * from the "cz.vellarel.simplyevents.user" shared preferences. LoadDataTask then fetches the
 * profile from the server's getOwnProfile endpoint with the parent class's token, and on HTTP 200
 * displayProfileInfo writes the parsed User into the views and the visibility fields. The edit
 * menu item hands the currently shown values to ProfileEditActivity. Edits come back as a local
 * broadcast that DataUpdateReceiver applies to the same views without a new request. The receiver
 * is registered in onCreate and unregistered in onDestroy, so it spans the fragment's life rather
 * than just its view.
 */
package cz.vellarel.simplyevents.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.activity.ProfileEditActivity;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.comunicator.Response;
import cz.vellarel.simplyevents.customview.MultiSwipeRefreshLayout;
import cz.vellarel.simplyevents.pojo.User;
import cz.vellarel.simplyevents.util.Utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public class ProfileFragment extends ARootFragment {

    /**
     * Broadcasts with this action, sent through LocalBroadcastManager within the app process, are
     * the only ones DataUpdateReceiver is registered for.
     */
    public static final String USER_DATA_UPDATE_ACTION = "cz.vellarel.simplyevents.user_data_update_action";

    /**
     * Created once in the constructor so that onCreate registers and onDestroy unregisters the
     * very same instance.
     */
    private DataUpdateReceiver dataUpdateReceiver;

    private ViewGroup root;
    private ImageView profileImageView;
    private TextView usernameTV;
    private TextView companyTV;
    private TextView jobTitleTV;
    private TextView aboutUserTV;
    private TextView phoneTV;
    private TextView phoneHeadingTV;
    private TextView webTV;
    private TextView linkedInTV;
    private TextView twitterTV;
    private TextView webHeadingTV;
    private TextView linkedInHeadingTV;
    private TextView twitterHeadingTV;
    private View phoneDivider;
    private View webDivider;
    private View linkedInDivider;
    private View twitterDivider;
    private TextView attendeeListVisibilityTV;
    private TextView phoneVisibilityTV;
    private TextView emailVisibilityTV;
    private TextView webVisibilityTV;
    private TextView linkedInVisibilityTV;
    private TextView twitterVisibilityTV;
    private MultiSwipeRefreshLayout refreshLayout;
    private ScrollView scrollView;
    private ProgressBar loadProgress;

    /**
     * Kept separately because usernameTV shows them joined and the edit screen needs them apart.
     * Only the preferences and the update broadcast set these; a server load displays the User's
     * name without changing them.
     */
    private String name;
    private String surname;
    /**
     * Mirrors of the last shown switches. The views only hold "on"/"off" text, so these booleans
     * are what onOptionsItemSelected passes to the edit screen.
     */
    private boolean attendeeListVisibility;
    private boolean phoneVisibility;
    private boolean emailVisibility;
    private boolean webVisibility;
    private boolean linkedInVisibility;
    private boolean twitterVisibility;

    public ProfileFragment(){
        dataUpdateReceiver = new DataUpdateReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        IntentFilter userUpdateFilter = new IntentFilter(USER_DATA_UPDATE_ACTION);
        // Registration happens here rather than in onCreateView, so updates are still received
        // while the view is being recreated.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(dataUpdateReceiver, userUpdateFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        root = (ViewGroup) inflater.inflate(R.layout.profile, container, false);

        findViews();

        // Tints the default avatar; displayProfileInfo and updateImage later swap this tint for a
        // transparent one when a real photo is shown.
        profileImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.primaryColor));
        Utils.setProgressBarColor(getContext(), loadProgress);
        Utils.setRefreshColors(refreshLayout);
        initListeners();
        refreshLayout.setChild(scrollView);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("cz.vellarel.simplyevents.user", Context.MODE_PRIVATE);

        // The email shown comes only from the "user_name" preference, defaulting to "" when
        // absent; neither the server load nor the update broadcast changes emailTV.
        String email = sharedPreferences.getString("user_name", "");
        TextView emailTV = root.findViewById(R.id.email);
        emailTV.setText(email);

        name = sharedPreferences.getString("name", "");
        surname = sharedPreferences.getString("surname", "");

        // Disabled so a swipe cannot start a second load while this first one runs;
        // LoadDataTask.onPostExecute re-enables it whether or not the load succeeded.
        refreshLayout.setEnabled(false);
        new LoadDataTask(this).execute();

        setHasOptionsMenu(true);

        getActivity().setTitle(getString(R.string.profile_act_title));

        return root;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the manager would keep delivering to
        // a destroyed fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dataUpdateReceiver);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.profile_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.edit_icon) {
            // Each value is read back from its TextView, so the edit screen receives whatever was
            // last displayed, from the server or from a broadcast; hidden fields still hold ""
            // because the helpers set the text before hiding.
            Intent profileEditIntent = ProfileEditActivity.newIntent(getActivity(), token, name, surname,
                    phoneTV.getText().toString(), companyTV.getText().toString(), webTV.getText().toString(),
                    linkedInTV.getText().toString(), twitterTV.getText().toString(), jobTitleTV.getText().toString(),
                    aboutUserTV.getText().toString(), attendeeListVisibility, phoneVisibility, emailVisibility,
                    webVisibility, linkedInVisibility, twitterVisibility);
            startActivity(profileEditIntent);
        }

        // The superclass result is returned even after the edit screen was started.
        return super.onOptionsItemSelected(item);
    }

    private void displayName(String name, String surname){
        // A null part becomes empty, so name "Ann" with surname null shows "Ann " with a trailing
        // space.
        usernameTV.setText((name == null ? "" : name) + " " + (surname == null ? "" : surname));
    }

    private void displayProfileInfo(User user){
        displayName(user.getName(), user.getSurname());

        String company = user.getCompany();
        String job = user.getJob();
        String aboutMe = user.getAboutMe();
        String phone = user.getPhone();
        String web = user.getWeb();
        String linkedIn = user.getLinkedInUrl();
        String twitter = user.getTwitterUrl();

        // Stored in the fields before the views are filled because onOptionsItemSelected reads the
        // fields, not the views.
        attendeeListVisibility = user.isShowProfile();
        phoneVisibility = user.isShowPhone();
        emailVisibility = user.isShowEmail();
        webVisibility = user.isShowWeb();
        linkedInVisibility = user.isShowLinkedIn();
        twitterVisibility = user.isShowTwitter();

        initSingleItem(companyTV, company);
        initSingleItem(jobTitleTV, job);
        initSingleItem(aboutUserTV, aboutMe);

        initItemWithHeader(phoneTV, phoneHeadingTV, phoneDivider, phone);
        initItemWithHeader(webTV, webHeadingTV, webDivider, web);
        initItemWithHeader(linkedInTV, linkedInHeadingTV, linkedInDivider, linkedIn);
        initItemWithHeader(twitterTV, twitterHeadingTV, twitterDivider, twitter);

        initVisibilityItem(attendeeListVisibilityTV, attendeeListVisibility);
        initVisibilityItem(phoneVisibilityTV, phoneVisibility);
        initVisibilityItem(emailVisibilityTV, emailVisibility);
        initVisibilityItem(webVisibilityTV, webVisibility);
        initVisibilityItem(linkedInVisibilityTV, linkedInVisibility);
        initVisibilityItem(twitterVisibilityTV, twitterVisibility);

        // load a profile image if there is one
        String imgUrl = user.getPhotoURL();
        // A URL containing the placeholder image name counts as no photo, and the tinted default
        // avatar stays in place.
        if(imgUrl != null && !imgUrl.contains(getString(R.string.profile_img_placeholder_name))){
            Glide
                    .with(getActivity())
                    .load(imgUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // Store all version of the image
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Replaces the primary-color tint set in onCreateView with a
                            // transparent one so the photo shows in its own colours.
                            profileImageView.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.transparent));

                            profileImageView.setImageBitmap(resource);

                            // Written under ProfileEditActivity.PROFILE_IMG, the same file name
                            // updateImage reads back after an edit.
                            saveProfileImage(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }

        // The content is only made visible here, after a successful display; a failed first load
        // leaves the scroll view as the layout defines it.
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * info must not be null, because equals is called on it. An empty string hides the value, its
     * heading and its divider together, and any other text shows all three.
     */
    private void initItemWithHeader(TextView value, TextView header, View divider, String info){
        value.setText(info);
        if(info.equals("")){
            value.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            value.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as initItemWithHeader for fields without a heading: textToDisplay must be
     * non-null, and "" hides the view.
     */
    private void initSingleItem(TextView item, String textToDisplay){
        item.setText(textToDisplay);
        if(textToDisplay.equals("")){
            item.setVisibility(View.GONE);
        } else {
            item.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a sharing switch into the localized "on" or "off" text.
     */
    private void initVisibilityItem(TextView item, boolean visibility){
        if(visibility){
            item.setText(getString(R.string.on));
        } else {
            item.setText(getString(R.string.off));
        }
    }

    private void initListeners(){
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A new task is created for each swipe because an AsyncTask instance can
                        // only be executed once.
                        new LoadDataTask(ProfileFragment.this).execute();
                    }
                }
        );
    }

    private void findViews(){
        refreshLayout = root.findViewById(R.id.refresher);
        scrollView = root.findViewById(R.id.content_container);
        loadProgress = root.findViewById(R.id.data_load_progress);

        // initialize views
        profileImageView = root.findViewById(R.id.profile_img);
        usernameTV = root.findViewById(R.id.username);
        companyTV = root.findViewById(R.id.company_name);
        jobTitleTV = root.findViewById(R.id.job_title);
        aboutUserTV = root.findViewById(R.id.about_user_info);
        phoneTV = root.findViewById(R.id.phone_number);
        phoneHeadingTV = root.findViewById(R.id.phone_number_heading);
        webTV = root.findViewById(R.id.web);
        linkedInTV = root.findViewById(R.id.linkedIn);
        twitterTV = root.findViewById(R.id.twitter);

        webHeadingTV = root.findViewById(R.id.web_heading);
        linkedInHeadingTV = root.findViewById(R.id.linkedIn_heading);
        twitterHeadingTV = root.findViewById(R.id.twitter_heading);

        phoneDivider = root.findViewById(R.id.phone_divider);
        webDivider = root.findViewById(R.id.web_divider);
        linkedInDivider = root.findViewById(R.id.linkedIn_divider);
        twitterDivider = root.findViewById(R.id.twitter_divider);

        attendeeListVisibilityTV = root.findViewById(R.id.attendee_list_visibility);
        phoneVisibilityTV = root.findViewById(R.id.phone_num_visibility);
        emailVisibilityTV = root.findViewById(R.id.email_visibility);
        webVisibilityTV = root.findViewById(R.id.web_visibility);
        linkedInVisibilityTV = root.findViewById(R.id.linkedIn_visibility);
        twitterVisibilityTV = root.findViewById(R.id.twitter_visibility);
    }

    /**
     * Saves profile image locally.
     *
     * @param bitmap    profile image
     */
    private void saveProfileImage(Bitmap bitmap){
        try {
            // MODE_PRIVATE overwrites any earlier file with this name, so only the latest photo is
            // kept, stored as JPEG at quality 90.
            FileOutputStream fos = getActivity().openFileOutput(ProfileEditActivity.PROFILE_IMG, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
        } catch (IOException e){
            // A failed save is only logged; the photo is already on screen, but a later
            // updateImage read of the file would fail.
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * Static and holding only a weak reference, so a pending network call does not keep a
     * destroyed fragment in memory.
     */
    private static class LoadDataTask extends AsyncTask<Void, Void, User> {

        private final WeakReference<ProfileFragment> weakFragment;

        private LoadDataTask(ProfileFragment fragment){
            this.weakFragment = new WeakReference<>(fragment);
        }

        @Override
        protected User doInBackground(Void... unused){
            User user = null;
            ProfileFragment fragment = weakFragment.get();

            // Returns null without a request if the fragment is gone or no longer added.
            if(fragment != null && fragment.isAdded()){
                try {
                    String jsonUrl = fragment.getString(R.string.jsonUrl);
                    // The endpoint is the base URL from the jsonUrl string resource with the fixed
                    // path appended.
                    jsonUrl += "/user/getOwnProfile";
                    // Sends a GET with the fragment's token and no body.
                    Response response = new JSONSendAndReceive().send(jsonUrl, fragment.token, null, "GET", fragment.getContext());
                    // Any status other than 200 leaves user null, which onPostExecute treats the
                    // same as a network error.
                    if(response.responseCode == HttpURLConnection.HTTP_OK){
                        ObjectMapper objectMapper = new ObjectMapper();
                        // Jackson maps the response JSON onto User. Parse failures are
                        // IOExceptions too, so they end in the catch below with user still null.
                        user = objectMapper.readValue(response.responseJSON, User.class);
                    }
                } catch (IOException e){
                    Log.e(getClass().getSimpleName(), e.getMessage());
                }

            }
            return user;
        }

        @Override
        protected void onPostExecute(User user){
            ProfileFragment fragment = weakFragment.get();

            // Checked again because the fragment may have been removed during the network call.
            if(fragment != null && fragment.isAdded()){
                // A null user keeps whatever is already displayed, but the refresh state below is
                // still reset.
                if(user != null){
                    fragment.displayProfileInfo(user);
                }
                // These run on success and failure alike, so the spinner and the progress bar
                // always stop once a load ends.
                fragment.refreshLayout.setEnabled(true);
                fragment.refreshLayout.setRefreshing(false);
                fragment.loadProgress.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Non-static so it can write straight into the fragment's views and fields;
     * LocalBroadcastManager delivers onReceive on the main thread, where touching views is
     * allowed.
     */
    private class DataUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent){
            updateFields(intent);
            updateImage(intent);
        }

        private void updateImage(Intent intent){
            // The PROFILE_IMG constant doubles as a boolean extra key meaning the photo changed.
            // With EXTRA_IMG_REMOVED the default avatar and tint return; otherwise the new photo
            // is read from the private file of the same name.
            boolean isImageReplaced = intent.getBooleanExtra(ProfileEditActivity.PROFILE_IMG, false);
            if(isImageReplaced){
                if(intent.getBooleanExtra(ProfileEditActivity.EXTRA_IMG_REMOVED, false)){
                    profileImageView.setImageResource(R.drawable.account_avatar);
                    profileImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.primaryColor));
                } else {
                    profileImageView.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.transparent));
                    try {
                        FileInputStream fis = getActivity().openFileInput(ProfileEditActivity.PROFILE_IMG);
                        // BitmapFactory returns null if the file cannot be decoded, in which case
                        // no photo is shown.
                        Bitmap avatar = BitmapFactory.decodeStream(fis);
                        profileImageView.setImageBitmap(avatar);
                        fis.close();
                    } catch (IOException e){
                        Log.e(getClass().getSimpleName(), e.getMessage());
                    }
                }
            }
        }

        private void updateFields(Intent intent) {
            // Missing name extras give null, which displayName turns into an empty part. The
            // string extras below go to helpers that call equals, so the sender must include each
            // of them.
            name = intent.getStringExtra(ProfileEditActivity.EXTRA_NAME);
            surname = intent.getStringExtra(ProfileEditActivity.EXTRA_SURNAME);
            displayName(name, surname);

            initSingleItem(companyTV, intent.getStringExtra(ProfileEditActivity.EXTRA_COMPANY));
            initSingleItem(jobTitleTV, intent.getStringExtra(ProfileEditActivity.EXTRA_JOB));
            initSingleItem(aboutUserTV, intent.getStringExtra(ProfileEditActivity.EXTRA_INTRO));

            initItemWithHeader(phoneTV, phoneHeadingTV, phoneDivider, intent.getStringExtra(ProfileEditActivity.EXTRA_PHONE));
            initItemWithHeader(webTV, webHeadingTV, webDivider, intent.getStringExtra(ProfileEditActivity.EXTRA_WEB));
            initItemWithHeader(linkedInTV, linkedInHeadingTV, linkedInDivider, intent.getStringExtra(ProfileEditActivity.EXTRA_LINKED_IN));
            initItemWithHeader(twitterTV, twitterHeadingTV, twitterDivider, intent.getStringExtra(ProfileEditActivity.EXTRA_TWITTER));

            // A missing boolean extra reads as false, so the switch shows "off".
            attendeeListVisibility = intent.getBooleanExtra(ProfileEditActivity.EXTRA_ATTEND_LIST_VISIBILITY, false);
            phoneVisibility = intent.getBooleanExtra(ProfileEditActivity.EXTRA_PHONE_VISIBILITY, false);
            emailVisibility = intent.getBooleanExtra(ProfileEditActivity.EXTRA_EMAIL_VISIBILITY, false);
            webVisibility = intent.getBooleanExtra(ProfileEditActivity.EXTRA_WEB_VISIBILITY, false);
            linkedInVisibility = intent.getBooleanExtra(ProfileEditActivity.EXTRA_LINKED_IN_VISIBILITY, false);
            twitterVisibility = intent.getBooleanExtra(ProfileEditActivity.EXTRA_TWITTER_VISIBILITY, false);

            initVisibilityItem(attendeeListVisibilityTV, attendeeListVisibility);
            initVisibilityItem(phoneVisibilityTV, phoneVisibility);
            initVisibilityItem(emailVisibilityTV, emailVisibility);
            initVisibilityItem(webVisibilityTV, webVisibility);
            initVisibilityItem(linkedInVisibilityTV, linkedInVisibility);
            initVisibilityItem(twitterVisibilityTV, twitterVisibility);
        }
    }
}
