/*
 * Binds the common_dashboard_mod_header layout, whose whole tree is one TextView, so the root and
 * moduleHeading fields are the same object. It is used on its own through inflate, or nested
 * inside other bindings, which pass the included view straight to bind.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class CommonDashboardModHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView moduleHeading;

    private CommonDashboardModHeaderBinding(@NonNull TextView rootView,
                                            @NonNull TextView moduleHeading) {
        this.rootView = rootView;
        this.moduleHeading = moduleHeading;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDashboardModHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDashboardModHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_dashboard_mod_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDashboardModHeaderBinding bind(@NonNull View rootView) {
        // There is no child lookup here, so the only check is on the root. A null root fails with
        // a NullPointerException carrying the message rootView, despite the NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a TextView fails this cast with ClassCastException.
        TextView moduleHeading = (TextView) rootView;

        return new CommonDashboardModHeaderBinding((TextView) rootView, moduleHeading);
    }
}
