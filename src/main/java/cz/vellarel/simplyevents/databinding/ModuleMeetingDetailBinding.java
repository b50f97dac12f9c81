/*
 * Binds the module_meeting_detail layout, a RelativeLayout root with thirty-nine required child
 * views, to one immutable holder. inflate creates the tree and always goes through bind. bind
 * looks each child up by id in the alphabetical order of the field names; at the first id that
 * yields null it stops and throws a NullPointerException naming that id. Only when every lookup
 * succeeds does bind call the private constructor, which stores the references as given, so the
 * fields are the same view objects as those in the inflated hierarchy.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * refers to; a re-inflated layout needs a new binding from bind.
 */
@SuppressWarnings("all")
public final class ModuleMeetingDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptBtnLabel;

  /**
   * btnAccept and btnDecline are AppCompatImageView, so the views under btn_accept and btn_decline
   * must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView btnAccept;

  @NonNull
  public final AppCompatImageView btnDecline;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final TextView declineBtnLabel;

  /**
   * The divider fields and the two stat-bg fields are typed as plain View, so their lookups accept
   * a view of any class that has the matching id.
   */
  @NonNull
  public final View dividerDay;

  @NonNull
  public final View dividerPlace;

  @NonNull
  public final View dividerStatus;

  @NonNull
  public final View dividerTime;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerTop2;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final LinearLayout invitePersonContent;

  /**
   * meetingChat is typed as a plain ImageView, so unlike btnAccept it accepts any ImageView
   * subclass, AppCompatImageView included.
   */
  @NonNull
  public final ImageView meetingChat;

  @NonNull
  public final TextView meetingDay;

  @NonNull
  public final TextView meetingIntroduction;

  @NonNull
  public final TextView meetingMessageBadge;

  @NonNull
  public final TextView meetingOrganizerPersonCompany;

  /**
   * This field, meetingSecondPersonImg, organizerStatus and secondPersonStatus all use
   * CircleImageView from the circleimageview library; a plain ImageView under any of those ids
   * would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView meetingOrganizerPersonImg;

  @NonNull
  public final TextView meetingOrganizerPersonJob;

  @NonNull
  public final TextView meetingOrganizerPersonName;

  @NonNull
  public final TextView meetingPlace;

  @NonNull
  public final TextView meetingSecondPersonCompany;

  @NonNull
  public final CircleImageView meetingSecondPersonImg;

  @NonNull
  public final TextView meetingSecondPersonJob;

  @NonNull
  public final TextView meetingSecondPersonName;

  @NonNull
  public final TextView meetingTime;

  @NonNull
  public final View organizerPerStatBg;

  @NonNull
  public final RelativeLayout organizerPersonContent;

  @NonNull
  public final CircleImageView organizerStatus;

  @NonNull
  public final LinearLayout organizerTextContainer;

  @NonNull
  public final LinearLayout placeLayout;

  @NonNull
  public final View secondPerStatBg;

  @NonNull
  public final RelativeLayout secondPersonContent;

  @NonNull
  public final CircleImageView secondPersonStatus;

  @NonNull
  public final LinearLayout secondPersonTextContainer;

  /**
   * status is bound from the bare id R.id.status; because the search covers only this root's
   * subtree, the same id appearing in other layouts does not affect this binding.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * none of these arguments is null. The parameter order must match the argument list in bind
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private ModuleMeetingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptBtnLabel, @NonNull AppCompatImageView btnAccept,
      @NonNull AppCompatImageView btnDecline, @NonNull LinearLayout dayLayout,
      @NonNull TextView declineBtnLabel, @NonNull View dividerDay, @NonNull View dividerPlace,
      @NonNull View dividerStatus, @NonNull View dividerTime, @NonNull View dividerTop,
      @NonNull View dividerTop2, @NonNull LinearLayout introductionLayout,
      @NonNull LinearLayout invitePersonContent, @NonNull ImageView meetingChat,
      @NonNull TextView meetingDay, @NonNull TextView meetingIntroduction,
      @NonNull TextView meetingMessageBadge, @NonNull TextView meetingOrganizerPersonCompany,
      @NonNull CircleImageView meetingOrganizerPersonImg,
      @NonNull TextView meetingOrganizerPersonJob, @NonNull TextView meetingOrganizerPersonName,
      @NonNull TextView meetingPlace, @NonNull TextView meetingSecondPersonCompany,
      @NonNull CircleImageView meetingSecondPersonImg, @NonNull TextView meetingSecondPersonJob,
      @NonNull TextView meetingSecondPersonName, @NonNull TextView meetingTime,
      @NonNull View organizerPerStatBg, @NonNull RelativeLayout organizerPersonContent,
      @NonNull CircleImageView organizerStatus, @NonNull LinearLayout organizerTextContainer,
      @NonNull LinearLayout placeLayout, @NonNull View secondPerStatBg,
      @NonNull RelativeLayout secondPersonContent, @NonNull CircleImageView secondPersonStatus,
      @NonNull LinearLayout secondPersonTextContainer, @NonNull TextView status,
      @NonNull LinearLayout statusLayout, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.acceptBtnLabel = acceptBtnLabel;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.dayLayout = dayLayout;
    this.declineBtnLabel = declineBtnLabel;
    this.dividerDay = dividerDay;
    this.dividerPlace = dividerPlace;
    this.dividerStatus = dividerStatus;
    this.dividerTime = dividerTime;
    this.dividerTop = dividerTop;
    this.dividerTop2 = dividerTop2;
    this.introductionLayout = introductionLayout;
    this.invitePersonContent = invitePersonContent;
    this.meetingChat = meetingChat;
    this.meetingDay = meetingDay;
    this.meetingIntroduction = meetingIntroduction;
    this.meetingMessageBadge = meetingMessageBadge;
    this.meetingOrganizerPersonCompany = meetingOrganizerPersonCompany;
    this.meetingOrganizerPersonImg = meetingOrganizerPersonImg;
    this.meetingOrganizerPersonJob = meetingOrganizerPersonJob;
    this.meetingOrganizerPersonName = meetingOrganizerPersonName;
    this.meetingPlace = meetingPlace;
    this.meetingSecondPersonCompany = meetingSecondPersonCompany;
    this.meetingSecondPersonImg = meetingSecondPersonImg;
    this.meetingSecondPersonJob = meetingSecondPersonJob;
    this.meetingSecondPersonName = meetingSecondPersonName;
    this.meetingTime = meetingTime;
    this.organizerPerStatBg = organizerPerStatBg;
    this.organizerPersonContent = organizerPersonContent;
    this.organizerStatus = organizerStatus;
    this.organizerTextContainer = organizerTextContainer;
    this.placeLayout = placeLayout;
    this.secondPerStatBg = secondPerStatBg;
    this.secondPersonContent = secondPersonContent;
    this.secondPersonStatus = secondPersonStatus;
    this.secondPersonTextContainer = secondPersonTextContainer;
    this.status = status;
    this.statusLayout = statusLayout;
    this.timeLayout = timeLayout;
  }

  /**
   * Returns the RelativeLayout type instead of View, so callers can use RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the RelativeLayout root rather than
    // parent; at this step parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.module_meeting_detail, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; passing true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind then runs its thirty-nine lookups on the fresh tree, so a layout missing any id fails
    // at inflation time rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ModuleMeetingDetailBinding bind(@NonNull View rootView) {
    // id tracks the id currently being looked up, and it is the value the code after the labelled
    // block reports.
    int id;
    // A break skips the return and falls through to the throw; the block cannot complete normally,
    // because it ends in a return.
    missingId: {
      id = R.id.accept_btn_label;
      // findChildViewById is generic, so the TextView type here is an unchecked cast applied on
      // assignment; a view of another class under accept_btn_label throws ClassCastException, not
      // the NullPointerException below.
      TextView acceptBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtnLabel == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      AppCompatImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      AppCompatImageView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.decline_btn_label;
      TextView declineBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (declineBtnLabel == null) {
        break missingId;
      }

      // Some ids are camelCase, such as dividerDay, and others snake_case, such as divider_status,
      // while all the fields are camelCase; renaming a layout id means editing the matching R.id
      // reference here.
      id = R.id.dividerDay;
      View dividerDay = ViewBindings.findChildViewById(rootView, id);
      if (dividerDay == null) {
        break missingId;
      }

      id = R.id.dividerPlace;
      View dividerPlace = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlace == null) {
        break missingId;
      }

      id = R.id.divider_status;
      View dividerStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatus == null) {
        break missingId;
      }

      id = R.id.dividerTime;
      View dividerTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerTime == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerTop2;
      View dividerTop2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop2 == null) {
        break missingId;
      }

      id = R.id.introduction_layout;
      LinearLayout introductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (introductionLayout == null) {
        break missingId;
      }

      id = R.id.invitePersonContent;
      LinearLayout invitePersonContent = ViewBindings.findChildViewById(rootView, id);
      if (invitePersonContent == null) {
        break missingId;
      }

      id = R.id.meeting_chat;
      ImageView meetingChat = ViewBindings.findChildViewById(rootView, id);
      if (meetingChat == null) {
        break missingId;
      }

      id = R.id.meeting_day;
      TextView meetingDay = ViewBindings.findChildViewById(rootView, id);
      if (meetingDay == null) {
        break missingId;
      }

      id = R.id.meeting_introduction;
      TextView meetingIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (meetingIntroduction == null) {
        break missingId;
      }

      id = R.id.meeting_message_badge;
      TextView meetingMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (meetingMessageBadge == null) {
        break missingId;
      }

      id = R.id.meeting_organizer_person_company;
      TextView meetingOrganizerPersonCompany = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganizerPersonCompany == null) {
        break missingId;
      }

      id = R.id.meeting_organizer_person_img;
      CircleImageView meetingOrganizerPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganizerPersonImg == null) {
        break missingId;
      }

      id = R.id.meeting_organizer_person_job;
      TextView meetingOrganizerPersonJob = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganizerPersonJob == null) {
        break missingId;
      }

      id = R.id.meeting_organizer_person_name;
      TextView meetingOrganizerPersonName = ViewBindings.findChildViewById(rootView, id);
      if (meetingOrganizerPersonName == null) {
        break missingId;
      }

      // Lookups run in field order, so if both meeting_place and status were absent, this check
      // would fail first and the message would name meeting_place, not status.
      id = R.id.meeting_place;
      TextView meetingPlace = ViewBindings.findChildViewById(rootView, id);
      if (meetingPlace == null) {
        break missingId;
      }

      id = R.id.meeting_second_person_company;
      TextView meetingSecondPersonCompany = ViewBindings.findChildViewById(rootView, id);
      if (meetingSecondPersonCompany == null) {
        break missingId;
      }

      id = R.id.meeting_second_person_img;
      CircleImageView meetingSecondPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingSecondPersonImg == null) {
        break missingId;
      }

      id = R.id.meeting_second_person_job;
      TextView meetingSecondPersonJob = ViewBindings.findChildViewById(rootView, id);
      if (meetingSecondPersonJob == null) {
        break missingId;
      }

      id = R.id.meeting_second_person_name;
      TextView meetingSecondPersonName = ViewBindings.findChildViewById(rootView, id);
      if (meetingSecondPersonName == null) {
        break missingId;
      }

      id = R.id.meeting_time;
      TextView meetingTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingTime == null) {
        break missingId;
      }

      id = R.id.organizer_per_stat_bg;
      View organizerPerStatBg = ViewBindings.findChildViewById(rootView, id);
      if (organizerPerStatBg == null) {
        break missingId;
      }

      // Container views such as organizer_person_content go through the same subtree search as
      // leaf views, so how deep a view sits in the layout does not change how it is bound.
      id = R.id.organizer_person_content;
      RelativeLayout organizerPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (organizerPersonContent == null) {
        break missingId;
      }

      id = R.id.organizer_status;
      CircleImageView organizerStatus = ViewBindings.findChildViewById(rootView, id);
      if (organizerStatus == null) {
        break missingId;
      }

      id = R.id.organizer_text_container;
      LinearLayout organizerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizerTextContainer == null) {
        break missingId;
      }

      id = R.id.place_layout;
      LinearLayout placeLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeLayout == null) {
        break missingId;
      }

      id = R.id.second_per_stat_bg;
      View secondPerStatBg = ViewBindings.findChildViewById(rootView, id);
      if (secondPerStatBg == null) {
        break missingId;
      }

      id = R.id.second_person_content;
      RelativeLayout secondPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (secondPersonContent == null) {
        break missingId;
      }

      id = R.id.second_person_status;
      CircleImageView secondPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (secondPersonStatus == null) {
        break missingId;
      }

      id = R.id.second_person_text_container;
      LinearLayout secondPersonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondPersonTextContainer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a RelativeLayout throws
      // ClassCastException even when all thirty-nine children were found. The argument order
      // mirrors the constructor.
      return new ModuleMeetingDetailBinding((RelativeLayout) rootView, acceptBtnLabel, btnAccept,
          btnDecline, dayLayout, declineBtnLabel, dividerDay, dividerPlace, dividerStatus,
          dividerTime, dividerTop, dividerTop2, introductionLayout, invitePersonContent,
          meetingChat, meetingDay, meetingIntroduction, meetingMessageBadge,
          meetingOrganizerPersonCompany, meetingOrganizerPersonImg, meetingOrganizerPersonJob,
          meetingOrganizerPersonName, meetingPlace, meetingSecondPersonCompany,
          meetingSecondPersonImg, meetingSecondPersonJob, meetingSecondPersonName, meetingTime,
          organizerPerStatBg, organizerPersonContent, organizerStatus, organizerTextContainer,
          placeLayout, secondPerStatBg, secondPersonContent, secondPersonStatus,
          secondPersonTextContainer, status, statusLayout, timeLayout);
    }
    // getResourceName turns the failing id into package:id/name form; for example, the message
    // ends in id/meeting_time when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first missing view, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
