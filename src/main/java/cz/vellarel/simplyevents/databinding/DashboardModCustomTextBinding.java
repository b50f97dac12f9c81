/*
 * Binds the dashboard_mod_custom_text card, whose CardView root holds a WebView, a nested header
 * binding and a view named invisibleClickableView. inflate builds the layout and defers to bind,
 * which resolves the three children in a fixed order and returns a binding only if all exist, else
 * throws a NullPointerException naming the first absent id.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardModCustomTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View invisibleClickableView;

  @NonNull
  public final CommonDashboardModHeaderBinding moduleHeading;

  /**
   * Taken from the layout as is; this class only stores the reference and loads no content into
   * it.
   */
  @NonNull
  public final WebView webView;

  private DashboardModCustomTextBinding(@NonNull CardView rootView,
      @NonNull View invisibleClickableView, @NonNull CommonDashboardModHeaderBinding moduleHeading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.invisibleClickableView = invisibleClickableView;
    this.moduleHeading = moduleHeading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardModCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardModCustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false against the given parent, then added by hand if asked; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dashboard_mod_custom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardModCustomTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.invisible_clickable_view;
      View invisibleClickableView = ViewBindings.findChildViewById(rootView, id);
      if (invisibleClickableView == null) {
        break missingId;
      }

      id = R.id.module_heading;
      View moduleHeading = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeading == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested header bind always receives a found
      // view.
      CommonDashboardModHeaderBinding binding_moduleHeading = CommonDashboardModHeaderBinding.bind(moduleHeading);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DashboardModCustomTextBinding((CardView) rootView, invisibleClickableView,
          binding_moduleHeading, webView);
    }
    // With invisible_clickable_view found but module_heading absent, id is R.id.module_heading
    // here and the message names it; web_view is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
