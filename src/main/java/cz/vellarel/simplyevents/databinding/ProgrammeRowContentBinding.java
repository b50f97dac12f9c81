/*
 * Binds the programme_row_content layout, a TableRow with an arrow image and two text views, to
 * typed fields. inflate builds the row and hands it to bind. bind looks up arrow, contentText and
 * contentTime in that order and reports the first absent id by resource name in a
 * NullPointerException. Otherwise it casts the root to TableRow and stores all four references.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ProgrammeRowContentBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * The view found under the arrow id must be an AppCompatImageView or a subclass at runtime, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTime;

  private ProgrammeRowContentBinding(@NonNull TableRow rootView, @NonNull AppCompatImageView arrow,
      @NonNull TextView contentText, @NonNull TextView contentTime) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.contentText = contentText;
    this.contentTime = contentTime;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeRowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeRowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the row itself and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.programme_row_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeRowContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is written before each lookup so the exception path can name whichever view was
      // absent.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.contentTime;
      TextView contentTime = ViewBindings.findChildViewById(rootView, id);
      if (contentTime == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; the TableRow cast is the last check.
      return new ProgrammeRowContentBinding((TableRow) rootView, arrow, contentText, contentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
