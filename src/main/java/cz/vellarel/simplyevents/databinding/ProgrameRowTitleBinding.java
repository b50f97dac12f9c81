/*
 * Binds the programe_row_title layout, a TableRow holding two TextViews, to typed fields. inflate
 * builds the row, adds it to the parent only when asked, and passes it to bind. bind finds
 * titleDate and then titleDay by id and names the first absent one in a NullPointerException.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ProgrameRowTitleBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleDay;

  private ProgrameRowTitleBinding(@NonNull TableRow rootView, @NonNull TextView titleDate,
      @NonNull TextView titleDay) {
    this.rootView = rootView;
    this.titleDate = titleDate;
    this.titleDay = titleDay;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrameRowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrameRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView afterwards, so the inflater hands back the row itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.programe_row_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If titleDate is absent, the message names it even when titleDay is also absent, since the
   * lookups stop at the first null. The root must be a TableRow, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ProgrameRowTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleDay;
      TextView titleDay = ViewBindings.findChildViewById(rootView, id);
      if (titleDay == null) {
        break missingId;
      }

      return new ProgrameRowTitleBinding((TableRow) rootView, titleDate, titleDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
