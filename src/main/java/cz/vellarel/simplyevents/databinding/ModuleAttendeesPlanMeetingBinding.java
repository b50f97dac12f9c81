/*
 * Turns the module_attendees_plan_meeting layout into a typed holder of its views. inflate creates
 * the view tree from the layout resource, bind looks up twenty-nine child views by id under the
 * root, and the private constructor stores them with the root in public final fields. Instances
 * come only from bind, so every returned holder has all fields set and a RelativeLayout root. If
 * an id is missing, the lookups stop and a NullPointerException names that id, so no partly filled
 * holder is ever returned. The object keeps only view references: it attaches no listeners and
 * sets no content.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.Spinner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ModuleAttendeesPlanMeetingBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete RelativeLayout type, so callers can add it to a view
   * hierarchy without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAttendeesIc;

  /**
   * CircleImageView comes from the de.hdodenhof.circleimageview library, so the layout must
   * declare that class under attendee_avatar, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView attendeeAvatar;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final TextView company;

  @NonNull
  public final View dayDivider;

  @NonNull
  public final TextView dayHeading;

  /**
   * This Spinner is the app's own cz.vellarel.simplyevents.customview.Spinner from the imports,
   * not android.widget.Spinner; placeSpinner and timeSpinner use the same type.
   */
  @NonNull
  public final Spinner daySpinner;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView fullSlotErrorMsg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout impossibleMeetingContainer;

  @NonNull
  public final TextView impossibleMeetingDesc;

  @NonNull
  public final AppCompatImageView impossibleMeetingIc;

  @NonNull
  public final TextView impossibleMeetingTitle;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final RecyclerView otherAttendees;

  @NonNull
  public final View placeDivider;

  @NonNull
  public final TextView placeHeading;

  @NonNull
  public final Spinner placeSpinner;

  @NonNull
  public final TextView role;

  @NonNull
  public final ScrollView scheduleContentContainer;

  @NonNull
  public final ProgressBar scheduleMetProgressbar;

  @NonNull
  public final Button sendInviteBut;

  @NonNull
  public final Space space;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView timeHeading;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null; the constructor only copies references and does no checks of its own.
   */
  private ModuleAttendeesPlanMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAttendeesIc, @NonNull CircleImageView attendeeAvatar,
      @NonNull TextView attendeeName, @NonNull TextView company, @NonNull View dayDivider,
      @NonNull TextView dayHeading, @NonNull Spinner daySpinner, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView fullSlotErrorMsg, @NonNull Guideline guideline,
      @NonNull ConstraintLayout impossibleMeetingContainer, @NonNull TextView impossibleMeetingDesc,
      @NonNull AppCompatImageView impossibleMeetingIc, @NonNull TextView impossibleMeetingTitle,
      @NonNull EditText messageEdit, @NonNull RecyclerView otherAttendees,
      @NonNull View placeDivider, @NonNull TextView placeHeading, @NonNull Spinner placeSpinner,
      @NonNull TextView role, @NonNull ScrollView scheduleContentContainer,
      @NonNull ProgressBar scheduleMetProgressbar, @NonNull Button sendInviteBut,
      @NonNull Space space, @NonNull View timeDivider, @NonNull TextView timeHeading,
      @NonNull Spinner timeSpinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addAttendeesIc = addAttendeesIc;
    this.attendeeAvatar = attendeeAvatar;
    this.attendeeName = attendeeName;
    this.company = company;
    this.dayDivider = dayDivider;
    this.dayHeading = dayHeading;
    this.daySpinner = daySpinner;
    this.divider = divider;
    this.divider2 = divider2;
    this.fullSlotErrorMsg = fullSlotErrorMsg;
    this.guideline = guideline;
    this.impossibleMeetingContainer = impossibleMeetingContainer;
    this.impossibleMeetingDesc = impossibleMeetingDesc;
    this.impossibleMeetingIc = impossibleMeetingIc;
    this.impossibleMeetingTitle = impossibleMeetingTitle;
    this.messageEdit = messageEdit;
    this.otherAttendees = otherAttendees;
    this.placeDivider = placeDivider;
    this.placeHeading = placeHeading;
    this.placeSpinner = placeSpinner;
    this.role = role;
    this.scheduleContentContainer = scheduleContentContainer;
    this.scheduleMetProgressbar = scheduleMetProgressbar;
    this.sendInviteBut = sendInviteBut;
    this.space = space;
    this.timeDivider = timeDivider;
    this.timeHeading = timeHeading;
    this.timeSpinner = timeSpinner;
    this.toolbar = toolbar;
  }

  /**
   * Returns exactly the view that bind received, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout attributes on the layout's root element are not
   * turned into layout parameters, and the caller must supply them when adding the view.
   */
  @NonNull
  public static ModuleAttendeesPlanMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since a null parent makes parent.addView
   * throw NullPointerException.
   */
  @NonNull
  public static ModuleAttendeesPlanMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so the root receives layout parameters for that parent's type, but
    // it is never told to attach. Attaching is left to the explicit addView below, so bind always
    // gets the inflated RelativeLayout rather than parent.
    View root = inflater.inflate(R.layout.module_attendees_plan_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and builds the holder only if all
   * are found. Each result is cast to its field's declared type, so a layout view of another class
   * fails with ClassCastException instead of the missing-id error. A root that is not a
   * RelativeLayout fails the same way at the final cast.
   */
  @NonNull
  public static ModuleAttendeesPlanMeetingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block that gives every failed lookup one exit: each null result breaks out to the
    // error code below, and only a fully successful run returns from inside.
    missingId: {
      id = R.id.add_attendees_ic;
      ImageView addAttendeesIc = ViewBindings.findChildViewById(rootView, id);
      if (addAttendeesIc == null) {
        break missingId;
      }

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

      id = R.id.day_divider;
      View dayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider == null) {
        break missingId;
      }

      id = R.id.day_heading;
      TextView dayHeading = ViewBindings.findChildViewById(rootView, id);
      if (dayHeading == null) {
        break missingId;
      }

      id = R.id.day_spinner;
      Spinner daySpinner = ViewBindings.findChildViewById(rootView, id);
      if (daySpinner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.full_slot_error_msg;
      TextView fullSlotErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (fullSlotErrorMsg == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.impossible_meeting_container;
      ConstraintLayout impossibleMeetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (impossibleMeetingContainer == null) {
        break missingId;
      }

      id = R.id.impossible_meeting_desc;
      TextView impossibleMeetingDesc = ViewBindings.findChildViewById(rootView, id);
      if (impossibleMeetingDesc == null) {
        break missingId;
      }

      id = R.id.impossible_meeting_ic;
      AppCompatImageView impossibleMeetingIc = ViewBindings.findChildViewById(rootView, id);
      if (impossibleMeetingIc == null) {
        break missingId;
      }

      id = R.id.impossible_meeting_title;
      TextView impossibleMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (impossibleMeetingTitle == null) {
        break missingId;
      }

      id = R.id.message_edit;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.other_attendees;
      RecyclerView otherAttendees = ViewBindings.findChildViewById(rootView, id);
      if (otherAttendees == null) {
        break missingId;
      }

      id = R.id.place_divider;
      View placeDivider = ViewBindings.findChildViewById(rootView, id);
      if (placeDivider == null) {
        break missingId;
      }

      id = R.id.place_heading;
      TextView placeHeading = ViewBindings.findChildViewById(rootView, id);
      if (placeHeading == null) {
        break missingId;
      }

      id = R.id.place_spinner;
      Spinner placeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (placeSpinner == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.schedule_content_container;
      ScrollView scheduleContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContentContainer == null) {
        break missingId;
      }

      id = R.id.schedule_met_progressbar;
      ProgressBar scheduleMetProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMetProgressbar == null) {
        break missingId;
      }

      id = R.id.send_invite_but;
      Button sendInviteBut = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteBut == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.time_heading;
      TextView timeHeading = ViewBindings.findChildViewById(rootView, id);
      if (timeHeading == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      Spinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. Arguments must follow the
      // constructor's parameter order; swapping two of the same type, such as the three Spinner or
      // the many TextView arguments, would compile but bind the wrong views.
      return new ModuleAttendeesPlanMeetingBinding((RelativeLayout) rootView, addAttendeesIc,
          attendeeAvatar, attendeeName, company, dayDivider, dayHeading, daySpinner, divider,
          divider2, fullSlotErrorMsg, guideline, impossibleMeetingContainer, impossibleMeetingDesc,
          impossibleMeetingIc, impossibleMeetingTitle, messageEdit, otherAttendees, placeDivider,
          placeHeading, placeSpinner, role, scheduleContentContainer, scheduleMetProgressbar,
          sendInviteBut, space, timeDivider, timeHeading, timeSpinner, toolbar);
    }
    // Converts the numeric id into a package:id/name string for the message. Lookups stop at the
    // first gap, so only the earliest missing view is reported: if both role and toolbar are
    // absent, the message names role.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never
    // receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
