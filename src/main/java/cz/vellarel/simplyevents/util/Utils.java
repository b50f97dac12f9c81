/*
 * Stateless static helpers for the screens: reading the stored sign-in token, opening web pages,
 * tinting progress indicators, checking connectivity and parsing JSON with Gson.
 */
package cz.vellarel.simplyevents.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import cz.vellarel.simplyevents.R;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * Returns the token stored at sign-in, or null when the user is signed out.
     */
    public static String getUserToken(Context context) {
        // Reads the private "cz.vellarel.simplyevents.user" preferences, the same file and "token"
        // key that ServerTest.signIn writes.
        return context.getSharedPreferences("cz.vellarel.simplyevents.user", Context.MODE_PRIVATE)
                .getString("token", null);
    }

    /**
     * Opens url in a browser. Unless external is true (null counts as false) the page belongs to
     * the event platform, so the browser is asked to send the user's token as the x-auth-token
     * header.
     */
    public static void openWebPage(Context context, String url, String token, Boolean external) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With a null token no header is sent, even for a platform page.
        if (!Boolean.TRUE.equals(external) && token != null) {
            Bundle headers = new Bundle();
            headers.putString("x-auth-token", token);
            intent.putExtra(Browser.EXTRA_HEADERS, headers);
        }
        // Uri.parse does not validate the URL, and startActivity throws ActivityNotFoundException
        // when no app can handle the intent.
        context.startActivity(intent);
    }

    public static void setRefreshColors(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(R.color.primaryColor);
    }

    public static void setProgressBarColor(Context context, ProgressBar progressBar) {
        // This overload uses R.color.primaryColor, the same color the refresh spinners get.
        setProgressBarColor(context, progressBar, R.color.primaryColor);
    }

    public static void setProgressBarColor(Context context, ProgressBar progressBar, int colorRes) {
        // SRC_IN replaces the drawable's colors with colorRes but keeps its alpha, so the spinner
        // keeps its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Parses with Gson, which also fills non-static inner classes (it allocates them without
     * their outer instance) and plain fields without accessors.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        // A new Gson is made on each call. A null json gives null, and malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(json, clazz);
    }
}
