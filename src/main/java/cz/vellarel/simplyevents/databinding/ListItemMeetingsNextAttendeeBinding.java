/*
 * Binds the list_item_meetings_next_attendee layout, exposing its attendeeName TextView and
 * removeAttendeeIc image as final fields beside the RelativeLayout root. Inflating hands off to
 * bind, which resolves both children by id before constructing anything, so a returned binding
 * never holds a null view.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ListItemMeetingsNextAttendeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attendeeName;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView removeAttendeeIc;

  private ListItemMeetingsNextAttendeeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attendeeName, @NonNull AppCompatImageView removeAttendeeIc) {
    this.rootView = rootView;
    this.attendeeName = attendeeName;
    this.removeAttendeeIc = removeAttendeeIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMeetingsNextAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element produce no layout params
    // and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMeetingsNextAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_meetings_next_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMeetingsNextAttendeeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attendee_name;
      TextView attendeeName = ViewBindings.findChildViewById(rootView, id);
      if (attendeeName == null) {
        break missingId;
      }

      id = R.id.remove_attendee_ic;
      AppCompatImageView removeAttendeeIc = ViewBindings.findChildViewById(rootView, id);
      if (removeAttendeeIc == null) {
        break missingId;
      }

      return new ListItemMeetingsNextAttendeeBinding((RelativeLayout) rootView, attendeeName,
          removeAttendeeIc);
    }
    // Reached only through a break, so id belongs to the attendee_name or remove_attendee_ic
    // lookup. For example, a missing icon yields a message ending in ":id/remove_attendee_ic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
