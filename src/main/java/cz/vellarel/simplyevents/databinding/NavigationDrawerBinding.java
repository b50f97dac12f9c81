/*
 * Wraps the navigation_drawer layout behind typed fields. Its DrawerLayout root holds a
 * NavigationView, a toolbar area with title, menu icon and badge views, a no-internet TextView,
 * and FrameLayout and LinearLayout containers. inflate builds the tree and passes it to bind. bind
 * looks up the ten child IDs in a fixed order and throws a NullPointerException naming the first
 * one absent. Unlike the other bindings, it casts the root to DrawerLayout midway through the
 * lookups and keeps that object as both rootView and drawerLayout.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import cz.vellarel.simplyevents.R;

public final class NavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityLayout;

  @NonNull
  public final LinearLayout baseContainer;

  /**
   * This is the same object as rootView, so getRoot and this field return one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView menuBadge;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final RelativeLayout menuWithBadge;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final TextView noInternetAccess;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  private NavigationDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityLayout, @NonNull LinearLayout baseContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView menuBadge, @NonNull ImageView menuIcon,
      @NonNull RelativeLayout menuWithBadge, @NonNull NavigationView navigation,
      @NonNull TextView noInternetAccess, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.baseContainer = baseContainer;
    this.drawerLayout = drawerLayout;
    this.menuBadge = menuBadge;
    this.menuIcon = menuIcon;
    this.menuWithBadge = menuWithBadge;
    this.navigation = navigation;
    this.noInternetAccess = noInternetAccess;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, so bind always
    // gets the DrawerLayout rather than the parent.
    View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID set for the error message.
    int id;
    missingId: {
      // activity_layout and base_container are checked first; if either is absent, the exception
      // names it before the root's type is ever checked.
      id = R.id.activity_layout;
      FrameLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.base_container;
      LinearLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      // This cast sits between the lookups: a root that is not a DrawerLayout throws
      // ClassCastException here, after the first two children are found but before the rest are
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu_badge;
      TextView menuBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuBadge == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_with_badge;
      RelativeLayout menuWithBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuWithBadge == null) {
        break missingId;
      }

      // A view with this ID but of a class other than NavigationView throws ClassCastException at
      // this assignment instead of reaching the missing-ID path.
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_internet_access;
      TextView noInternetAccess = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAccess == null) {
        break missingId;
      }

      // findChildViewById returns null when no view under the root carries this ID, and that null
      // is what sends control out of the block.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // rootView is cast a second time here; drawerLayout already holds the same object, so both
      // fields end up identical.
      return new NavigationDrawerBinding((DrawerLayout) rootView, activityLayout, baseContainer,
          drawerLayout, menuBadge, menuIcon, menuWithBadge, navigation, noInternetAccess, title,
          toolbar, toolbarContainer);
    }
    // Gives a message like "Missing required view with ID:
    // cz.vellarel.simplyevents:id/toolbar_container", naming only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
