/*
 * Wraps the module_vote_detail layout behind typed fields. Its RelativeLayout root holds a
 * SwipeRefreshLayout, a LinearLayout content area, name and description TextViews, a ListView, an
 * EditText and a vote button. inflate builds the tree and passes it to bind. bind looks up the
 * seven child IDs in a fixed order and throws a NullPointerException naming the first one absent.
 * Only when all seven are found does it cast the root and build the binding.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ModuleVoteDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText otherText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button voteButton;

  private ModuleVoteDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView desc, @NonNull ListView listView, @NonNull TextView name,
      @NonNull EditText otherText, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Button voteButton) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.listView = listView;
    this.name = name;
    this.otherText = otherText;
    this.swipeRefresh = swipeRefresh;
    this.voteButton = voteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is a separate addView, so
    // bind never receives the parent.
    View root = inflater.inflate(R.layout.module_vote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVoteDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID set for the error message.
    int id;
    missingId: {
      // Lookups run content, desc, listView, name, otherText, swipe_refresh, voteButton, and the
      // first absent ID in that order is the one the exception reports.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // R.id.name is the same resource constant that ModuleQrScanBinding looks up, so both layouts
      // use one identifier for their name TextView.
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

      id = R.id.swipe_refresh;
      // Assigning to a typed local means a view with this ID but of another class throws
      // ClassCastException here, not the missing-ID exception.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.voteButton;
      Button voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child lookup has succeeded.
      return new ModuleVoteDetailBinding((RelativeLayout) rootView, content, desc, listView, name,
          otherText, swipeRefresh, voteButton);
    }
    // Turns the ID into its resource name, such as "cz.vellarel.simplyevents:id/voteButton", for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
