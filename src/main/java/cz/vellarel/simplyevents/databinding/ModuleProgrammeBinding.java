/*
 * Wraps the module_programme layout: a ScrollView root holding a TableLayout with ID
 * programmeTable. inflate creates the tree and passes it to bind. bind finds the table below the
 * root, casts the root to ScrollView and builds the binding. If the table is absent, bind throws a
 * NullPointerException naming the ID rather than returning a half-filled binding.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ModuleProgrammeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TableLayout programmeTable;

  private ModuleProgrammeBinding(@NonNull ScrollView rootView,
      @NonNull TableLayout programmeTable) {
    this.rootView = rootView;
    this.programmeTable = programmeTable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleProgrammeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID set for the error message.
    int id;
    missingId: {
      id = R.id.programmeTable;
      // findChildViewById returns null instead of throwing when nothing below the root has this
      // ID, and that null is what sends control out of the block.
      TableLayout programmeTable = ViewBindings.findChildViewById(rootView, id);
      if (programmeTable == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of the wrong type surfaces as
      // ClassCastException, not as the missing-ID error.
      return new ModuleProgrammeBinding((ScrollView) rootView, programmeTable);
    }
    // Turns the numeric ID into its resource name, such as
    // "cz.vellarel.simplyevents:id/programmeTable", so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
