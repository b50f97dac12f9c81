/*
 * Gives typed, non-null access to the views of the profile_editing layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree with attachToRoot false, add it to the
 * parent only when asked, and hand the root to bind. bind looks up each required child by its
 * resource id in a fixed order. It stops at the first one that is absent and reports that id by
 * name in a NullPointerException. Only when all 47 children are found does it call the private
 * constructor, which stores them in final fields.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.vellarel.simplyevents.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, since the constructor is private, so every public field
 * refers to a view found under the same root that getRoot returns. The fields are final, so a
 * binding stays tied to the views it was built from; inflating again yields a new binding rather
 * than updating this one.
 */
public final class ProfileEditingBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and reached through getRoot; bind casts the view it
   * receives to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six Switch fields has a TextView field with the same prefix ending in Text, and
   * each pair is looked up one after the other in bind.
   */
  @NonNull
  public final Switch attendeeListVisibilitySwitch;

  @NonNull
  public final TextView attendeeListVisibilityText;

  @NonNull
  public final TextView companyHeading;

  @NonNull
  public final EditText companyNameEdit;

  /**
   * Typed as ProgressBar, so the view under the data_update_progress id must be a ProgressBar or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar dataUpdateProgress;

  /**
   * Typed as plain View, so bind accepts any view class under the divider1 id and checks only that
   * it is present.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerVisibilitySet;

  /**
   * FloatingActionButton comes from the Material Components library; the view under edit_image_fab
   * must be of this class or a subclass for bind to succeed.
   */
  @NonNull
  public final FloatingActionButton editImageFab;

  @NonNull
  public final View emailVisibilityDivider;

  @NonNull
  public final Switch emailVisibilitySwitch;

  @NonNull
  public final TextView emailVisibilityText;

  @NonNull
  public final EditText introductionEdit;

  @NonNull
  public final TextView introductionHeading;

  @NonNull
  public final TextView introductionInfo;

  @NonNull
  public final EditText linkedInEdit;

  @NonNull
  public final TextView linkedInHeading;

  /**
   * Its id is linkedIn_visibility_divider in camel case, unlike linked_in_edit and
   * linked_in_heading behind linkedInEdit and linkedInHeading; a layout change must keep each
   * spelling exactly as bind uses it.
   */
  @NonNull
  public final View linkedInVisibilityDivider;

  @NonNull
  public final Switch linkedInVisibilitySwitch;

  @NonNull
  public final TextView linkedInVisibilityText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameHeading;

  @NonNull
  public final TextView phoneHeading;

  /**
   * Bound from phone_num_visibility_switch, while the divider of the same group comes from
   * phone_visibility_divider and the edit box from phone_number_edit, so the three ids do not
   * share one prefix.
   */
  @NonNull
  public final Switch phoneNumVisibilitySwitch;

  @NonNull
  public final TextView phoneNumVisibilityText;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final View phoneVisibilityDivider;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the profile_image
   * element must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final FloatingActionButton removeImageFab;

  @NonNull
  public final EditText roleEdit;

  @NonNull
  public final TextView roleHeading;

  /**
   * The ScrollView is one of the children bind searches for, so it sits below the LinearLayout
   * root rather than being the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText surnameEdit;

  @NonNull
  public final TextView surnameHeading;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a view of the framework
   * class under the toolbar id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText twitterEdit;

  @NonNull
  public final TextView twitterHeading;

  @NonNull
  public final View twitterVisibilityDivider;

  @NonNull
  public final Switch twitterVisibilitySwitch;

  @NonNull
  public final TextView twitterVisibilityText;

  @NonNull
  public final TextView visibilityInfo;

  @NonNull
  public final TextView visibilitySetText;

  @NonNull
  public final EditText webEdit;

  @NonNull
  public final TextView webHeading;

  @NonNull
  public final View webVisibilityDivider;

  @NonNull
  public final Switch webVisibilitySwitch;

  @NonNull
  public final TextView webVisibilityText;

  /**
   * Takes one argument per field in declaration order, and bind passes its locals by position.
   * Adding or reordering a view therefore means changing the parameter list, the assignments and
   * the call in bind together. Two views of the same type swapped by mistake would still compile.
   */
  private ProfileEditingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch attendeeListVisibilitySwitch, @NonNull TextView attendeeListVisibilityText,
      @NonNull TextView companyHeading, @NonNull EditText companyNameEdit,
      @NonNull ProgressBar dataUpdateProgress, @NonNull View divider1, @NonNull View divider2,
      @NonNull View dividerVisibilitySet, @NonNull FloatingActionButton editImageFab,
      @NonNull View emailVisibilityDivider, @NonNull Switch emailVisibilitySwitch,
      @NonNull TextView emailVisibilityText, @NonNull EditText introductionEdit,
      @NonNull TextView introductionHeading, @NonNull TextView introductionInfo,
      @NonNull EditText linkedInEdit, @NonNull TextView linkedInHeading,
      @NonNull View linkedInVisibilityDivider, @NonNull Switch linkedInVisibilitySwitch,
      @NonNull TextView linkedInVisibilityText, @NonNull EditText nameEdit,
      @NonNull TextView nameHeading, @NonNull TextView phoneHeading,
      @NonNull Switch phoneNumVisibilitySwitch, @NonNull TextView phoneNumVisibilityText,
      @NonNull EditText phoneNumberEdit, @NonNull View phoneVisibilityDivider,
      @NonNull CircleImageView profileImage, @NonNull FloatingActionButton removeImageFab,
      @NonNull EditText roleEdit, @NonNull TextView roleHeading, @NonNull ScrollView scrollView,
      @NonNull EditText surnameEdit, @NonNull TextView surnameHeading, @NonNull Toolbar toolbar,
      @NonNull EditText twitterEdit, @NonNull TextView twitterHeading,
      @NonNull View twitterVisibilityDivider, @NonNull Switch twitterVisibilitySwitch,
      @NonNull TextView twitterVisibilityText, @NonNull TextView visibilityInfo,
      @NonNull TextView visibilitySetText, @NonNull EditText webEdit,
      @NonNull TextView webHeading, @NonNull View webVisibilityDivider,
      @NonNull Switch webVisibilitySwitch, @NonNull TextView webVisibilityText) {
    this.rootView = rootView;
    this.attendeeListVisibilitySwitch = attendeeListVisibilitySwitch;
    this.attendeeListVisibilityText = attendeeListVisibilityText;
    this.companyHeading = companyHeading;
    this.companyNameEdit = companyNameEdit;
    this.dataUpdateProgress = dataUpdateProgress;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerVisibilitySet = dividerVisibilitySet;
    this.editImageFab = editImageFab;
    this.emailVisibilityDivider = emailVisibilityDivider;
    this.emailVisibilitySwitch = emailVisibilitySwitch;
    this.emailVisibilityText = emailVisibilityText;
    this.introductionEdit = introductionEdit;
    this.introductionHeading = introductionHeading;
    this.introductionInfo = introductionInfo;
    this.linkedInEdit = linkedInEdit;
    this.linkedInHeading = linkedInHeading;
    this.linkedInVisibilityDivider = linkedInVisibilityDivider;
    this.linkedInVisibilitySwitch = linkedInVisibilitySwitch;
    this.linkedInVisibilityText = linkedInVisibilityText;
    this.nameEdit = nameEdit;
    this.nameHeading = nameHeading;
    this.phoneHeading = phoneHeading;
    this.phoneNumVisibilitySwitch = phoneNumVisibilitySwitch;
    this.phoneNumVisibilityText = phoneNumVisibilityText;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneVisibilityDivider = phoneVisibilityDivider;
    this.profileImage = profileImage;
    this.removeImageFab = removeImageFab;
    this.roleEdit = roleEdit;
    this.roleHeading = roleHeading;
    this.scrollView = scrollView;
    this.surnameEdit = surnameEdit;
    this.surnameHeading = surnameHeading;
    this.toolbar = toolbar;
    this.twitterEdit = twitterEdit;
    this.twitterHeading = twitterHeading;
    this.twitterVisibilityDivider = twitterVisibilityDivider;
    this.twitterVisibilitySwitch = twitterVisibilitySwitch;
    this.twitterVisibilityText = twitterVisibilityText;
    this.visibilityInfo = visibilityInfo;
    this.visibilitySetText = visibilitySetText;
    this.webEdit = webEdit;
    this.webHeading = webHeading;
    this.webVisibilityDivider = webVisibilityDivider;
    this.webVisibilitySwitch = webVisibilitySwitch;
    this.webVisibilityText = webVisibilityText;
  }

  /**
   * Satisfies ViewBinding with the narrower return type LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the layout
   * file are not resolved against any parent, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ProfileEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate so that the root gets layout parameters suited to that
   * parent, but always with attachToRoot false. The view is then added by hand when attachToParent
   * is true. That way the inflater returns the root view itself rather than the parent, which is
   * what bind needs. attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static ProfileEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_editing, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, keeping the layout parameters the inflater
      // produced.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from profile_editing, not only one coming from inflate. Each lookup
   * first writes the id it is about to search into id, so when a null breaks out of the labeled
   * block, id still names the absent view. For example, if company_heading were missing, the first
   * two lookups would succeed and id would hold R.id.company_heading. The message would then end
   * with that resource name in package:type/entry form. Only the first absent view is reported.
   */
  @NonNull
  public static ProfileEditingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, so returning
    // from inside it is the only success path.
    missingId: {
      id = R.id.attendee_list_visibility_switch;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing has the id. Its generic result is cast to Switch here, so a view of
      // another class throws ClassCastException instead of reaching the null check.
      Switch attendeeListVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (attendeeListVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.attendee_list_visibility_text;
      TextView attendeeListVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (attendeeListVisibilityText == null) {
        break missingId;
      }

      id = R.id.company_heading;
      TextView companyHeading = ViewBindings.findChildViewById(rootView, id);
      if (companyHeading == null) {
        break missingId;
      }

      id = R.id.company_name_edit;
      EditText companyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEdit == null) {
        break missingId;
      }

      id = R.id.data_update_progress;
      ProgressBar dataUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (dataUpdateProgress == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_visibility_set;
      View dividerVisibilitySet = ViewBindings.findChildViewById(rootView, id);
      if (dividerVisibilitySet == null) {
        break missingId;
      }

      id = R.id.edit_image_fab;
      FloatingActionButton editImageFab = ViewBindings.findChildViewById(rootView, id);
      if (editImageFab == null) {
        break missingId;
      }

      id = R.id.email_visibility_divider;
      View emailVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailVisibilityDivider == null) {
        break missingId;
      }

      id = R.id.email_visibility_switch;
      Switch emailVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.email_visibility_text;
      TextView emailVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (emailVisibilityText == null) {
        break missingId;
      }

      id = R.id.introduction_edit;
      EditText introductionEdit = ViewBindings.findChildViewById(rootView, id);
      if (introductionEdit == null) {
        break missingId;
      }

      id = R.id.introduction_heading;
      TextView introductionHeading = ViewBindings.findChildViewById(rootView, id);
      if (introductionHeading == null) {
        break missingId;
      }

      id = R.id.introduction_info;
      TextView introductionInfo = ViewBindings.findChildViewById(rootView, id);
      if (introductionInfo == null) {
        break missingId;
      }

      id = R.id.linked_in_edit;
      EditText linkedInEdit = ViewBindings.findChildViewById(rootView, id);
      if (linkedInEdit == null) {
        break missingId;
      }

      id = R.id.linked_in_heading;
      TextView linkedInHeading = ViewBindings.findChildViewById(rootView, id);
      if (linkedInHeading == null) {
        break missingId;
      }

      // The linkedIn ids switch from snake case to camel case at this point; R.id.linked_in_edit
      // and R.id.linkedIn_visibility_divider are distinct resource names.
      id = R.id.linkedIn_visibility_divider;
      View linkedInVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (linkedInVisibilityDivider == null) {
        break missingId;
      }

      id = R.id.linkedIn_visibility_switch;
      Switch linkedInVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (linkedInVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.linkedIn_visibility_text;
      TextView linkedInVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (linkedInVisibilityText == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_heading;
      TextView nameHeading = ViewBindings.findChildViewById(rootView, id);
      if (nameHeading == null) {
        break missingId;
      }

      id = R.id.phone_heading;
      TextView phoneHeading = ViewBindings.findChildViewById(rootView, id);
      if (phoneHeading == null) {
        break missingId;
      }

      id = R.id.phone_num_visibility_switch;
      Switch phoneNumVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.phone_num_visibility_text;
      TextView phoneNumVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumVisibilityText == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_visibility_divider;
      View phoneVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneVisibilityDivider == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.remove_image_fab;
      FloatingActionButton removeImageFab = ViewBindings.findChildViewById(rootView, id);
      if (removeImageFab == null) {
        break missingId;
      }

      id = R.id.role_edit;
      EditText roleEdit = ViewBindings.findChildViewById(rootView, id);
      if (roleEdit == null) {
        break missingId;
      }

      id = R.id.role_heading;
      TextView roleHeading = ViewBindings.findChildViewById(rootView, id);
      if (roleHeading == null) {
        break missingId;
      }

      // Views nested inside this scroll view are still found by the other lookups, because the
      // search descends through each child's own descendants.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.surname_edit;
      EditText surnameEdit = ViewBindings.findChildViewById(rootView, id);
      if (surnameEdit == null) {
        break missingId;
      }

      id = R.id.surname_heading;
      TextView surnameHeading = ViewBindings.findChildViewById(rootView, id);
      if (surnameHeading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitter_edit;
      EditText twitterEdit = ViewBindings.findChildViewById(rootView, id);
      if (twitterEdit == null) {
        break missingId;
      }

      id = R.id.twitter_heading;
      TextView twitterHeading = ViewBindings.findChildViewById(rootView, id);
      if (twitterHeading == null) {
        break missingId;
      }

      id = R.id.twitter_visibility_divider;
      View twitterVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (twitterVisibilityDivider == null) {
        break missingId;
      }

      id = R.id.twitter_visibility_switch;
      Switch twitterVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (twitterVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.twitter_visibility_text;
      TextView twitterVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (twitterVisibilityText == null) {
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

      id = R.id.web_edit;
      EditText webEdit = ViewBindings.findChildViewById(rootView, id);
      if (webEdit == null) {
        break missingId;
      }

      id = R.id.web_heading;
      TextView webHeading = ViewBindings.findChildViewById(rootView, id);
      if (webHeading == null) {
        break missingId;
      }

      id = R.id.web_visibility_divider;
      View webVisibilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (webVisibilityDivider == null) {
        break missingId;
      }

      id = R.id.web_visibility_switch;
      Switch webVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (webVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.web_visibility_text;
      TextView webVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (webVisibilityText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all 47 lookups succeed, so a root of another
      // type with every child present fails here with ClassCastException, while a missing child is
      // reported first.
      return new ProfileEditingBinding((LinearLayout) rootView, attendeeListVisibilitySwitch,
          attendeeListVisibilityText, companyHeading, companyNameEdit, dataUpdateProgress,
          divider1, divider2, dividerVisibilitySet, editImageFab, emailVisibilityDivider,
          emailVisibilitySwitch, emailVisibilityText, introductionEdit, introductionHeading,
          introductionInfo, linkedInEdit, linkedInHeading, linkedInVisibilityDivider,
          linkedInVisibilitySwitch, linkedInVisibilityText, nameEdit, nameHeading, phoneHeading,
          phoneNumVisibilitySwitch, phoneNumVisibilityText, phoneNumberEdit, phoneVisibilityDivider,
          profileImage, removeImageFab, roleEdit, roleHeading, scrollView, surnameEdit,
          surnameHeading, toolbar, twitterEdit, twitterHeading, twitterVisibilityDivider,
          twitterVisibilitySwitch, twitterVisibilityText, visibilityInfo, visibilitySetText, webEdit,
          webHeading, webVisibilityDivider, webVisibilitySwitch, webVisibilityText);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
