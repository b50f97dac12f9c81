/*
 * Binds the module_custom_text layout, a SwipeRefreshLayout root holding a WebView with id
 * customText. bind looks up only the WebView and throws NullPointerException naming the id if it
 * is absent. It passes the root to the constructor twice, as both the root and swipeRefresh.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ModuleCustomTextBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final WebView customText;

  /**
   * Same object as rootView, so listeners or refresh state set through either field affect the one
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ModuleCustomTextBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull WebView customText, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.customText = customText;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is left to addView, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.module_custom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCustomTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customText;
      WebView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      // The root layout itself is the swipe-to-refresh container.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ModuleCustomTextBinding((SwipeRefreshLayout) rootView, customText, swipeRefresh);
    }
    // Only customText can reach this path, because it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
