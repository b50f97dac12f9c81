/*
 * Fetches one URL with GET off the main thread by passing url and token to
 * JSONSendAndReceive.sendAndReceive with no body.
 */
package cz.vellarel.simplyevents.comunicator;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs a GET in the background. Parameters: url, token. The result is the response body, the
 * cached copy when offline, or null.
 */
public class ExecutorGet extends AsyncTask<String, Void, String> {

    private final Context context;

    public ExecutorGet(Context context) {
        // Keeps only the application context, so a running task holds no activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected String doInBackground(String... params) {
        return new JSONSendAndReceive().sendAndReceive(params[0], params[1], null, "GET", context);
    }
}
