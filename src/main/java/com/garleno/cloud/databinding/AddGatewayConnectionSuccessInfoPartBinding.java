/*
 * Binds the add_gateway_connection_success_info_part layout: a ConstraintLayout root that contains
 * a finish button, a LabeledMaterialEditText for the gateway name, a ScrollView and six included
 * rows. Each included row is wrapped in its own CommonSimpleParameterWithImageItemBinding, so
 * callers reach a row's inner views through that nested binding rather than through a plain View.
 * The inflate overloads build the tree and hand it to bind, and bind can also be called on a root
 * inflated elsewhere. bind walks the nine IDs in a fixed order, binds each included row as soon as
 * it is found, and constructs the outer binding only after every lookup has succeeded.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class AddGatewayConnectionSuccessInfoPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for an included row, not a View; the same holds for firmware, gatewayModel,
   * gatewaySerial, manufacturer and permitJoin.
   */
  @NonNull
  public final CommonSimpleParameterWithImageItemBinding deviceType;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding firmware;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding gatewayModel;

  /**
   * Looked up directly as a LabeledMaterialEditText, so the view with ID gateway_name must be of
   * that type or the lookup fails with ClassCastException.
   */
  @NonNull
  public final LabeledMaterialEditText gatewayName;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding gatewaySerial;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding manufacturer;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding permitJoin;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, and filled only by bind once all nine views are found and the six rows are wrapped.
   */
  private AddGatewayConnectionSuccessInfoPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSimpleParameterWithImageItemBinding deviceType,
      @NonNull Button finishButton,
      @NonNull CommonSimpleParameterWithImageItemBinding firmware,
      @NonNull CommonSimpleParameterWithImageItemBinding gatewayModel,
      @NonNull LabeledMaterialEditText gatewayName,
      @NonNull CommonSimpleParameterWithImageItemBinding gatewaySerial,
      @NonNull CommonSimpleParameterWithImageItemBinding manufacturer,
      @NonNull CommonSimpleParameterWithImageItemBinding permitJoin,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.deviceType = deviceType;
    this.finishButton = finishButton;
    this.firmware = firmware;
    this.gatewayModel = gatewayModel;
    this.gatewayName = gatewayName;
    this.gatewaySerial = gatewaySerial;
    this.manufacturer = manufacturer;
    this.permitJoin = permitJoin;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayConnectionSuccessInfoPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayConnectionSuccessInfoPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout parameters; addView below does
    // the attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_gateway_connection_success_info_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayConnectionSuccessInfoPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is device_type, finish_button, firmware, gateway_model, gateway_name,
    // gateway_serial, manufacturer, permit_join, scrollView. If gateway_name is missing, the
    // nested bindings already made for device_type, firmware and gateway_model are discarded, and
    // the exception names gateway_name.
    missingId: {
      id = R.id.device_type;
      View deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }
      // The included row is wrapped right after its own null check, so this nested bind runs
      // before any later IDs are looked up.
      CommonSimpleParameterWithImageItemBinding binding_deviceType = CommonSimpleParameterWithImageItemBinding.bind(deviceType);

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.firmware;
      View firmware = ViewBindings.findChildViewById(rootView, id);
      if (firmware == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_firmware = CommonSimpleParameterWithImageItemBinding.bind(firmware);

      id = R.id.gateway_model;
      View gatewayModel = ViewBindings.findChildViewById(rootView, id);
      if (gatewayModel == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_gatewayModel = CommonSimpleParameterWithImageItemBinding.bind(gatewayModel);

      id = R.id.gateway_name;
      LabeledMaterialEditText gatewayName = ViewBindings.findChildViewById(rootView, id);
      if (gatewayName == null) {
        break missingId;
      }

      id = R.id.gateway_serial;
      View gatewaySerial = ViewBindings.findChildViewById(rootView, id);
      if (gatewaySerial == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_gatewaySerial = CommonSimpleParameterWithImageItemBinding.bind(gatewaySerial);

      id = R.id.manufacturer;
      View manufacturer = ViewBindings.findChildViewById(rootView, id);
      if (manufacturer == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_manufacturer = CommonSimpleParameterWithImageItemBinding.bind(manufacturer);

      id = R.id.permit_join;
      View permitJoin = ViewBindings.findChildViewById(rootView, id);
      if (permitJoin == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_permitJoin = CommonSimpleParameterWithImageItemBinding.bind(permitJoin);

      // The ID is spelled in camel case (scrollView), unlike the snake_case IDs above, and has to
      // match the layout exactly as written.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The constructor gets the nested bindings, not the raw included views, and the root must be
      // a ConstraintLayout or this cast throws ClassCastException.
      return new AddGatewayConnectionSuccessInfoPartBinding((ConstraintLayout) rootView, binding_deviceType,
          finishButton, binding_firmware, binding_gatewayModel, gatewayName, binding_gatewaySerial,
          binding_manufacturer, binding_permitJoin, scrollView);
    }
    // id still holds the ID of the lookup that failed, and it is turned into a resource name here
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
