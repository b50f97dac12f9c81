/*
 * Binds the module_message_detail_fragment layout, a LinearLayout root that holds a TextView, a
 * Button and a ProgressBar. inflate hands the new tree to bind, which finds the three views by id
 * in the order message, module_button, progressbar and throws a NullPointerException naming the
 * first one that is absent.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

@SuppressWarnings("all")
public final class ModuleMessageDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button moduleButton;

  @NonNull
  public final ProgressBar progressbar;

  private ModuleMessageDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull Button moduleButton, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.message = message;
    this.moduleButton = moduleButton;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the LinearLayout root itself; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.module_message_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.module_button;
      // The module_button id maps to the moduleButton field; a view under that id that is not a
      // Button throws ClassCastException on this assignment.
      Button moduleButton = ViewBindings.findChildViewById(rootView, id);
      if (moduleButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ModuleMessageDetailFragmentBinding((LinearLayout) rootView, message, moduleButton,
          progressbar);
    }
    // If both message and progressbar are missing, id still holds R.id.message, because the break
    // happens at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
