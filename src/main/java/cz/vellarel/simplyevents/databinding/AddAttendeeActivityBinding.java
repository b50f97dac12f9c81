/*
 * Wraps the inflated add_attendee_activity layout and exposes its root LinearLayout and the
 * toolbar inside it as typed fields, so callers need no findViewById lookups. Callers either call
 * an inflate overload, which inflates the layout and hands the tree to bind, or call bind on a
 * tree they already have; bind either returns a complete binding or throws.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class AddAttendeeActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addAttendeeContainer;

    @NonNull
    public final Toolbar toolbar;

    private AddAttendeeActivityBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout addAttendeeContainer,
                                       @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addAttendeeContainer = addAttendeeContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddAttendeeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddAttendeeActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is done by hand below, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.add_attendee_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddAttendeeActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as the container, so both fields point at one object. A root
            // that is not a LinearLayout fails here with ClassCastException, before the toolbar
            // lookup.
            LinearLayout addAttendeeContainer = (LinearLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AddAttendeeActivityBinding((LinearLayout) rootView, addAttendeeContainer,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
