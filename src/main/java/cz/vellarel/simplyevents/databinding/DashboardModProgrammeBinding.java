/*
 * Binds the dashboard_mod_programme card, a CardView root holding a LinearLayout container with
 * date and heading texts. bind resolves the three ids in order and returns a binding or throws
 * naming the first missing id, and both inflate overloads reach it after inflating the layout.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardModProgrammeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as LinearLayout, so the layout's card_container must be one, or the assignment from
   * findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView heading;

  private DashboardModProgrammeBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardContainer, @NonNull TextView date, @NonNull TextView heading) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.date = date;
    this.heading = heading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_mod_programme, parent, false);
    // Adding is done here instead of by the inflater, so attachToParent true with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModProgrammeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      return new DashboardModProgrammeBinding((CardView) rootView, cardContainer, date, heading);
    }
    // Ids are checked card_container, date, heading, so when date is missing the message names
    // id/date even if heading is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
