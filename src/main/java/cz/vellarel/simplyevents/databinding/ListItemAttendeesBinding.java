/*
 * Binds one attendee row from list_item_attendees: a ConstraintLayout root holding a circular
 * avatar image and name, company and role texts. bind resolves the four children by id in the
 * order avatar, name, company, role, and constructs the binding once all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemAttendeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under attendee_avatar must be a CircleImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView attendeeAvatar;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView role;

  private ListItemAttendeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView attendeeAvatar, @NonNull TextView attendeeName,
      @NonNull TextView company, @NonNull TextView role) {
    this.rootView = rootView;
    this.attendeeAvatar = attendeeAvatar;
    this.attendeeName = attendeeName;
    this.company = company;
    this.role = role;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if asked for, happens afterwards via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAttendeesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if role alone is missing, the first three lookups succeed, id ends as
    // R.id.role, and the exception names role.
    missingId: {
      id = R.id.attendee_avatar;
      CircleImageView attendeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar == null) {
        break missingId;
      }

      id = R.id.attendee_name;
      TextView attendeeName = ViewBindings.findChildViewById(rootView, id);
      if (attendeeName == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new ListItemAttendeesBinding((ConstraintLayout) rootView, attendeeAvatar, attendeeName,
          company, role);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
