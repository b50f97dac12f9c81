/*
 * Wraps the module_questions layout behind typed fields. Its RelativeLayout root holds a questions
 * list, a text field for a new question, an anonymous check box, a RelativeLayout with ID
 * checkbox_button, a send button and a progress bar. inflate builds the tree and passes it to
 * bind. bind looks up the six child IDs in a fixed order and throws a NullPointerException naming
 * the first one absent. Only when all six are found does it cast the root and build the binding.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ModuleQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox anonymousCheckBox;

  /**
   * This field is typed as RelativeLayout, so bind fails with ClassCastException if the layout
   * gives this ID another view class.
   */
  @NonNull
  public final RelativeLayout checkboxButton;

  @NonNull
  public final EditText newQuestionEdit;

  @NonNull
  public final ListView questionsListView;

  @NonNull
  public final Button sendQuestionBut;

  @NonNull
  public final ProgressBar sendingProgress;

  private ModuleQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox anonymousCheckBox, @NonNull RelativeLayout checkboxButton,
      @NonNull EditText newQuestionEdit, @NonNull ListView questionsListView,
      @NonNull Button sendQuestionBut, @NonNull ProgressBar sendingProgress) {
    this.rootView = rootView;
    this.anonymousCheckBox = anonymousCheckBox;
    this.checkboxButton = checkboxButton;
    this.newQuestionEdit = newQuestionEdit;
    this.questionsListView = questionsListView;
    this.sendQuestionBut = sendQuestionBut;
    this.sendingProgress = sendingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added when requested, so bind always receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.module_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleQuestionsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID set for the error message.
    int id;
    missingId: {
      // Checks run from anonymous_check_box through to sending_progress; when several views are
      // absent, only the first in this order is named in the exception.
      id = R.id.anonymous_check_box;
      CheckBox anonymousCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCheckBox == null) {
        break missingId;
      }

      id = R.id.checkbox_button;
      RelativeLayout checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.new_question_edit;
      EditText newQuestionEdit = ViewBindings.findChildViewById(rootView, id);
      if (newQuestionEdit == null) {
        break missingId;
      }

      id = R.id.questions_list_view;
      // A view with this ID but of a class other than ListView throws ClassCastException at this
      // assignment instead of leaving the block.
      ListView questionsListView = ViewBindings.findChildViewById(rootView, id);
      if (questionsListView == null) {
        break missingId;
      }

      id = R.id.send_question_but;
      Button sendQuestionBut = ViewBindings.findChildViewById(rootView, id);
      if (sendQuestionBut == null) {
        break missingId;
      }

      id = R.id.sending_progress;
      ProgressBar sendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgress == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type shows up as
      // ClassCastException only after every child has been found.
      return new ModuleQuestionsBinding((RelativeLayout) rootView, anonymousCheckBox,
          checkboxButton, newQuestionEdit, questionsListView, sendQuestionBut, sendingProgress);
    }
    // Turns the ID into its resource name, such as
    // "cz.vellarel.simplyevents:id/sending_progress", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
