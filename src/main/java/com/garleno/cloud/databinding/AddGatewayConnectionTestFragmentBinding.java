/*
 * Binds the add_gateway_connection_test_fragment layout: a ConstraintLayout root holding a
 * progress bar and a text view. The two inflate overloads inflate that layout and pass it to bind,
 * and bind looks up both children, throwing a NullPointerException with the missing view's
 * resource name if either is absent.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddGatewayConnectionTestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextviewConnectToGw;

  /**
   * Private; the only instances come from bind.
   */
  private AddGatewayConnectionTestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTextviewConnectToGw) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressTextviewConnectToGw = progressTextviewConnectToGw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayConnectionTestFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayConnectionTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here, and attachToParent true together with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.add_gateway_connection_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayConnectionTestFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The progress bar is checked first, so if both views are missing, only progress_bar is
    // reported.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_textview_connect_to_gw;
      TextView progressTextviewConnectToGw = ViewBindings.findChildViewById(rootView, id);
      if (progressTextviewConnectToGw == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and throws ClassCastException if it
      // is not.
      return new AddGatewayConnectionTestFragmentBinding((ConstraintLayout) rootView, progressBar,
          progressTextviewConnectToGw);
    }
    // Builds the message from the name of the ID that the last lookup stored before it broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
