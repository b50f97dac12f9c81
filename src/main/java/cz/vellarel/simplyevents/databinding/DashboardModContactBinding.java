/*
 * Binds the dashboard_mod_contact card to typed fields: a CardView root, a RelativeLayout
 * container, email, message and phone icons, a photo, the person's name and a nested header
 * binding. Construction always goes through bind, reached directly or from either inflate
 * overload, so a binding never exists with a missing child. bind checks seven ids in a fixed order
 * and stops at the first absent one, reporting it by resource name.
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

public final class DashboardModContactBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final CommonDashboardModHeaderBinding moduleHeading;

  @NonNull
  public final TextView personName;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView photoView;

  /**
   * Receives the header already wrapped by CommonDashboardModHeaderBinding.bind, so moduleHeading
   * is a nested binding rather than a view.
   */
  private DashboardModContactBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout cardContainer, @NonNull ImageView emailIcon,
      @NonNull ImageView messageIcon, @NonNull CommonDashboardModHeaderBinding moduleHeading,
      @NonNull TextView personName, @NonNull ImageView phoneIcon, @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.emailIcon = emailIcon;
    this.messageIcon = messageIcon;
    this.moduleHeading = moduleHeading;
    this.personName = personName;
    this.phoneIcon = phoneIcon;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and attach is false; the attachToParent branch
    // adds the view itself, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_mod_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModContactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.module_heading;
      // Looked up as a plain View and then handed to the header binding's bind; the null check
      // comes first, so the nested bind only ever gets a view that was found.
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

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new DashboardModContactBinding((CardView) rootView, cardContainer, emailIcon,
          messageIcon, binding_moduleHeading, personName, phoneIcon, photoView);
    }
    // Example: with email_icon present but message_icon missing, id still holds R.id.message_icon
    // when the block is left, so its name, in package:id/message_icon form, goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
