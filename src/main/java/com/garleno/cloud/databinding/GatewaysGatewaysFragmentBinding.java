/*
 * Holds typed references to the gateway list and its empty-state layout. inflate builds the tree
 * from the layout resource and hands its root to bind. bind finds the list, then finds the
 * included empty-state view and wraps it in its own binding, so one object gives access to both
 * layouts. An absent child ends in an exception that names it.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class GatewaysGatewaysFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gatewayList;

  /**
   * A nested binding rather than a raw view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final CommonEmptyListLayoutBinding gatewaysEmpty;

  private GatewaysGatewaysFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gatewayList, @NonNull CommonEmptyListLayoutBinding gatewaysEmpty) {
    this.rootView = rootView;
    this.gatewayList = gatewayList;
    this.gatewaysEmpty = gatewaysEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewaysGatewaysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewaysGatewaysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gateways_gateways_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewaysGatewaysFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gateway_list;
      RecyclerView gatewayList = ViewBindings.findChildViewById(rootView, id);
      if (gatewayList == null) {
        break missingId;
      }

      id = R.id.gateways_empty;
      // Looked up as a plain View because only the root of the included layout is needed before it
      // is wrapped.
      View gatewaysEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gatewaysEmpty == null) {
        break missingId;
      }
      // Binding of the included layout is delegated to CommonEmptyListLayoutBinding.bind. Any
      // failure there propagates from that call, not from the missing-id exit below.
      CommonEmptyListLayoutBinding binding_gatewaysEmpty = CommonEmptyListLayoutBinding.bind(gatewaysEmpty);

      return new GatewaysGatewaysFragmentBinding((ConstraintLayout) rootView, gatewayList,
          binding_gatewaysEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
