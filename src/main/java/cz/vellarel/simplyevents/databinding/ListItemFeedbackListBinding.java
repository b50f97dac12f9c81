/*
 * Binds one feedback list row from list_item_feedback_list: a RelativeLayout root containing a
 * CheckBox and a TextView. bind finds feedback_list_cb and then textView by id and returns the
 * binding. If either is not found, it throws a NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ListItemFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox feedbackListCb;

  @NonNull
  public final TextView textView;

  private ListItemFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox feedbackListCb, @NonNull TextView textView) {
    this.rootView = rootView;
    this.feedbackListCb = feedbackListCb;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the row itself. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search stops at the first failure, so a row missing the checkbox reports
    // feedback_list_cb even if textView is missing too.
    missingId: {
      id = R.id.feedback_list_cb;
      CheckBox feedbackListCb = ViewBindings.findChildViewById(rootView, id);
      if (feedbackListCb == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListItemFeedbackListBinding((RelativeLayout) rootView, feedbackListCb, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
