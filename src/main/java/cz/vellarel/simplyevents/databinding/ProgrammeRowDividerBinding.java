/*
 * Wraps the programme_row_divider layout, a TableRow with no children bound by id, so the binding
 * carries only its root. inflate builds the row, and bind checks the root for null and casts it to
 * TableRow.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class ProgrammeRowDividerBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private ProgrammeRowDividerBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeRowDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeRowDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.programme_row_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeRowDividerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check on the argument is the only validation besides
    // the cast below, and its message names the parameter instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails here with ClassCastException.
    return new ProgrammeRowDividerBinding((TableRow) rootView);
  }
}
