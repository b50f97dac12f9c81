/*
 * Gives every fragment a token during onCreate, so subclasses must call super.onCreate before they
 * use it.
 */
package cz.vellarel.simplyevents.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cz.vellarel.simplyevents.util.Utils;

/**
 * Base of the app's fragments. It holds the user token, read in onCreate from the "token"
 * argument, or from the stored user when the argument is absent.
 */
public abstract class ARootFragment extends Fragment {

    public static final String ARG_TOKEN = "token";

    protected String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            token = getArguments().getString(ARG_TOKEN);
        }
        // Reached both without arguments and when the arguments lack a token, so in either case
        // the stored user's token is the fallback.
        if (token == null) {
            token = Utils.getUserToken(getContext());
        }
    }
}
