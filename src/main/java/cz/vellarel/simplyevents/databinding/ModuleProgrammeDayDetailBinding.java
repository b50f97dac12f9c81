/*
 * Wraps the module_programme_day_detail layout, whose root is a WebView, behind typed fields.
 * inflate builds the tree and passes it to bind. bind casts the root and keeps that one WebView as
 * both rootView and webView.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.vellarel.simplyevents.R;

public final class ModuleProgrammeDayDetailBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private ModuleProgrammeDayDetailBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleProgrammeDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleProgrammeDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the WebView itself; addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.module_programme_day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleProgrammeDayDetailBinding bind(@NonNull View rootView) {
    // This check is explicit because there is no child lookup here that would reject a null root
    // before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webView = (WebView) rootView;

    return new ModuleProgrammeDayDetailBinding((WebView) rootView, webView);
  }
}
