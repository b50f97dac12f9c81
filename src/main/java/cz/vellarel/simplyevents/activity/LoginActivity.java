/*
 * Entry screen. If a token is already stored it goes straight to the events; otherwise it posts
 * the typed e-mail and password to the login endpoint from a background task. On a 200 answer the
 * task stores the token and the user's details in the user preferences that the other screens
 * read. The activity then opens EventsActivity and finishes. On any failure the form is enabled
 * again and a toast is shown.
 */
package cz.vellarel.simplyevents.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.comunicator.JSONSendAndReceive;
import cz.vellarel.simplyevents.comunicator.Response;
import cz.vellarel.simplyevents.databinding.LoginBinding;
import cz.vellarel.simplyevents.util.Utils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher. Signs the user in with e-mail and password and stores the token and the user's names
 * in the "cz.vellarel.simplyevents.user" preferences; a signed-in user goes straight to the events.
 */
public class LoginActivity extends AppCompatActivity {

    private LoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored token skips the layout entirely, so binding stays null on this path, and
        // nothing after the return uses it.
        if (Utils.getUserToken(this) != null) {
            openEvents();
            return;
        }
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.loginProgressbar.setVisibility(View.GONE);
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops a second tap from starting a parallel login; it is
                // enabled again only on failure.
                binding.loginButton.setEnabled(false);
                binding.loginProgressbar.setVisibility(View.VISIBLE);
                // The e-mail is trimmed, but the password is sent exactly as typed.
                new LoginTask(LoginActivity.this).execute(binding.userNameEdit.getText().toString().trim(),
                        binding.userPasswordEdit.getText().toString());
            }
        });
    }

    private void openEvents() {
        startActivity(new Intent(this, EventsActivity.class));
        // Finishing removes the login screen from the back stack, so back from the events leaves
        // the app.
        finish();
    }

    /**
     * Parameters: e-mail, password. Returns true when the server accepted them and the user was
     * stored.
     */
    private static class LoginTask extends AsyncTask<String, Void, Boolean> {

        /**
         * Held weakly so that a slow request does not keep a closed login screen in memory.
         */
        private final WeakReference<LoginActivity> weakActivity;
        private final Context appContext;

        private LoginTask(LoginActivity activity) {
            weakActivity = new WeakReference<>(activity);
            // The application context outlives the activity, so the background request and the
            // preference write never touch the activity itself.
            appContext = activity.getApplicationContext();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                JSONObject body = new JSONObject().put("email", params[0]).put("password", params[1]);
                Response response = new JSONSendAndReceive().send(appContext.getString(R.string.jsonUrl) + "/login",
                        null, body.toString(), "POST", appContext);
                // Any status other than 200 counts as a refusal, with no distinction between a
                // wrong password and a server error.
                if (response.responseCode != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // getString throws when the answer has no "token", which lands in the catch below
                // and returns false, so nothing is stored.
                JSONObject user = new JSONObject(response.responseJSON);
                appContext.getSharedPreferences("cz.vellarel.simplyevents.user", Context.MODE_PRIVATE).edit()
                        .putString("token", user.getString("token"))
                        .putString("user_name", user.optString("email", params[0]))
                        .putString("name", user.optString("name"))
                        .putString("surname", user.optString("surname"))
                        .apply();
                return true;
            } catch (JSONException e) {
                Log.e(LoginActivity.class.getSimpleName(), e.getMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean signedIn) {
            LoginActivity activity = weakActivity.get();
            // The screen may have been closed during the request, in which case its views are not
            // touched.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (signedIn) {
                activity.openEvents();
            } else {
                activity.binding.loginButton.setEnabled(true);
                activity.binding.loginProgressbar.setVisibility(View.GONE);
                Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_LONG).show();
            }
        }
    }
}
