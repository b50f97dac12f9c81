/*
 * Wraps the module_feedback_list layout, whose root view is itself the ListView, in a typed
 * holder. Both inflate overloads end in bind, which casts that root once and stores it under two
 * fields, so getRoot and listView return the same object.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

@SuppressWarnings("all")
public final class ModuleFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listView;

  private ModuleFeedbackListBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_feedback_list, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach so that it returns the layout root rather than parent;
      // a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFeedbackListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ListView; no child lookup is done because the
    // list is the root.
    ListView listView = (ListView) rootView;

    return new ModuleFeedbackListBinding((ListView) rootView, listView);
  }
}
