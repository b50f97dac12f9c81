/*
 * Gives typed access to nine views of the login layout: the userNameEdit and userPasswordEdit
 * EditTexts, the loginButton Button, a ProgressBar, a logo ImageView, three TextViews and an inner
 * loginLayout RelativeLayout. inflate builds the tree, and bind collects the views by id in
 * declaration order. It gives up at the first missing one with a NullPointerException that names
 * it. A returned LoginBinding therefore has every field set, and getRoot returns the outer
 * RelativeLayout.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conditions;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginHeader;

  /**
   * Because the lookup searches only below the root, this view cannot be the root itself, even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final ProgressBar loginProgressbar;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as TextView, separate from the userPasswordEdit EditText. bind requires the password id
   * to resolve to a TextView or a subclass.
   */
  @NonNull
  public final TextView password;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final EditText userPasswordEdit;

  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView conditions,
      @NonNull Button loginButton, @NonNull TextView loginHeader,
      @NonNull RelativeLayout loginLayout, @NonNull ProgressBar loginProgressbar,
      @NonNull ImageView logo, @NonNull TextView password, @NonNull EditText userNameEdit,
      @NonNull EditText userPasswordEdit) {
    this.rootView = rootView;
    this.conditions = conditions;
    this.loginButton = loginButton;
    this.loginHeader = loginHeader;
    this.loginLayout = loginLayout;
    this.loginProgressbar = loginProgressbar;
    this.logo = logo;
    this.password = password;
    this.userNameEdit = userNameEdit;
    this.userPasswordEdit = userPasswordEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching is left to the next lines, so the
    // return value is the login root and not parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.conditions;
      TextView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      // Id spellings differ in style (loginButton, login_header), and each must match the layout's
      // id exactly, or that lookup returns null and bind throws.
      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_header;
      TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_progressbar;
      ProgressBar loginProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.userNameEdit;
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.userPasswordEdit;
      EditText userPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordEdit == null) {
        break missingId;
      }

      // Seven of the ten arguments share types in groups: three TextViews, two EditTexts and two
      // RelativeLayouts. Their order must match the constructor's parameters, since the compiler
      // cannot catch a swap between arguments of the same type.
      return new LoginBinding((RelativeLayout) rootView, conditions, loginButton, loginHeader,
          loginLayout, loginProgressbar, logo, password, userNameEdit, userPasswordEdit);
    }
    // `id` still holds the id that failed, giving a message like "Missing required view with ID:
    // cz.vellarel.simplyevents:id/userPasswordEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
