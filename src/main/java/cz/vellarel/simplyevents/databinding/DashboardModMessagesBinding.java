/*
 * Binds the dashboard_mod_messages card, a CardView root with a RelativeLayout container, date,
 * message content and person name texts, a photo and a nested header binding. Callers inflate the
 * layout or bind an existing root; both paths go through bind, which looks up the six ids in a
 * fixed order and either builds the binding or throws naming the first absent id. Fields are final
 * and set once, so the binding holds the views found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardModMessagesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final CommonDashboardModHeaderBinding moduleHeading;

  @NonNull
  public final TextView personName;

  @NonNull
  public final ImageView photoView;

  /**
   * Argument order matches the fields; the header arrives already wrapped as
   * CommonDashboardModHeaderBinding rather than as a view.
   */
  private DashboardModMessagesBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout cardContainer, @NonNull TextView date,
      @NonNull TextView messageContent, @NonNull CommonDashboardModHeaderBinding moduleHeading,
      @NonNull TextView personName, @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.date = date;
    this.messageContent = messageContent;
    this.moduleHeading = moduleHeading;
    this.personName = personName;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call; when attachToParent is true the root is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_mod_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModMessagesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.module_heading;
      // Found as a plain View and wrapped right below by the header binding's bind, once the null
      // check has passed.
      View moduleHeading = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeading == null) {
        break missingId;
      }
      CommonDashboardModHeaderBinding binding_moduleHeading = CommonDashboardModHeaderBinding.bind(moduleHeading);

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so a root of another type throws
      // ClassCastException here.
      return new DashboardModMessagesBinding((CardView) rootView, cardContainer, date, messageContent,
          binding_moduleHeading, personName, photoView);
    }
    // Example: with date and message_content present but person_name missing, the message ends
    // with id/person_name and photo_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
