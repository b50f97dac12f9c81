/*
 * Wraps AppCompatSpinner with only the code and XML constructors, so layouts can name this class
 * and keep the theme's spinner styling.
 */
package cz.vellarel.simplyevents.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The app's spinner, used for the day, time and place choices when planning a meeting. It is an
 * AppCompatSpinner, so it takes the app theme's spinner style.
 */
public class Spinner extends AppCompatSpinner {

    public Spinner(Context context) {
        super(context);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
