/*
 * Binds the home_activity layout, whose root is an AllowChildInterceptTouchEventDrawerLayout
 * holding a content container, a focus-request layout, an AppDrawer menu and progress views. bind
 * searches by ID for those four children and reuses the root itself as the drawer layout, so only
 * four IDs are checked. The binding is returned complete or not at all: the first missing ID ends
 * in a NullPointerException that names it.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.AllowChildInterceptTouchEventDrawerLayout;
import com.garleno.cloud.widget.drawer.AppDrawer;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final AllowChildInterceptTouchEventDrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final AllowChildInterceptTouchEventDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout focusRequestLayout;

  @NonNull
  public final AppDrawer mainMenuDrawer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressView;

  private HomeActivityBinding(@NonNull AllowChildInterceptTouchEventDrawerLayout rootView,
      @NonNull FrameLayout container, @NonNull AllowChildInterceptTouchEventDrawerLayout drawerLayout,
      @NonNull LinearLayout focusRequestLayout, @NonNull AppDrawer mainMenuDrawer,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressView) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.focusRequestLayout = focusRequestLayout;
    this.mainMenuDrawer = mainMenuDrawer;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public AllowChildInterceptTouchEventDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added when requested, so a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The drawer is the root, so no lookup is made and no ID is checked for it. This cast runs
      // before the remaining lookups, so a root of another type throws ClassCastException even if
      // later children are missing.
      AllowChildInterceptTouchEventDrawerLayout drawerLayout = (AllowChildInterceptTouchEventDrawerLayout) rootView;

      id = R.id.focus_request_layout;
      LinearLayout focusRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusRequestLayout == null) {
        break missingId;
      }

      id = R.id.main_menu_drawer;
      AppDrawer mainMenuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuDrawer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new HomeActivityBinding((AllowChildInterceptTouchEventDrawerLayout) rootView, container,
          drawerLayout, focusRequestLayout, mainMenuDrawer, progressBar, progressView);
    }
    // If progress_view is missing, container, focus_request_layout, main_menu_drawer and
    // progress_bar are found first, and id holds R.id.progress_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
