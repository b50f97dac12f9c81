/*
 * Holds typed references to the views of the meetings_list_item_meeting layout, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which always end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by ID in a fixed order and builds the instance only when all
 * eleven are found. The first absent view aborts the process with a NullPointerException naming
 * its resource. All references are final and set at construction, so one instance always describes
 * one inflated tree.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MeetingsListItemMeetingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chatBubble;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final AppCompatImageView icStatus;

  @NonNull
  public final TextView meetingDate;

  @NonNull
  public final CircleImageView meetingImg;

  @NonNull
  public final TextView meetingName;

  @NonNull
  public final TextView meetingOtherInfo;

  @NonNull
  public final TextView meetingPoint;

  @NonNull
  public final View unreadMeetingCircle;

  private MeetingsListItemMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chatBubble, @NonNull View divider,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineV,
      @NonNull AppCompatImageView icStatus, @NonNull TextView meetingDate,
      @NonNull CircleImageView meetingImg, @NonNull TextView meetingName,
      @NonNull TextView meetingOtherInfo, @NonNull TextView meetingPoint,
      @NonNull View unreadMeetingCircle) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.divider = divider;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.icStatus = icStatus;
    this.meetingDate = meetingDate;
    this.meetingImg = meetingImg;
    this.meetingName = meetingName;
    this.meetingOtherInfo = meetingOtherInfo;
    this.meetingPoint = meetingPoint;
    this.unreadMeetingCircle = unreadMeetingCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingsListItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingsListItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the
    // returned root is the inflated item, not the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.meetings_list_item_meeting, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingsListItemMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup first stores its ID in id, so a break leaves id holding the
    // first missing view. Example: if chat_bubble is found but divider is not, the checks stop at
    // divider and the later ones never run.
    missingId: {
      id = R.id.chat_bubble;
      AppCompatImageView chatBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_h;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.ic_status;
      AppCompatImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.meeting_date;
      TextView meetingDate = ViewBindings.findChildViewById(rootView, id);
      if (meetingDate == null) {
        break missingId;
      }

      id = R.id.meeting_img;
      CircleImageView meetingImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingImg == null) {
        break missingId;
      }

      id = R.id.meeting_name;
      TextView meetingName = ViewBindings.findChildViewById(rootView, id);
      if (meetingName == null) {
        break missingId;
      }

      id = R.id.meeting_other_info;
      TextView meetingOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (meetingOtherInfo == null) {
        break missingId;
      }

      id = R.id.meeting_point;
      TextView meetingPoint = ViewBindings.findChildViewById(rootView, id);
      if (meetingPoint == null) {
        break missingId;
      }

      id = R.id.unread_meeting_circle;
      View unreadMeetingCircle = ViewBindings.findChildViewById(rootView, id);
      if (unreadMeetingCircle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all children are present.
      return new MeetingsListItemMeetingBinding((ConstraintLayout) rootView, chatBubble, divider,
          guidelineH, guidelineV, icStatus, meetingDate, meetingImg, meetingName, meetingOtherInfo,
          meetingPoint, unreadMeetingCircle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/divider, so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
