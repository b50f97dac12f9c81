/*
 * Gives typed access to the views of the dashboard_mod_questions layout: a CardView root holding a
 * container, a like count and like image, name, question and time texts, and a nested header
 * binding. Both inflate overloads parse the layout and pass the root to bind. bind looks up each
 * required child by id in field order and builds the binding only when all of them are found. The
 * fields are final and are set once in the private constructor.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardModQuestionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final AppCompatImageView likeImg;

  /**
   * This field is a binding rather than a view. It wraps the header view found under
   * module_heading, and the header's own views are reached through it.
   */
  @NonNull
  public final CommonDashboardModHeaderBinding moduleHeading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView time;

  private DashboardModQuestionsBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout cardContainer, @NonNull TextView likeCount,
      @NonNull AppCompatImageView likeImg,
      @NonNull CommonDashboardModHeaderBinding moduleHeading, @NonNull TextView name,
      @NonNull TextView question, @NonNull TextView time) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
    this.moduleHeading = moduleHeading;
    this.name = name;
    this.question = question;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, because LayoutInflater.inflate
    // returns the parent instead when it attaches. The parent is still passed so that it can
    // supply layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_mod_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.module_heading;
      View moduleHeading = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeading == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so this call runs before name, question and
      // time are checked.
      CommonDashboardModHeaderBinding binding_moduleHeading = CommonDashboardModHeaderBinding.bind(moduleHeading);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new DashboardModQuestionsBinding((CardView) rootView, cardContainer, likeCount,
          likeImg, binding_moduleHeading, name, question, time);
    }
    // For example, if question is absent, the lookups before it succeed and id is left at
    // R.id.question. time is never searched, and the message ends with the resource name for
    // question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
