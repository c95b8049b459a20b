/*
 * Connects an AppDrawer to its inflated layout. The constructor looks up each required view by id
 * and stores it in the drawer's fields. It also wires four click handlers and reads three
 * dimension resources as pixel sizes. Each click goes through a DebouncingOnClickListener, which
 * drops repeated clicks fired in quick succession, before reaching the drawer's handler method.
 * unbind reverses all of this, clearing the fields and listeners, and may be called only once.
 */
package com.garleno.cloud.widget.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class AppDrawer_ViewBinding implements Unbinder {
  private AppDrawer target;

  private View locationNameView;

  private View noLocationsHintView;

  private View editBtnView;

  private View addBtnView;

  @UiThread
  public AppDrawer_ViewBinding(AppDrawer target) {
    // With one argument, the drawer itself is the view searched for ids.
    this(target, target);
  }

  @UiThread
  public AppDrawer_ViewBinding(final AppDrawer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.menuList = Utils.findRequiredViewAsType(source, R.id.main_menu_list, "field 'menuList'", RecyclerView.class);
    target.locationsList = Utils.findRequiredViewAsType(source, R.id.main_menu_locations_list, "field 'locationsList'", RecyclerView.class);
    View view;
    // This view is both a field and a click target, so it is also kept in locationNameView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.main_menu_header_text, "field 'locationName' and method 'onLocationNameClick'");
    target.locationName = Utils.castView(view, R.id.main_menu_header_text, "field 'locationName'", TextView.class);
    locationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_no_locations_hint, "field 'noLocationsHint' and method 'onNoLocationsHintClick'");
    target.noLocationsHint = Utils.castView(view, R.id.main_menu_no_locations_hint, "field 'noLocationsHint'", TextView.class);
    noLocationsHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoLocationsHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_header_edit_btn, "field 'editBtn' and method 'onEditBtnClick'");
    target.editBtn = view;
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBtnClick(p0);
      }
    });
    // The add button has no field on the drawer; it is kept here only so that its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.main_menu_header_add_btn, "method 'onAddBtnClick'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBtnClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts each dimension to whole pixels for the drawer's scroll offset
    // arithmetic.
    target.locationItemSize = res.getDimensionPixelSize(R.dimen.main_menu_location_width);
    target.locationItemSpacing = res.getDimensionPixelSize(R.dimen.main_menu_location_spacing);
    target.locationsListHorizontalPadding = res.getDimensionPixelSize(R.dimen.main_menu_locations_list_horizontal_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDrawer target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuList = null;
    target.locationsList = null;
    target.locationName = null;
    target.noLocationsHint = null;
    target.editBtn = null;

    // Listeners are removed through the views kept here, because the drawer's fields have already
    // been nulled.
    locationNameView.setOnClickListener(null);
    locationNameView = null;
    noLocationsHintView.setOnClickListener(null);
    noLocationsHintView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
