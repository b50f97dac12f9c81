/*
 * Binds the added_attendee row layout, a RelativeLayout root holding a name TextView and a remove
 * icon, into one object with typed fields. The inflate overloads inflate the layout, optionally
 * add it to a parent, and delegate to bind. bind looks up both children and throws if either is
 * absent, so a returned binding always has all fields set.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class AddedAttendeeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addedAttendeeName;

    @NonNull
    public final AppCompatImageView removeAttendeeIc;

    private AddedAttendeeBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TextView addedAttendeeName,
                                 @NonNull AppCompatImageView removeAttendeeIc) {
        this.rootView = rootView;
        this.addedAttendeeName = addedAttendeeName;
        this.removeAttendeeIc = removeAttendeeIc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddedAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddedAttendeeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.added_attendee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddedAttendeeBinding bind(@NonNull View rootView) {
        // id is set before each lookup. After a break it still holds the id of the view that was
        // not found, so the error can name it.
        int id;
        missingId: {
            id = R.id.added_attendee_name;
            // The search runs below rootView; the root's own id is not matched.
            TextView addedAttendeeName = ViewBindings.findChildViewById(rootView, id);
            if (addedAttendeeName == null) {
                break missingId;
            }

            id = R.id.remove_attendee_ic;
            AppCompatImageView removeAttendeeIc = ViewBindings.findChildViewById(rootView, id);
            if (removeAttendeeIc == null) {
                break missingId;
            }

            // The root cast happens only after both children were found; a root of another type
            // throws ClassCastException here.
            return new AddedAttendeeBinding((RelativeLayout) rootView, addedAttendeeName,
                    removeAttendeeIc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
