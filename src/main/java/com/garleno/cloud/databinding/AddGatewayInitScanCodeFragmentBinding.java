/*
 * Binds the add_gateway_init_scan_code_fragment layout: a ConstraintLayout root holding a start
 * button and two included message rows. Each row is wrapped in an
 * AddDeviceStartInfoMessageItemBinding, so the same row type appears twice under different IDs and
 * is reached through firstMessage and secondMessage. The inflate overloads build the tree and pass
 * it to bind, which checks the button first, then each row, and builds the binding only once all
 * three are found.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddGatewayInitScanCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addGatewayButtonStart;

  /**
   * firstMessage and secondMessage share one nested binding type, so code that fills them can
   * treat both rows the same way.
   */
  @NonNull
  public final AddDeviceStartInfoMessageItemBinding firstMessage;

  @NonNull
  public final AddDeviceStartInfoMessageItemBinding secondMessage;

  /**
   * Private; bind passes in the button and the two already wrapped rows.
   */
  private AddGatewayInitScanCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addGatewayButtonStart,
      @NonNull AddDeviceStartInfoMessageItemBinding firstMessage,
      @NonNull AddDeviceStartInfoMessageItemBinding secondMessage) {
    this.rootView = rootView;
    this.addGatewayButtonStart = addGatewayButtonStart;
    this.firstMessage = firstMessage;
    this.secondMessage = secondMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayInitScanCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayInitScanCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView does it
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.add_gateway_init_scan_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayInitScanCodeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is looked up before the rows; if first_message is missing, the break happens
    // before any nested binding is created, and the message names first_message.
    missingId: {
      id = R.id.add_gateway_button_start;
      Button addGatewayButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayButtonStart == null) {
        break missingId;
      }

      id = R.id.first_message;
      View firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }
      // Wraps the included row right away, before second_message is looked up.
      AddDeviceStartInfoMessageItemBinding binding_firstMessage = AddDeviceStartInfoMessageItemBinding.bind(firstMessage);

      id = R.id.second_message;
      View secondMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondMessage == null) {
        break missingId;
      }
      AddDeviceStartInfoMessageItemBinding binding_secondMessage = AddDeviceStartInfoMessageItemBinding.bind(secondMessage);

      // The root is cast to ConstraintLayout, and ClassCastException is thrown if it is some other
      // type.
      return new AddGatewayInitScanCodeFragmentBinding((ConstraintLayout) rootView,
          addGatewayButtonStart, binding_firstMessage, binding_secondMessage);
    }
    // id holds the ID of whichever lookup failed last, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
