/*
 * Holds typed references to the views of the dashboard_mod_answer card, whose root is a CardView:
 * its container, question checkbox and text, completed-question counter and a nested header
 * binding. Both inflate overloads end in bind, which finds each required child by id and either
 * returns a fully filled binding or throws, so every public field is non-null once an instance
 * exists.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardModAnswerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final CommonDashboardModHeaderBinding header;

  @NonNull
  public final TextView numberOfCompletedQuestions;

  @NonNull
  public final CheckBox questionCheckbox;

  @NonNull
  public final TextView questionText;

  /**
   * Private, so bind is the only path to an instance, and it gets there only after every child was
   * found.
   */
  private DashboardModAnswerBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout cardContainer, @NonNull CommonDashboardModHeaderBinding header,
      @NonNull TextView numberOfCompletedQuestions, @NonNull CheckBox questionCheckbox,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.header = header;
    this.numberOfCompletedQuestions = numberOfCompletedQuestions;
    this.questionCheckbox = questionCheckbox;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout params for the root;
    // attaching is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_mod_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModAnswerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and wrapped by the header binding's own bind, giving a
      // nested binding.
      CommonDashboardModHeaderBinding binding_header = CommonDashboardModHeaderBinding.bind(header);

      id = R.id.number_of_completed_questions;
      TextView numberOfCompletedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (numberOfCompletedQuestions == null) {
        break missingId;
      }

      id = R.id.question_checkbox;
      CheckBox questionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (questionCheckbox == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new DashboardModAnswerBinding((CardView) rootView, cardContainer, binding_header,
          numberOfCompletedQuestions, questionCheckbox, questionText);
    }
    // getResourceName returns the package:type/entry form, so a missing header gives a message
    // ending in id/header; since lookups run in this order, if card_container and header are both
    // absent only card_container is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
