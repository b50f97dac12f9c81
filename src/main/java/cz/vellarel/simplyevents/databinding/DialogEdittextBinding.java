/*
 * Wraps the dialog_edittext layout, whose root is a FrameLayout, and exposes only that root. Since
 * there are no child lookups, bind succeeds for any FrameLayout.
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

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogEdittextBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and casting null never fails. Without
    // this check, a null root would pass the cast and give a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogEdittextBinding((FrameLayout) rootView);
  }
}
