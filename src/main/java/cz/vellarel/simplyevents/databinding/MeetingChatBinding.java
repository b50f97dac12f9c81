/*
 * Binds the meeting_chat screen: a ListView, a send ImageView, the sendLayout RelativeLayout and
 * the sendMessageEdit EditText under a RelativeLayout root. Either inflate path ends in bind. bind
 * resolves the four ids in order and constructs the binding only when none is missing; otherwise
 * it throws NullPointerException with the resource name.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class MeetingChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * MeetingsBinding uses the same listView id. Each binding searches only its own root, so each
   * finds the list in its own tree.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final EditText sendMessageEdit;

  private MeetingChatBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull ImageView sendBtn, @NonNull RelativeLayout sendLayout,
      @NonNull EditText sendMessageEdit) {
    this.rootView = rootView;
    this.listView = listView;
    this.sendBtn = sendBtn;
    this.sendLayout = sendLayout;
    this.sendMessageEdit = sendMessageEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingChatBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.send_message_edit;
      EditText sendMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageEdit == null) {
        break missingId;
      }

      return new MeetingChatBinding((RelativeLayout) rootView, listView, sendBtn, sendLayout,
          sendMessageEdit);
    }
    // Example: if send_layout is absent but listView and send_btn exist, the third check breaks
    // out, so the message names send_layout and send_message_edit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
