/*
 * Inflates the add_sensor_choose_gateway_fragment layout, or accepts a root already inflated from
 * it, and keeps its root LinearLayout and the ListView with id gateways_list in final fields. Both
 * inflate overloads end in bind, which is the only place that looks views up. If the layout has no
 * such list, the failure happens at binding time as an exception that names the id, not later as a
 * null field.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddSensorChooseGatewayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView gatewaysList;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   */
  private AddSensorChooseGatewayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView gatewaysList) {
    this.rootView = rootView;
    this.gatewaysList = gatewaysList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSensorChooseGatewayFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSensorChooseGatewayFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but the view is
    // attached by hand below. With attachToRoot true the inflater would return the parent instead
    // of the new view, and bind needs the new view.
    View root = inflater.inflate(R.layout.add_sensor_choose_gateway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSensorChooseGatewayFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gateways_list;
      ListView gatewaysList = ViewBindings.findChildViewById(rootView, id);
      if (gatewaysList == null) {
        break missingId;
      }

      return new AddSensorChooseGatewayFragmentBinding((LinearLayout) rootView, gatewaysList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
