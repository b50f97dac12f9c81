/*
 * Binds the meetings layout: a ListView, a Material FloatingActionButton and a TabLayout inside a
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * requires all three ids to resolve, checked in the order listView, new_meeting_fab, tabs, before
 * it creates the binding.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import cz.vellarel.simplyevents.R;

public final class MeetingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * The view with the new_meeting_fab id must be a Material FloatingActionButton or a subclass for
   * bind's typed lookup to succeed.
   */
  @NonNull
  public final FloatingActionButton newMeetingFab;

  @NonNull
  public final TabLayout tabs;

  private MeetingsBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull FloatingActionButton newMeetingFab, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.listView = listView;
    this.newMeetingFab = newMeetingFab;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then attaching by hand keeps the returned root as the meetings
    // layout. If the inflater attached instead, it would return parent, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.new_meeting_fab;
      FloatingActionButton newMeetingFab = ViewBindings.findChildViewById(rootView, id);
      if (newMeetingFab == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The only place a MeetingsBinding is created, so every instance has passed all three null
      // checks.
      return new MeetingsBinding((RelativeLayout) rootView, listView, newMeetingFab, tabs);
    }
    // Example: a root with listView and new_meeting_fab but no tabs leaves id at R.id.tabs, so the
    // message ends in ":id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
