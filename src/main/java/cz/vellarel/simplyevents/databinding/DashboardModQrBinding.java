/*
 * Binds the dashboard_mod_qr card, a CardView root holding a RelativeLayout container, a
 * SquareImageView field qrCode and a nested header binding. inflate builds the layout and passes
 * the root to bind, which finds the three children in order, wraps the header view in its own
 * binding, and either returns this class or throws naming the first absent id.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.SquareImageView;

public final class DashboardModQrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final CommonDashboardModHeaderBinding moduleHeading;

  /**
   * Declared as SquareImageView, so the view with id qr_code must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageView qrCode;

  private DashboardModQrBinding(@NonNull CardView rootView, @NonNull RelativeLayout cardContainer,
      @NonNull CommonDashboardModHeaderBinding moduleHeading, @NonNull SquareImageView qrCode) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.moduleHeading = moduleHeading;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent only informs the root's layout params, and adding happens
    // below when asked.
    View root = inflater.inflate(R.layout.dashboard_mod_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModQrBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.module_heading;
      View moduleHeading = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeading == null) {
        break missingId;
      }
      CommonDashboardModHeaderBinding binding_moduleHeading = CommonDashboardModHeaderBinding.bind(moduleHeading);

      id = R.id.qr_code;
      SquareImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field passed in is non-null.
      return new DashboardModQrBinding((CardView) rootView, cardContainer, binding_moduleHeading,
          qrCode);
    }
    // A missing qr_code produces a message ending in id/qr_code, after the header has already been
    // bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
