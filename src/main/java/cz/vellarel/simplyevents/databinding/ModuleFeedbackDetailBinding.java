/*
 * Binds the module_feedback_detail layout: a RelativeLayout root with two TextViews, a
 * NonScrollListView, an EditText and a Button, under the ids desc, listView, name, otherText and
 * voteButton. inflate produces the tree, and bind checks the five ids in that order, throwing
 * NullPointerException that names the first absent one. The private constructor keeps the
 * references in public final fields for callers to fill and wire up.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.NonScrollListView;

public final class ModuleFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * NonScrollListView is the app's own view class from the customview package; the layout must
   * declare that class for this id, or bind fails with ClassCastException when assigning the
   * lookup result.
   */
  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText otherText;

  @NonNull
  public final Button voteButton;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private ModuleFeedbackDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull NonScrollListView listView, @NonNull TextView name, @NonNull EditText otherText,
      @NonNull Button voteButton) {
    this.rootView = rootView;
    this.desc = desc;
    this.listView = listView;
    this.name = name;
    this.otherText = otherText;
    this.voteButton = voteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters suited to it, while attaching stays with
    // addView, so bind always receives the RelativeLayout itself.
    View root = inflater.inflate(R.layout.module_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.listView;
      NonScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.otherText;
      EditText otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.voteButton;
      Button voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ModuleFeedbackDetailBinding((RelativeLayout) rootView, desc, listView, name,
          otherText, voteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
