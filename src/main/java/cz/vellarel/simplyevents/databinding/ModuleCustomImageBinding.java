/*
 * Binds the module_custom_image layout, a SwipeRefreshLayout root containing a WebView with id
 * custom_image_img. bind requires only that WebView and reuses the root as the swipeRefresh field.
 * As a result, rootView, getRoot() and swipeRefresh are one and the same object.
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

public final class ModuleCustomImageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final WebView customImageImg;

  /**
   * Refers to the same instance as rootView; unlike customImageImg, it is never looked up, so it
   * can never be reported missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ModuleCustomImageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull WebView customImageImg, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.customImageImg = customImageImg;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the SwipeRefreshLayout root, not parent, as the
    // argument to bind, where it is cast.
    View root = inflater.inflate(R.layout.module_custom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCustomImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_image_img;
      WebView customImageImg = ViewBindings.findChildViewById(rootView, id);
      if (customImageImg == null) {
        break missingId;
      }

      // The root layout itself is the swipe-to-refresh container.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // If rootView is not a SwipeRefreshLayout, the cast above has already thrown
      // ClassCastException, after the WebView lookup succeeded.
      return new ModuleCustomImageBinding((SwipeRefreshLayout) rootView, customImageImg,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
