/*
 * Gives typed access to the events screen layout: a SwipeRefreshLayout root holding a container, a
 * progress bar, a RecyclerView list and a no-events text. inflate parses the layout, and bind
 * resolves the four children by id in order, failing with the name of the first one missing. The
 * refresh layout is exposed twice, through getRoot() and through swipeRefreshEvents, and both are
 * the same object.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class EventsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout eventsContainer;

  @NonNull
  public final ProgressBar eventsListProgress;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noEvent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEvents;

  private EventsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout eventsContainer, @NonNull ProgressBar eventsListProgress,
      @NonNull RecyclerView listView, @NonNull TextView noEvent,
      @NonNull SwipeRefreshLayout swipeRefreshEvents) {
    this.rootView = rootView;
    this.eventsContainer = eventsContainer;
    this.eventsListProgress = eventsListProgress;
    this.listView = listView;
    this.noEvent = noEvent;
    this.swipeRefreshEvents = swipeRefreshEvents;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is done separately, so
    // that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the view being looked up so that the code after the block can name it. For
    // example, if no_event is absent, the first three lookups succeed and the message names
    // no_event.
    missingId: {
      id = R.id.events_container;
      RelativeLayout eventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventsContainer == null) {
        break missingId;
      }

      id = R.id.events_list_progress;
      ProgressBar eventsListProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventsListProgress == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_event;
      TextView noEvent = ViewBindings.findChildViewById(rootView, id);
      if (noEvent == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than searched for among the
      // children. A root of any other type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshEvents = (SwipeRefreshLayout) rootView;

      return new EventsBinding((SwipeRefreshLayout) rootView, eventsContainer, eventsListProgress,
          listView, noEvent, swipeRefreshEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
