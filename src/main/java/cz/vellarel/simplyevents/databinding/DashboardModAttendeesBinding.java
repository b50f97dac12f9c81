/*
 * Binds the dashboard_mod_attendees card, a CardView root with an attendee count, a heading, a
 * show-list text and a ConstraintLayout container, to typed fields. The one-argument inflate
 * delegates with no parent and no attach, the three-argument one inflates and optionally adds to
 * the parent, and both hand the root to bind, which either finds all four children or throws.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardModAttendeesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attendeesCount;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView moduleHeading;

  @NonNull
  public final TextView showList;

  private DashboardModAttendeesBinding(@NonNull CardView rootView,
      @NonNull TextView attendeesCount, @NonNull ConstraintLayout cardContainer,
      @NonNull TextView moduleHeading, @NonNull TextView showList) {
    this.rootView = rootView;
    this.attendeesCount = attendeesCount;
    this.cardContainer = cardContainer;
    this.moduleHeading = moduleHeading;
    this.showList = showList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_mod_attendees, parent, false);
    if (attachToParent) {
      // The view is added here after inflating with attach false, so a null parent with
      // attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModAttendeesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in the order attendees_count, card_container, module_heading, showList, and
    // the first absent one is the one named in the exception.
    missingId: {
      id = R.id.attendees_count;
      TextView attendeesCount = ViewBindings.findChildViewById(rootView, id);
      if (attendeesCount == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.module_heading;
      TextView moduleHeading = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeading == null) {
        break missingId;
      }

      id = R.id.showList;
      TextView showList = ViewBindings.findChildViewById(rootView, id);
      if (showList == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so binding a view whose root is another type
      // throws ClassCastException.
      return new DashboardModAttendeesBinding((CardView) rootView, attendeesCount, cardContainer,
          moduleHeading, showList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
