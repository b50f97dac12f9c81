/*
 * Binds the events_filter layout, which is a single AppCompatSpinner root. eventSpinner and
 * getRoot() return that same view, and no children are looked up.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class EventsFilterBinding implements ViewBinding {
  @NonNull
  private final AppCompatSpinner rootView;

  @NonNull
  public final AppCompatSpinner eventSpinner;

  private EventsFilterBinding(@NonNull AppCompatSpinner rootView,
      @NonNull AppCompatSpinner eventSpinner) {
    this.rootView = rootView;
    this.eventSpinner = eventSpinner;
  }

  @Override
  @NonNull
  public AppCompatSpinner getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.events_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFilterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, and a cast of null succeeds. This check
    // is therefore what stops a binding with null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatSpinner, otherwise this cast throws ClassCastException.
    AppCompatSpinner eventSpinner = (AppCompatSpinner) rootView;

    return new EventsFilterBinding((AppCompatSpinner) rootView, eventSpinner);
  }
}
