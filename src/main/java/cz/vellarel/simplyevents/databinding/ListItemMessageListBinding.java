/*
 * Wraps the list_item_message_list layout: a RelativeLayout root with the date, eventName,
 * textFrom and textView TextViews and a logoView ImageView. bind checks the five ids in the order
 * date, event_name, logoView, textFrom, textView and stops at the first one that is absent, so a
 * returned binding always carries all five views. Both inflate overloads end in bind, and getRoot
 * returns the same root that was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ListItemMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textView;

  private ListItemMessageListBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView eventName, @NonNull ImageView logoView, @NonNull TextView textFrom,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.date = date;
    this.eventName = eventName;
    this.logoView = logoView;
    this.textFrom = textFrom;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToParent false, the root gets layout params built for that parent
    // but is not added, so the parent's children stay unchanged.
    View root = inflater.inflate(R.layout.list_item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageListBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. If rootView is not a ViewGroup, this first lookup already
      // fails.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ListItemMessageListBinding((RelativeLayout) rootView, date, eventName, logoView,
          textFrom, textView);
    }
    // Example: a layout holding date and event_name but no logoView breaks out on the third check,
    // so id is logoView's, and textFrom and textView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
