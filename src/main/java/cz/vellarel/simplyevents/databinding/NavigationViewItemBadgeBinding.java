/*
 * Wraps the badge layout, whose root is a FrameLayout with no child fields, so the binding holds
 * only that root. inflate creates the view and passes it to bind, which checks for null and then
 * casts.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class NavigationViewItemBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NavigationViewItemBadgeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_view_item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws NullPointerException with the message "rootView". A root that is not a
   * FrameLayout passes that check and then fails the cast with ClassCastException.
   */
  @NonNull
  public static NavigationViewItemBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavigationViewItemBadgeBinding((FrameLayout) rootView);
  }
}
