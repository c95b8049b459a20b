/*
 * Binds the views of a HomeFragment's layout into its fields and wires its buttons to its click
 * handlers. The constructor first lets the superclass bind its own views, then looks up each view
 * by id under the source view, stores the views the fragment declares, and attaches debounced
 * listeners that call the matching fragment method. unbind undoes this in reverse: it clears the
 * fragment's fields, detaches and drops every listener view, then lets the superclass clear its
 * part. Each instance supports one construct and one unbind; a second unbind throws.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.SimpleViewAnimator;

public class HomeFragment_ViewBinding extends BaseMainMenuFragment_ViewBinding {
  /**
   * Reference to the bound fragment; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Views with click listeners are kept here because the add buttons are not stored on the
   * fragment, yet unbind must still reach them to remove their listeners.
   */
  private View viewSceneNavigationLeft;

  private View viewAddGateway;

  private View viewSceneNavigationRight;

  private View viewAddLocation;

  private View viewAddWidgets;

  private View viewAddSensors;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base class binds and validates its own views before any of this class's lookups run.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent from the source
    // view or the view has a different type; the quoted text names the field in that message.
    target.addSensorUserNameDescription = Utils.findRequiredViewAsType(source, R.id.add_sensors_username_text_view, "field 'addSensorUserNameDescription'", TextView.class);
    target.addLocationUsernameDescription = Utils.findRequiredViewAsType(source, R.id.add_location_username_text_view, "field 'addLocationUsernameDescription'", TextView.class);
    target.addWidgetDescription = Utils.findRequiredViewAsType(source, R.id.add_widgets_username_text_view, "field 'addWidgetDescription'", TextView.class);
    target.addGatewayUsernameDescription = Utils.findRequiredViewAsType(source, R.id.add_gateway_user_text_view, "field 'addGatewayUsernameDescription'", TextView.class);
    target.trashCan = Utils.findRequiredViewAsType(source, R.id.trash_can, "field 'trashCan'", TextView.class);
    target.widgetsRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_grid, "field 'widgetsRecyclerView'", RecyclerView.class);
    target.scenesPartContainer = Utils.findRequiredViewAsType(source, R.id.scenes_part_container, "field 'scenesPartContainer'", SimpleViewAnimator.class);
    target.sceneContainer = Utils.findRequiredViewAsType(source, R.id.scene_pager_view, "field 'sceneContainer'", RelativeLayout.class);
    target.sceneEmptyView = Utils.findRequiredViewAsType(source, R.id.scene_empty_view, "field 'sceneEmptyView'", TextView.class);
    target.scenePager = Utils.findRequiredViewAsType(source, R.id.scene_pager, "field 'scenePager'", ViewPager.class);
    // This view is both stored on the fragment and kept locally, because it is a field and also a
    // click target.
    viewSceneNavigationLeft = Utils.findRequiredView(source, R.id.scene_navigation_left_container, "field 'sceneNavigationLeftContainer' and method 'onSceneNavigationLeftClick'");
    target.sceneNavigationLeftContainer = viewSceneNavigationLeft;
    // A DebouncingOnClickListener drops clicks that arrive before the pending one has been
    // handled, so a double tap runs the handler once.
    viewSceneNavigationLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The navigation handlers take no argument, while the add-button handlers receive the
        // clicked view.
        target.onSceneNavigationLeftClick();
      }
    });
    viewSceneNavigationRight = Utils.findRequiredView(source, R.id.scene_navigation_right_container, "field 'sceneNavigationRightContainer' and method 'onSceneNavigationRightContainer'");
    target.sceneNavigationRightContainer = viewSceneNavigationRight;
    viewSceneNavigationRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSceneNavigationRightContainer();
      }
    });
    // Only the click is bound here; the fragment has no field for this button.
    viewAddGateway = Utils.findRequiredView(source, R.id.add_gateway_button, "method 'onAddGatewayClick'");
    viewAddGateway.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddGatewayClick(p0);
      }
    });
    viewAddWidgets = Utils.findRequiredView(source, R.id.add_widgets_button, "method 'onAddWidgetClick'");
    viewAddWidgets.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddWidgetClick(p0);
      }
    });
    viewAddLocation = Utils.findRequiredView(source, R.id.add_location_button, "method 'onAddLocationClick'");
    viewAddLocation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocationClick(p0);
      }
    });
    viewAddSensors = Utils.findRequiredView(source, R.id.add_sensors_button, "method 'onAddSensorClick'");
    viewAddSensors.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSensorClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails loudly instead of clearing fields on a fragment that may already be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to a view hierarchy that is being torn
    // down.
    target.addSensorUserNameDescription = null;
    target.addLocationUsernameDescription = null;
    target.addWidgetDescription = null;
    target.addGatewayUsernameDescription = null;
    target.trashCan = null;
    target.widgetsRecyclerView = null;
    target.scenesPartContainer = null;
    target.sceneContainer = null;
    target.sceneEmptyView = null;
    target.scenePager = null;
    target.sceneNavigationLeftContainer = null;
    target.sceneNavigationRightContainer = null;

    // Each anonymous listener captures the fragment, so it is removed to keep the view from
    // holding the fragment reachable.
    viewSceneNavigationLeft.setOnClickListener(null);
    viewSceneNavigationLeft = null;
    viewSceneNavigationRight.setOnClickListener(null);
    viewSceneNavigationRight = null;
    viewAddGateway.setOnClickListener(null);
    viewAddGateway = null;
    viewAddWidgets.setOnClickListener(null);
    viewAddWidgets = null;
    viewAddLocation.setOnClickListener(null);
    viewAddLocation = null;
    viewAddSensors.setOnClickListener(null);
    viewAddSensors = null;

    // The superclass clears its bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
