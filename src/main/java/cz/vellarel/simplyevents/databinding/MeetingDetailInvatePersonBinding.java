/*
 * Wraps the meeting_detail_invate_person layout: an inviteName TextView and an inviteState
 * ImageView in a RelativeLayout root. inflate creates the views, and bind finds both children.
 * bind throws NullPointerException with the first missing id rather than returning a partial
 * binding.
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

public final class MeetingDetailInvatePersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inviteName;

  /**
   * The view bearing the inviteState id must be an ImageView or a subclass; any other type fails
   * the typed assignment in bind.
   */
  @NonNull
  public final ImageView inviteState;

  private MeetingDetailInvatePersonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView inviteName, @NonNull ImageView inviteState) {
    this.rootView = rootView;
    this.inviteName = inviteName;
    this.inviteState = inviteState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDetailInvatePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDetailInvatePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException, and
    // inflation has already run by then.
    View root = inflater.inflate(R.layout.meeting_detail_invate_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDetailInvatePersonBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inviteName;
      TextView inviteName = ViewBindings.findChildViewById(rootView, id);
      if (inviteName == null) {
        break missingId;
      }

      id = R.id.inviteState;
      ImageView inviteState = ViewBindings.findChildViewById(rootView, id);
      if (inviteState == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new MeetingDetailInvatePersonBinding((RelativeLayout) rootView, inviteName,
          inviteState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
