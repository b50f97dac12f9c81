/*
 * Binds list_item_admin_messages, a layout made of a single CheckedTextView. The root also serves
 * as adminMessageGroupChoice, so both accessors return the same checkable view and bind needs no
 * id lookups.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class ListItemAdminMessagesBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView adminMessageGroupChoice;

  private ListItemAdminMessagesBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView adminMessageGroupChoice) {
    this.rootView = rootView;
    this.adminMessageGroupChoice = adminMessageGroupChoice;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdminMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdminMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_admin_messages, parent, false);
    // attachToParent true requires a non-null parent. The view is still returned, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdminMessagesBinding bind(@NonNull View rootView) {
    // Guards against a null root reaching the cast, where null would pass unchanged and leave both
    // fields null. The thrown message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView adminMessageGroupChoice = (CheckedTextView) rootView;

    return new ListItemAdminMessagesBinding((CheckedTextView) rootView, adminMessageGroupChoice);
  }
}
