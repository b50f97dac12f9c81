/*
 * Binds the dashboard_mod_locality card to typed fields: a CardView root, a RelativeLayout
 * container, car and navigate icons, locality name and route duration texts, and a nested header
 * binding. Both inflate overloads funnel into bind, which checks six ids in field order, wraps the
 * header view in its own binding and constructs this class only when every lookup succeeded, so
 * all public fields are non-null. Otherwise it throws with the resource name of the first absent
 * id.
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

public final class DashboardModLocalityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final ImageView icCar;

  @NonNull
  public final CommonDashboardModHeaderBinding moduleHeading;

  @NonNull
  public final TextView moduleLocalityName;

  @NonNull
  public final ImageView navigateIcon;

  @NonNull
  public final TextView routeDuration;

  /**
   * Private; the only caller is bind, after all six children and the header binding exist.
   */
  private DashboardModLocalityBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout cardContainer, @NonNull ImageView icCar,
      @NonNull CommonDashboardModHeaderBinding moduleHeading,
      @NonNull TextView moduleLocalityName, @NonNull ImageView navigateIcon,
      @NonNull TextView routeDuration) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.icCar = icCar;
    this.moduleHeading = moduleHeading;
    this.moduleLocalityName = moduleLocalityName;
    this.navigateIcon = navigateIcon;
    this.routeDuration = routeDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModLocalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModLocalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root
    // without adding it; the branch below does the adding.
    View root = inflater.inflate(R.layout.dashboard_mod_locality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModLocalityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.ic_car;
      ImageView icCar = ViewBindings.findChildViewById(rootView, id);
      if (icCar == null) {
        break missingId;
      }

      id = R.id.module_heading;
      View moduleHeading = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeading == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the header binding is built before
      // module_locality_name and the later ids are looked up.
      CommonDashboardModHeaderBinding binding_moduleHeading = CommonDashboardModHeaderBinding.bind(moduleHeading);

      id = R.id.module_locality_name;
      TextView moduleLocalityName = ViewBindings.findChildViewById(rootView, id);
      if (moduleLocalityName == null) {
        break missingId;
      }

      id = R.id.navigate_icon;
      ImageView navigateIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigateIcon == null) {
        break missingId;
      }

      id = R.id.route_duration;
      TextView routeDuration = ViewBindings.findChildViewById(rootView, id);
      if (routeDuration == null) {
        break missingId;
      }

      return new DashboardModLocalityBinding((CardView) rootView, cardContainer, icCar,
          binding_moduleHeading, moduleLocalityName, navigateIcon, routeDuration);
    }
    // If ic_car is absent the message names that id, and the card_container found earlier is
    // simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
