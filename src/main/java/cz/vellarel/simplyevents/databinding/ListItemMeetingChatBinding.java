/*
 * Holds typed references to the views of the list_item_meeting_chat layout: the chatRowsLayout
 * LinearLayout, the headTime TextView and the headTimeLayout RelativeLayout, all under a
 * RelativeLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and constructs the holder only once all three are
 * found. Callers then read the public final fields and use getRoot to place the tree.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ListItemMeetingChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatRowsLayout;

  @NonNull
  public final TextView headTime;

  @NonNull
  public final RelativeLayout headTimeLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null.
   */
  private ListItemMeetingChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatRowsLayout, @NonNull TextView headTime,
      @NonNull RelativeLayout headTimeLayout) {
    this.rootView = rootView;
    this.chatRowsLayout = chatRowsLayout;
    this.headTime = headTime;
    this.headTimeLayout = headTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeetingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeetingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params for the root, but it never attaches,
    // so the returned View is the item root and not parent. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_meeting_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeetingChatBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_rows_layout;
      LinearLayout chatRowsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRowsLayout == null) {
        break missingId;
      }

      id = R.id.headTime;
      TextView headTime = ViewBindings.findChildViewById(rootView, id);
      if (headTime == null) {
        break missingId;
      }

      id = R.id.headTimeLayout;
      RelativeLayout headTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headTimeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ListItemMeetingChatBinding((RelativeLayout) rootView, chatRowsLayout, headTime,
          headTimeLayout);
    }
    // getResourceName gives "package:type/entry", e.g. "cz.vellarel.simplyevents:id/headTime", so
    // the message names the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
