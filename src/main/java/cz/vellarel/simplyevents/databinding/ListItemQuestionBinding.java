/*
 * Holds the views of a list_item_question row: wording, author, time and like-count TextViews, a
 * like ImageView with a ProgressBar, and two dividers, one a TextView and one a plain View.
 * inflate builds the tree and calls bind, which runs eight id lookups in a fixed order. It builds
 * the holder only when all eight succeed. The first miss ends the run and becomes a
 * NullPointerException that names that id.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ListItemQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so whatever view carries the divider id must be a TextView or a
   * subclass. topDivider, by contrast, accepts any View.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ProgressBar likeProgress;

  @NonNull
  public final TextView numberOfLikes;

  @NonNull
  public final TextView questionAuthor;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final TextView questionWording;

  /**
   * Typed as plain View, so any widget with the top_divider id satisfies bind.
   */
  @NonNull
  public final View topDivider;

  private ListItemQuestionBinding(@NonNull RelativeLayout rootView, @NonNull TextView divider,
      @NonNull ImageView likeImage, @NonNull ProgressBar likeProgress,
      @NonNull TextView numberOfLikes, @NonNull TextView questionAuthor,
      @NonNull TextView questionTime, @NonNull TextView questionWording, @NonNull View topDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.likeImage = likeImage;
    this.likeProgress = likeProgress;
    this.numberOfLikes = numberOfLikes;
    this.questionAuthor = questionAuthor;
    this.questionTime = questionTime;
    this.questionWording = questionWording;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and bind run back to back, and bind performs eight child searches on each call,
    // one per field.
    View root = inflater.inflate(R.layout.list_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_progress;
      ProgressBar likeProgress = ViewBindings.findChildViewById(rootView, id);
      if (likeProgress == null) {
        break missingId;
      }

      id = R.id.number_of_likes;
      TextView numberOfLikes = ViewBindings.findChildViewById(rootView, id);
      if (numberOfLikes == null) {
        break missingId;
      }

      id = R.id.question_author;
      TextView questionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (questionAuthor == null) {
        break missingId;
      }

      id = R.id.question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.id.question_wording;
      TextView questionWording = ViewBindings.findChildViewById(rootView, id);
      if (questionWording == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // Last of the eight checks. Reaching it means the seven earlier views were found, so a miss
      // here reports top_divider and nothing else.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Arguments follow the field order, which matches the lookup order above. Five of them are
      // TextViews, so swapping two here would still compile but bind the wrong views.
      return new ListItemQuestionBinding((RelativeLayout) rootView, divider, likeImage,
          likeProgress, numberOfLikes, questionAuthor, questionTime, questionWording, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
