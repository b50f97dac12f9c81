/*
 * Holds typed references to the views of the profile layout, whose root is a
 * MultiSwipeRefreshLayout: a CircleImageView, a ScrollView, a ProgressBar, many TextViews and
 * plain Views. inflate creates the view tree and passes its root to bind. bind looks up each child
 * by id in a fixed sequence, stops and throws at the first one not found, and otherwise hands all
 * of them to the private constructor. The root also fills the refresher field, so rootView and
 * refresher point to the same object. Every field is final and set once, so a binding always
 * reflects the single tree it was built from.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.MultiSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same instance as refresher, because bind casts the one
   * root it receives for each of them.
   */
  @NonNull
  private final MultiSwipeRefreshLayout rootView;

  @NonNull
  public final TextView aboutUserInfo;

  @NonNull
  public final TextView attendeeListVisibility;

  @NonNull
  public final TextView attendeeListVisibilityText;

  @NonNull
  public final TextView companyName;

  /**
   * bind returns whatever view carries this id, cast to ScrollView, so the layout must declare the
   * id on a ScrollView or a subclass of it.
   */
  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final ProgressBar dataLoadProgress;

  @NonNull
  public final TextView email;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind; every other divider
   * field follows the same rule.
   */
  @NonNull
  public final View emailDivider;

  @NonNull
  public final TextView emailHeading;

  @NonNull
  public final TextView emailVisibility;

  @NonNull
  public final View emailVisibilityDivider;

  @NonNull
  public final TextView emailVisibilityText;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView linkedIn;

  @NonNull
  public final View linkedInDivider;

  @NonNull
  public final TextView linkedInHeading;

  @NonNull
  public final TextView linkedInVisibility;

  @NonNull
  public final View linkedInVisibilityDivider;

  @NonNull
  public final TextView linkedInVisibilityText;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView phoneNumVisibility;

  @NonNull
  public final TextView phoneNumVisibilityText;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberHeading;

  @NonNull
  public final View phoneVisibilityDivider;

  /**
   * The layout's view with this id must be a CircleImageView from the de.hdodenhof library, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImg;

  /**
   * bind does not look this view up by id; it takes the root itself, so this is never a separate
   * child.
   */
  @NonNull
  public final MultiSwipeRefreshLayout refresher;

  @NonNull
  public final TextView twitter;

  @NonNull
  public final View twitterDivider;

  @NonNull
  public final TextView twitterHeading;

  @NonNull
  public final TextView twitterVisibility;

  @NonNull
  public final View twitterVisibilityDivider;

  @NonNull
  public final TextView twitterVisibilityText;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView visibilityInfo;

  @NonNull
  public final TextView visibilitySetText;

  @NonNull
  public final TextView web;

  @NonNull
  public final View webDivider;

  @NonNull
  public final TextView webHeading;

  @NonNull
  public final TextView webVisibility;

  @NonNull
  public final View webVisibilityDivider;

  @NonNull
  public final TextView webVisibilityText;

  private ProfileBinding(@NonNull MultiSwipeRefreshLayout rootView,
      @NonNull TextView aboutUserInfo, @NonNull TextView attendeeListVisibility,
      @NonNull TextView attendeeListVisibilityText, @NonNull TextView companyName,
      @NonNull ScrollView contentContainer, @NonNull ProgressBar dataLoadProgress,
      @NonNull TextView email, @NonNull View emailDivider, @NonNull TextView emailHeading,
      @NonNull TextView emailVisibility, @NonNull View emailVisibilityDivider,
      @NonNull TextView emailVisibilityText, @NonNull TextView jobTitle, @NonNull TextView linkedIn,
      @NonNull View linkedInDivider, @NonNull TextView linkedInHeading,
      @NonNull TextView linkedInVisibility, @NonNull View linkedInVisibilityDivider,
      @NonNull TextView linkedInVisibilityText, @NonNull View phoneDivider,
      @NonNull TextView phoneNumVisibility, @NonNull TextView phoneNumVisibilityText,
      @NonNull TextView phoneNumber, @NonNull TextView phoneNumberHeading,
      @NonNull View phoneVisibilityDivider, @NonNull CircleImageView profileImg,
      @NonNull MultiSwipeRefreshLayout refresher, @NonNull TextView twitter,
      @NonNull View twitterDivider, @NonNull TextView twitterHeading,
      @NonNull TextView twitterVisibility, @NonNull View twitterVisibilityDivider,
      @NonNull TextView twitterVisibilityText, @NonNull TextView username,
      @NonNull TextView visibilityInfo, @NonNull TextView visibilitySetText, @NonNull TextView web,
      @NonNull View webDivider, @NonNull TextView webHeading, @NonNull TextView webVisibility,
      @NonNull View webVisibilityDivider, @NonNull TextView webVisibilityText) {
    this.rootView = rootView;
    this.aboutUserInfo = aboutUserInfo;
    this.attendeeListVisibility = attendeeListVisibility;
    this.attendeeListVisibilityText = attendeeListVisibilityText;
    this.companyName = companyName;
    this.contentContainer = contentContainer;
    this.dataLoadProgress = dataLoadProgress;
    this.email = email;
    this.emailDivider = emailDivider;
    this.emailHeading = emailHeading;
    this.emailVisibility = emailVisibility;
    this.emailVisibilityDivider = emailVisibilityDivider;
    this.emailVisibilityText = emailVisibilityText;
    this.jobTitle = jobTitle;
    this.linkedIn = linkedIn;
    this.linkedInDivider = linkedInDivider;
    this.linkedInHeading = linkedInHeading;
    this.linkedInVisibility = linkedInVisibility;
    this.linkedInVisibilityDivider = linkedInVisibilityDivider;
    this.linkedInVisibilityText = linkedInVisibilityText;
    this.phoneDivider = phoneDivider;
    this.phoneNumVisibility = phoneNumVisibility;
    this.phoneNumVisibilityText = phoneNumVisibilityText;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHeading = phoneNumberHeading;
    this.phoneVisibilityDivider = phoneVisibilityDivider;
    this.profileImg = profileImg;
    this.refresher = refresher;
    this.twitter = twitter;
    this.twitterDivider = twitterDivider;
    this.twitterHeading = twitterHeading;
    this.twitterVisibility = twitterVisibility;
    this.twitterVisibilityDivider = twitterVisibilityDivider;
    this.twitterVisibilityText = twitterVisibilityText;
    this.username = username;
    this.visibilityInfo = visibilityInfo;
    this.visibilitySetText = visibilitySetText;
    this.web = web;
    this.webDivider = webDivider;
    this.webHeading = webHeading;
    this.webVisibility = webVisibility;
    this.webVisibilityDivider = webVisibilityDivider;
    this.webVisibilityText = webVisibilityText;
  }

  /**
   * Narrows ViewBinding's View return type to MultiSwipeRefreshLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public MultiSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached view: with no parent, the root's layout params are not derived from a
   * container, and attaching is left to the caller.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size layout params for it, while
    // the only attach happens below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a child that is not found throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. A child absent before profile_img is
   * reported as NullPointerException ahead of any ClassCastException from a root of the wrong
   * type.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Each step sets id before its lookup, so on break id names exactly the view that failed. For
    // example, if about_user_info is found but attendee_list_visibility is not, the break leaves
    // id at R.id.attendee_list_visibility and the message names that view.
    missingId: {
      id = R.id.about_user_info;
      // The lookup's generic return is cast to the variable's type, so a view of an unrelated
      // class under this id throws ClassCastException here instead of reaching the null check.
      TextView aboutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutUserInfo == null) {
        break missingId;
      }

      id = R.id.attendee_list_visibility;
      TextView attendeeListVisibility = ViewBindings.findChildViewById(rootView, id);
      if (attendeeListVisibility == null) {
        break missingId;
      }

      id = R.id.attendee_list_visibility_text;
      TextView attendeeListVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (attendeeListVisibilityText == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.data_load_progress;
      ProgressBar dataLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (dataLoadProgress == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_divider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.email_heading;
      TextView emailHeading = ViewBindings.findChildViewById(rootView, id);
      if (emailHeading == null) {
        break missingId;
      }

      id = R.id.email_visibility;
      TextView emailVisibility = ViewBindings.findChildViewById(rootView, id);
      if (emailVisibility == null) {
        break missingId;
      }

      id = R.id.email_visibility_divider;
      View emailVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailVisibilityDivider == null) {
        break missingId;
      }

      id = R.id.email_visibility_text;
      TextView emailVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (emailVisibilityText == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.linkedIn;
      TextView linkedIn = ViewBindings.findChildViewById(rootView, id);
      if (linkedIn == null) {
        break missingId;
      }

      id = R.id.linkedIn_divider;
      View linkedInDivider = ViewBindings.findChildViewById(rootView, id);
      if (linkedInDivider == null) {
        break missingId;
      }

      id = R.id.linkedIn_heading;
      TextView linkedInHeading = ViewBindings.findChildViewById(rootView, id);
      if (linkedInHeading == null) {
        break missingId;
      }

      id = R.id.linkedIn_visibility;
      TextView linkedInVisibility = ViewBindings.findChildViewById(rootView, id);
      if (linkedInVisibility == null) {
        break missingId;
      }

      id = R.id.linkedIn_visibility_divider;
      View linkedInVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (linkedInVisibilityDivider == null) {
        break missingId;
      }

      id = R.id.linkedIn_visibility_text;
      TextView linkedInVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (linkedInVisibilityText == null) {
        break missingId;
      }

      id = R.id.phone_divider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.phone_num_visibility;
      TextView phoneNumVisibility = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumVisibility == null) {
        break missingId;
      }

      id = R.id.phone_num_visibility_text;
      TextView phoneNumVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumVisibilityText == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_heading;
      TextView phoneNumberHeading = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHeading == null) {
        break missingId;
      }

      id = R.id.phone_visibility_divider;
      View phoneVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneVisibilityDivider == null) {
        break missingId;
      }

      // This is the last lookup before the root cast, so an absent profile_img is reported ahead
      // of a root of the wrong type.
      id = R.id.profile_img;
      CircleImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      // The root itself serves as refresher, with no id lookup and no null check; a root that is
      // not a MultiSwipeRefreshLayout throws ClassCastException here, after every earlier lookup
      // has succeeded.
      MultiSwipeRefreshLayout refresher = (MultiSwipeRefreshLayout) rootView;

      // Lookups resume after the cast, and each still sets id first, so a later break reports the
      // current view.
      id = R.id.twitter;
      TextView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.twitter_divider;
      View twitterDivider = ViewBindings.findChildViewById(rootView, id);
      if (twitterDivider == null) {
        break missingId;
      }

      id = R.id.twitter_heading;
      TextView twitterHeading = ViewBindings.findChildViewById(rootView, id);
      if (twitterHeading == null) {
        break missingId;
      }

      id = R.id.twitter_visibility;
      TextView twitterVisibility = ViewBindings.findChildViewById(rootView, id);
      if (twitterVisibility == null) {
        break missingId;
      }

      id = R.id.twitter_visibility_divider;
      View twitterVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (twitterVisibilityDivider == null) {
        break missingId;
      }

      id = R.id.twitter_visibility_text;
      TextView twitterVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (twitterVisibilityText == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.visibility_info;
      TextView visibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (visibilityInfo == null) {
        break missingId;
      }

      id = R.id.visibility_set_text;
      TextView visibilitySetText = ViewBindings.findChildViewById(rootView, id);
      if (visibilitySetText == null) {
        break missingId;
      }

      id = R.id.web;
      TextView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.web_divider;
      View webDivider = ViewBindings.findChildViewById(rootView, id);
      if (webDivider == null) {
        break missingId;
      }

      id = R.id.web_heading;
      TextView webHeading = ViewBindings.findChildViewById(rootView, id);
      if (webHeading == null) {
        break missingId;
      }

      id = R.id.web_visibility;
      TextView webVisibility = ViewBindings.findChildViewById(rootView, id);
      if (webVisibility == null) {
        break missingId;
      }

      id = R.id.web_visibility_divider;
      View webVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (webVisibilityDivider == null) {
        break missingId;
      }

      // Control reaches the constructor call only once this final lookup succeeds.
      id = R.id.web_visibility_text;
      TextView webVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (webVisibilityText == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, matching the refresher cast, so
      // both fields hold one instance.
      return new ProfileBinding((MultiSwipeRefreshLayout) rootView, aboutUserInfo,
          attendeeListVisibility, attendeeListVisibilityText, companyName, contentContainer,
          dataLoadProgress, email, emailDivider, emailHeading, emailVisibility,
          emailVisibilityDivider, emailVisibilityText, jobTitle, linkedIn, linkedInDivider,
          linkedInHeading, linkedInVisibility, linkedInVisibilityDivider, linkedInVisibilityText,
          phoneDivider, phoneNumVisibility, phoneNumVisibilityText, phoneNumber, phoneNumberHeading,
          phoneVisibilityDivider, profileImg, refresher, twitter, twitterDivider, twitterHeading,
          twitterVisibility, twitterVisibilityDivider, twitterVisibilityText, username,
          visibilityInfo, visibilitySetText, web, webDivider, webHeading, webVisibility,
          webVisibilityDivider, webVisibilityText);
    }
    // Reached only through a break. getResourceName turns the integer id into the full resource
    // name (package, type and entry) for the message, so one failed bind reports one view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true, so every caller needs
    // a layout that contains all these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
