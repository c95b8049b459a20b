/*
 * Links HomeActivity's view fields to views found by id in its layout, and clears those links
 * again. The constructor looks up each required view and fails if an id is missing or has the
 * wrong type. unbind nulls the same fields and works only once, because a second call finds no
 * target and throws.
 */
package com.garleno.cloud.activity.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.AllowChildInterceptTouchEventDrawerLayout;
import com.garleno.cloud.widget.drawer.AppDrawer;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view exists and casts it; the quoted text names the
    // field in the error it raises.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    // Kept as a plain View, so no type check is made for the container.
    target.fragmentContainer = Utils.findRequiredView(source, R.id.container, "field 'fragmentContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.focusRequestLayout = Utils.findRequiredViewAsType(source, R.id.focus_request_layout, "field 'focusRequestLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", AllowChildInterceptTouchEventDrawerLayout.class);
    target.appDrawer = Utils.findRequiredViewAsType(source, R.id.main_menu_drawer, "field 'appDrawer'", AppDrawer.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressView = null;
    target.fragmentContainer = null;
    target.toolbar = null;
    target.focusRequestLayout = null;
    target.drawerLayout = null;
    target.appDrawer = null;

    // Dropping the target marks this binding as used up, which is why a repeated unbind throws.
    this.target = null;
  }
}
