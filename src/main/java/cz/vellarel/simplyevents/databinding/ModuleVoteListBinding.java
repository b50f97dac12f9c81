/*
 * Wraps the module_vote_list layout, whose root is a ListView, behind typed fields. inflate builds
 * the tree and passes it to bind. bind casts the root and stores that one ListView as both
 * rootView and listView, so there is no child lookup that can fail.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class ModuleVoteListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listView;

  private ModuleVoteListBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflating, so the view returned here is the ListView,
    // not the parent.
    View root = inflater.inflate(R.layout.module_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVoteListBinding bind(@NonNull View rootView) {
    // This is the only guard here; a non-null root of another type fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView listView = (ListView) rootView;

    return new ModuleVoteListBinding((ListView) rootView, listView);
  }
}
