/*
 * Binds the module_attendees_detail layout. Its ConstraintLayout root holds four text fields, a
 * round image, two buttons and six floating action buttons, each paired with a text label. Callers
 * either use an inflate method, which routes the new root to bind, or call bind on an existing
 * root. bind resolves all nineteen child views by ID, in alphabetical order of the IDs, and
 * returns an instance only if every lookup succeeds. The first missing view stops the search and
 * is reported by resource name in a NullPointerException.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.vellarel.simplyevents.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ModuleAttendeesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUserInfo;

  /**
   * The six FloatingActionButton fields use the Material components type, so the view under each
   * of these IDs must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final FloatingActionButton callFab;

  @NonNull
  public final TextView callLabel;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final FloatingActionButton emailFab;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final FloatingActionButton linkedinFab;

  @NonNull
  public final TextView linkedinLabel;

  /**
   * A CircleImageView from the hdodenhof library; the view under profile_img must be that class,
   * or bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final Button scheduleBut;

  @NonNull
  public final FloatingActionButton smsFab;

  @NonNull
  public final TextView smsLabel;

  @NonNull
  public final Button startConversationButton;

  @NonNull
  public final FloatingActionButton twitterFab;

  @NonNull
  public final TextView twitterLabel;

  @NonNull
  public final FloatingActionButton webFab;

  @NonNull
  public final TextView webLabel;

  /**
   * This constructor is private, so instances come only from bind after all nineteen references
   * are found non-null. The argument order must match the field list, because many parameters
   * share a type and a swapped pair would still compile.
   */
  private ModuleAttendeesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutUserInfo, @NonNull FloatingActionButton callFab,
      @NonNull TextView callLabel, @NonNull TextView companyName,
      @NonNull FloatingActionButton emailFab, @NonNull TextView emailLabel,
      @NonNull TextView fullName, @NonNull TextView jobTitle,
      @NonNull FloatingActionButton linkedinFab, @NonNull TextView linkedinLabel,
      @NonNull CircleImageView profileImg, @NonNull Button scheduleBut,
      @NonNull FloatingActionButton smsFab, @NonNull TextView smsLabel,
      @NonNull Button startConversationButton, @NonNull FloatingActionButton twitterFab,
      @NonNull TextView twitterLabel, @NonNull FloatingActionButton webFab,
      @NonNull TextView webLabel) {
    this.rootView = rootView;
    this.aboutUserInfo = aboutUserInfo;
    this.callFab = callFab;
    this.callLabel = callLabel;
    this.companyName = companyName;
    this.emailFab = emailFab;
    this.emailLabel = emailLabel;
    this.fullName = fullName;
    this.jobTitle = jobTitle;
    this.linkedinFab = linkedinFab;
    this.linkedinLabel = linkedinLabel;
    this.profileImg = profileImg;
    this.scheduleBut = scheduleBut;
    this.smsFab = smsFab;
    this.smsLabel = smsLabel;
    this.startConversationButton = startConversationButton;
    this.twitterFab = twitterFab;
    this.twitterLabel = twitterLabel;
    this.webFab = webFab;
    this.webLabel = webLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAttendeesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAttendeesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the ConstraintLayout root rather than the parent;
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.module_attendees_detail, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAttendeesDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so id names the view being sought whenever
    // a break happens. This lets one error path below serve all nineteen checks.
    missingId: {
      id = R.id.about_user_info;
      TextView aboutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutUserInfo == null) {
        break missingId;
      }

      // Button and label lookups alternate for each pair. Both are required, so a layout that
      // keeps a button but drops its label still fails.
      id = R.id.call_fab;
      FloatingActionButton callFab = ViewBindings.findChildViewById(rootView, id);
      if (callFab == null) {
        break missingId;
      }

      id = R.id.call_label;
      TextView callLabel = ViewBindings.findChildViewById(rootView, id);
      if (callLabel == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.email_fab;
      FloatingActionButton emailFab = ViewBindings.findChildViewById(rootView, id);
      if (emailFab == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.linkedin_fab;
      FloatingActionButton linkedinFab = ViewBindings.findChildViewById(rootView, id);
      if (linkedinFab == null) {
        break missingId;
      }

      id = R.id.linkedin_label;
      TextView linkedinLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkedinLabel == null) {
        break missingId;
      }

      id = R.id.profile_img;
      CircleImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      // Example: if everything up to profile_img exists but schedule_but does not, the break
      // leaves id at R.id.schedule_but and the seven later lookups never run.
      id = R.id.schedule_but;
      Button scheduleBut = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBut == null) {
        break missingId;
      }

      id = R.id.sms_fab;
      FloatingActionButton smsFab = ViewBindings.findChildViewById(rootView, id);
      if (smsFab == null) {
        break missingId;
      }

      id = R.id.sms_label;
      TextView smsLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsLabel == null) {
        break missingId;
      }

      id = R.id.start_conversation_button;
      Button startConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (startConversationButton == null) {
        break missingId;
      }

      id = R.id.twitter_fab;
      FloatingActionButton twitterFab = ViewBindings.findChildViewById(rootView, id);
      if (twitterFab == null) {
        break missingId;
      }

      id = R.id.twitter_label;
      TextView twitterLabel = ViewBindings.findChildViewById(rootView, id);
      if (twitterLabel == null) {
        break missingId;
      }

      id = R.id.web_fab;
      FloatingActionButton webFab = ViewBindings.findChildViewById(rootView, id);
      if (webFab == null) {
        break missingId;
      }

      id = R.id.web_label;
      TextView webLabel = ViewBindings.findChildViewById(rootView, id);
      if (webLabel == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The cast requires the root to be a
      // ConstraintLayout, otherwise it throws a ClassCastException.
      return new ModuleAttendeesDetailBinding((ConstraintLayout) rootView, aboutUserInfo, callFab,
          callLabel, companyName, emailFab, emailLabel, fullName, jobTitle, linkedinFab,
          linkedinLabel, profileImg, scheduleBut, smsFab, smsLabel, startConversationButton,
          twitterFab, twitterLabel, webFab, webLabel);
    }
    // getResourceName yields a package-qualified name such as package:id/schedule_but, so the
    // message identifies the absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
