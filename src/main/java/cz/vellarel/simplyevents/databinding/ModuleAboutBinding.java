/*
 * Wraps the module_about layout, whose root is a ScrollView, and gives typed access to its single
 * aboutText TextView. The inflate methods create the layout and hand its root to bind. bind looks
 * the text view up by ID and throws a NullPointerException naming that ID when the view is absent.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ModuleAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutText;

  private ModuleAboutBinding(@NonNull ScrollView rootView, @NonNull TextView aboutText) {
    this.rootView = rootView;
    this.aboutText = aboutText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned root stays the ScrollView. It is added to
    // parent only on request, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.module_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      // Casting assumes the root is a ScrollView; any other root type throws ClassCastException.
      return new ModuleAboutBinding((ScrollView) rootView, aboutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
