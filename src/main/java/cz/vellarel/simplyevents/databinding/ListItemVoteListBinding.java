/*
 * Binds the list_item_vote_list row, exposing a grey vote ImageView, a TextView and a CheckBox
 * under a RelativeLayout root. bind looks them up as btn_vote_grey, textView and vote_list_cb and
 * returns a binding only when all three exist. The inflate overloads create the views and then
 * hand off to bind.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ListItemVoteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnVoteGrey;

  @NonNull
  public final TextView textView;

  /**
   * The view with the vote_list_cb id must be a CheckBox or a subclass, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox voteListCb;

  private ListItemVoteListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnVoteGrey, @NonNull TextView textView,
      @NonNull CheckBox voteListCb) {
    this.rootView = rootView;
    this.btnVoteGrey = btnVoteGrey;
    this.textView = textView;
    this.voteListCb = voteListCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent, so layout_ attributes on the
    // root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoteListBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_vote_grey;
      ImageView btnVoteGrey = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteGrey == null) {
        break missingId;
      }

      // The textView id is also looked up by ListItemMessageListBinding. The search stays within
      // this rootView's children, so only this row's view is found.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vote_list_cb;
      CheckBox voteListCb = ViewBindings.findChildViewById(rootView, id);
      if (voteListCb == null) {
        break missingId;
      }

      return new ListItemVoteListBinding((RelativeLayout) rootView, btnVoteGrey, textView,
          voteListCb);
    }
    // The message carries the full resource name, e.g. "cz.vellarel.simplyevents:id/vote_list_cb"
    // when the CheckBox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
