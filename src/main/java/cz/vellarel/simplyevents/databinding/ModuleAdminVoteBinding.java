/*
 * Binds the module_admin_vote layout, a LinearLayout root with one EditText for a new vote name.
 * Both inflate methods end in bind. bind finds that field by ID under the root and either returns
 * the binding or throws a NullPointerException carrying the ID's resource name.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ModuleAdminVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newVoteName;

  private ModuleAdminVoteBinding(@NonNull LinearLayout rootView, @NonNull EditText newVoteName) {
    this.rootView = rootView;
    this.newVoteName = newVoteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdminVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdminVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root LinearLayout is what bind receives. When attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.module_admin_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdminVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_vote_name;
      EditText newVoteName = ViewBindings.findChildViewById(rootView, id);
      if (newVoteName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new ModuleAdminVoteBinding((LinearLayout) rootView, newVoteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
