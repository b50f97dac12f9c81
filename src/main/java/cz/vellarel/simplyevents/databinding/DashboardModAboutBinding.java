/*
 * Binds the dashboard_mod_about card: a CardView root holding a RelativeLayout container, an event
 * logo, heading, description and date, three labels named days, daysNumber and forDays, a time
 * icon and an add-to-calendar icon. inflate creates the tree and passes it to bind. bind looks up
 * the ten children one by one in alphabetical id order and throws at the first one absent. The
 * root is cast only in the return statement, so a non-CardView root fails with ClassCastException
 * after every child was found.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardModAboutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView addToCalendar;

    @NonNull
    public final RelativeLayout cardContainer;

    /**
     * days, daysNumber and forDays are three separate TextViews. The binding sets no text, so
     * whatever fills them is up to the caller.
     */
    @NonNull
    public final TextView days;

    @NonNull
    public final TextView daysNumber;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView eventDesc;

    @NonNull
    public final TextView eventHeading;

    @NonNull
    public final ImageView eventLogo;

    /**
     * eventTime is typed as ImageView, unlike the other text fields whose names start with event,
     * so it takes image calls such as setImageResource rather than setText.
     */
    @NonNull
    public final ImageView eventTime;

    @NonNull
    public final TextView forDays;

    private DashboardModAboutBinding(@NonNull CardView rootView, @NonNull ImageView addToCalendar,
                                     @NonNull RelativeLayout cardContainer, @NonNull TextView days,
                                     @NonNull TextView daysNumber, @NonNull TextView eventDate,
                                     @NonNull TextView eventDesc, @NonNull TextView eventHeading,
                                     @NonNull ImageView eventLogo, @NonNull ImageView eventTime,
                                     @NonNull TextView forDays) {
        this.rootView = rootView;
        this.addToCalendar = addToCalendar;
        this.cardContainer = cardContainer;
        this.days = days;
        this.daysNumber = daysNumber;
        this.eventDate = eventDate;
        this.eventDesc = eventDesc;
        this.eventHeading = eventHeading;
        this.eventLogo = eventLogo;
        this.eventTime = eventTime;
        this.forDays = forDays;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardModAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardModAboutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent supplies layout params during inflation. Attaching happens separately and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dashboard_mod_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardModAboutBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup. If event_logo and for_days were both missing, the
        // break at event_logo comes first, so the message names only event_logo.
        int id;
        missingId: {
            id = R.id.add_to_calendar;
            ImageView addToCalendar = ViewBindings.findChildViewById(rootView, id);
            if (addToCalendar == null) {
                break missingId;
            }

            id = R.id.card_container;
            RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.days;
            TextView days = ViewBindings.findChildViewById(rootView, id);
            if (days == null) {
                break missingId;
            }

            id = R.id.days_number;
            TextView daysNumber = ViewBindings.findChildViewById(rootView, id);
            if (daysNumber == null) {
                break missingId;
            }

            id = R.id.event_date;
            // findChildViewById returns the view already cast to the variable's type. A view with
            // this id of an incompatible class therefore throws ClassCastException here instead of
            // reaching the null check.
            TextView eventDate = ViewBindings.findChildViewById(rootView, id);
            if (eventDate == null) {
                break missingId;
            }

            id = R.id.event_desc;
            TextView eventDesc = ViewBindings.findChildViewById(rootView, id);
            if (eventDesc == null) {
                break missingId;
            }

            id = R.id.event_heading;
            TextView eventHeading = ViewBindings.findChildViewById(rootView, id);
            if (eventHeading == null) {
                break missingId;
            }

            id = R.id.event_logo;
            ImageView eventLogo = ViewBindings.findChildViewById(rootView, id);
            if (eventLogo == null) {
                break missingId;
            }

            id = R.id.event_time;
            ImageView eventTime = ViewBindings.findChildViewById(rootView, id);
            if (eventTime == null) {
                break missingId;
            }

            id = R.id.for_days;
            TextView forDays = ViewBindings.findChildViewById(rootView, id);
            if (forDays == null) {
                break missingId;
            }

            // All ten lookups have succeeded by this point, so every constructor argument is
            // non-null.
            return new DashboardModAboutBinding((CardView) rootView, addToCalendar, cardContainer,
                    days, daysNumber, eventDate, eventDesc, eventHeading, eventLogo, eventTime,
                    forDays);
        }
        // For a missing logo the message would read "Missing required view with ID:
        // cz.vellarel.simplyevents:id/event_logo".
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used for a missing view even though nothing was dereferenced;
        // the message carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
