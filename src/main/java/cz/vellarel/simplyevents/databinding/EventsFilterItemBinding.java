/*
 * Binds the events_filter_item layout: a LinearLayout root holding an arrow image and a filter
 * name text. bind finds the two children by id in that order and exposes the root a second time as
 * selectedItemContainer. If either child is missing, it throws a NullPointerException naming the
 * absent id.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class EventsFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterArrow;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final LinearLayout selectedItemContainer;

  private EventsFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterArrow,
      @NonNull TextView filterName, @NonNull LinearLayout selectedItemContainer) {
    this.rootView = rootView;
    this.filterArrow = filterArrow;
    this.filterName = filterName;
    this.selectedItemContainer = selectedItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.events_filter_item, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed. filter_arrow is checked first, so if both
    // children are absent only filter_arrow is reported.
    missingId: {
      id = R.id.filter_arrow;
      ImageView filterArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // selectedItemContainer is the root, taken by cast, so it is always identical to getRoot().
      // A root that is not a LinearLayout throws ClassCastException.
      LinearLayout selectedItemContainer = (LinearLayout) rootView;

      return new EventsFilterItemBinding((LinearLayout) rootView, filterArrow, filterName,
          selectedItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
