/*
 * Holds typed references to the eight views of the module_locality layout under a ScrollView root.
 * inflate builds the view tree and hands it to bind, which looks each view up by id in a fixed
 * order and builds the holder only when all are found. Otherwise it throws, naming the first id
 * that was absent. Callers then read the public final fields or call getRoot.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.ProportionalImageView;

@SuppressWarnings("all")
public final class ModuleLocalityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView localityAddress;

  @NonNull
  public final TextView localityGPSShow;

  /**
   * This is the app's own ProportionalImageView class, so the layout must use that class for this
   * id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProportionalImageView localityImageURL;

  @NonNull
  public final TextView localityName;

  @NonNull
  public final TextView localityPhone;

  /**
   * Typed as a WebView rather than a TextView, so bind requires the localityText id to resolve to
   * a WebView.
   */
  @NonNull
  public final WebView localityText;

  @NonNull
  public final TextView localityWeb;

  @NonNull
  public final TextView showMapButton;

  private ModuleLocalityBinding(@NonNull ScrollView rootView, @NonNull TextView localityAddress,
      @NonNull TextView localityGPSShow, @NonNull ProportionalImageView localityImageURL,
      @NonNull TextView localityName, @NonNull TextView localityPhone, @NonNull WebView localityText,
      @NonNull TextView localityWeb, @NonNull TextView showMapButton) {
    this.rootView = rootView;
    this.localityAddress = localityAddress;
    this.localityGPSShow = localityGPSShow;
    this.localityImageURL = localityImageURL;
    this.localityName = localityName;
    this.localityPhone = localityPhone;
    this.localityText = localityText;
    this.localityWeb = localityWeb;
    this.showMapButton = showMapButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLocalityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and the view is left unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so that inflate returns the layout root that
    // bind needs; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.module_locality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that was not
    // found; the labelled block lets one throw site serve all eight checks.
    missingId: {
      id = R.id.localityAddress;
      TextView localityAddress = ViewBindings.findChildViewById(rootView, id);
      if (localityAddress == null) {
        break missingId;
      }

      id = R.id.localityGPSShow;
      TextView localityGPSShow = ViewBindings.findChildViewById(rootView, id);
      if (localityGPSShow == null) {
        break missingId;
      }

      id = R.id.localityImageURL;
      ProportionalImageView localityImageURL = ViewBindings.findChildViewById(rootView, id);
      if (localityImageURL == null) {
        break missingId;
      }

      id = R.id.localityName;
      TextView localityName = ViewBindings.findChildViewById(rootView, id);
      if (localityName == null) {
        break missingId;
      }

      id = R.id.localityPhone;
      TextView localityPhone = ViewBindings.findChildViewById(rootView, id);
      if (localityPhone == null) {
        break missingId;
      }

      id = R.id.localityText;
      WebView localityText = ViewBindings.findChildViewById(rootView, id);
      if (localityText == null) {
        break missingId;
      }

      id = R.id.localityWeb;
      TextView localityWeb = ViewBindings.findChildViewById(rootView, id);
      if (localityWeb == null) {
        break missingId;
      }

      id = R.id.showMapButton;
      TextView showMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showMapButton == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight lookups succeed, and it throws
      // ClassCastException if the root is of another type.
      return new ModuleLocalityBinding((ScrollView) rootView, localityAddress, localityGPSShow,
          localityImageURL, localityName, localityPhone, localityText, localityWeb, showMapButton);
    }
    // getResourceName gives the package:id/entry form, so a missing localityWeb, for example,
    // yields a message ending in id/localityWeb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
