/*
 * Binds the module_attendees layout, whose root is itself the RecyclerView, so the binding needs
 * no child lookups. rootView and attendeesRecyclerView refer to the same object.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class ModuleAttendeesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView attendeesRecyclerView;

  private ModuleAttendeesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView attendeesRecyclerView) {
    this.rootView = rootView;
    this.attendeesRecyclerView = attendeesRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes layout parameters; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAttendeesBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is the only guard. A null root throws a
    // NullPointerException with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root of any other type throws a ClassCastException.
    RecyclerView attendeesRecyclerView = (RecyclerView) rootView;

    return new ModuleAttendeesBinding((RecyclerView) rootView, attendeesRecyclerView);
  }
}
