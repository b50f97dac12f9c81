/*
 * Wraps the module_common_layout resource. inflate builds the tree, bind finds the Button under
 * extended_button and the SwipeRefreshLayout under swipe_refresh beneath a FrameLayout root, and
 * the constructor stores all three references. If either id is absent, bind throws
 * NullPointerException naming it.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ModuleCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button extendedButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ModuleCommonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button extendedButton, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.extendedButton = extendedButton;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the FrameLayout root as the value passed to
    // bind, while still giving it layout parameters suited to parent.
    View root = inflater.inflate(R.layout.module_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extended_button;
      Button extendedButton = ViewBindings.findChildViewById(rootView, id);
      if (extendedButton == null) {
        break missingId;
      }

      // Here the SwipeRefreshLayout is a child found by id, unlike the custom image and text
      // layouts, where the root itself is the refresh container.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ModuleCommonLayoutBinding((FrameLayout) rootView, extendedButton, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
