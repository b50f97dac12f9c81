/*
 * Holds the views of one event row: a RelativeLayout root with an arrow image, a divider, date and
 * heading texts, a logo image and an organizer container. Both inflate overloads parse
 * events_list_item_event and pass the result to bind. bind finds the six children by id in field
 * order and builds the binding only if every one is present. A missing child ends the search at
 * once with a NullPointerException naming its id, and the root must be a RelativeLayout.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class EventsListItemEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventHeading;

  @NonNull
  public final ImageView eventLogo;

  @NonNull
  public final LinearLayout organizerTextContainer;

  private EventsListItemEventBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull View divider, @NonNull TextView eventDate,
      @NonNull TextView eventHeading, @NonNull ImageView eventLogo,
      @NonNull LinearLayout organizerTextContainer) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.divider = divider;
    this.eventDate = eventDate;
    this.eventHeading = eventHeading;
    this.eventLogo = eventLogo;
    this.organizerTextContainer = organizerTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row root. addView attaches it
    // afterwards when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.events_list_item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsListItemEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if event_logo is missing, arrow_image through event_heading are found and id
    // becomes R.id.event_logo. The break then skips organizer_text_container, and the message
    // names event_logo.
    missingId: {
      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_heading;
      TextView eventHeading = ViewBindings.findChildViewById(rootView, id);
      if (eventHeading == null) {
        break missingId;
      }

      id = R.id.event_logo;
      ImageView eventLogo = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo == null) {
        break missingId;
      }

      id = R.id.organizer_text_container;
      LinearLayout organizerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizerTextContainer == null) {
        break missingId;
      }

      return new EventsListItemEventBinding((RelativeLayout) rootView, arrowImage, divider,
          eventDate, eventHeading, eventLogo, organizerTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
