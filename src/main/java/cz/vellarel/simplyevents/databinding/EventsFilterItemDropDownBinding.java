/*
 * Binds the events_filter_item_drop_down layout, whose only view is a TextView root.
 * eventsFilterDropdownItem and getRoot() both return that view.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class EventsFilterItemDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventsFilterDropdownItem;

  private EventsFilterItemDropDownBinding(@NonNull TextView rootView,
      @NonNull TextView eventsFilterDropdownItem) {
    this.rootView = rootView;
    this.eventsFilterDropdownItem = eventsFilterDropdownItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFilterItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the file are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFilterItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.events_filter_item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFilterItemDropDownBinding bind(@NonNull View rootView) {
    // Casting null never fails, so without this check a null root would pass the cast below and
    // produce a binding with both fields null. The check fails early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView eventsFilterDropdownItem = (TextView) rootView;

    return new EventsFilterItemDropDownBinding((TextView) rootView, eventsFilterDropdownItem);
  }
}
