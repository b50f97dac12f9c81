/*
 * Binds the dashboard_mod_custom_image card, a CardView root holding a ProportionalImageView and a
 * separate view named invisibleClickableView. Either inflate overload inflates the layout and
 * passes the root to bind, which requires both children and otherwise throws with the absent id's
 * resource name.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.ProportionalImageView;

public final class DashboardModCustomImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProportionalImageView customImageImg;

  /**
   * Typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View invisibleClickableView;

  private DashboardModCustomImageBinding(@NonNull CardView rootView,
      @NonNull ProportionalImageView customImageImg, @NonNull View invisibleClickableView) {
    this.rootView = rootView;
    this.customImageImg = customImageImg;
    this.invisibleClickableView = invisibleClickableView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; adding to the parent happens in the branch
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_mod_custom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModCustomImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.custom_image_img;
      ProportionalImageView customImageImg = ViewBindings.findChildViewById(rootView, id);
      if (customImageImg == null) {
        break missingId;
      }

      id = R.id.invisible_clickable_view;
      View invisibleClickableView = ViewBindings.findChildViewById(rootView, id);
      if (invisibleClickableView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the unchecked CardView cast throws
      // ClassCastException if the root is of another type.
      return new DashboardModCustomImageBinding((CardView) rootView, customImageImg,
          invisibleClickableView);
    }
    // Leaving the labelled block means the last assigned id is the missing one, e.g.
    // invisible_clickable_view when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
