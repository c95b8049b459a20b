/*
 * Binds the add_gateway_troubleshooting_wifi_test_fail_part layout and holds its hint text, main
 * text, the no_inet_cancel_button view and a try-again button. inflate creates the view tree
 * without attaching it and passes its root to bind. bind resolves the four children under that
 * root in order and throws on the first one it cannot find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddGatewayTroubleshootingWifiTestFailPartBinding implements ViewBinding {
  /**
   * The root view that bind received. getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView failHint;

  @NonNull
  public final TextView failText;

  /**
   * Typed TextView, not Button, because bind's lookup assigns this view to a TextView.
   */
  @NonNull
  public final TextView noInetCancelButton;

  @NonNull
  public final Button tryAgainButton;

  private AddGatewayTroubleshootingWifiTestFailPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView failHint, @NonNull TextView failText,
      @NonNull TextView noInetCancelButton, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.failHint = failHint;
    this.failText = failText;
    this.noInetCancelButton = noInetCancelButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayTroubleshootingWifiTestFailPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayTroubleshootingWifiTestFailPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout's own top view, not parent.
    View root = inflater.inflate(R.layout.add_gateway_troubleshooting_wifi_test_fail_part, parent,
        false);
    if (attachToParent) {
      // Dereferences parent, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayTroubleshootingWifiTestFailPartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is fail_hint, fail_text, no_inet_cancel_button, try_again_button. If both of the
    // last two are missing, the message names no_inet_cancel_button.
    missingId: {
      id = R.id.fail_hint;
      TextView failHint = ViewBindings.findChildViewById(rootView, id);
      if (failHint == null) {
        break missingId;
      }

      id = R.id.fail_text;
      TextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.no_inet_cancel_button;
      // findChildViewById is generic, so the type check happens at this assignment. A view here
      // that is not a TextView throws ClassCastException.
      TextView noInetCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (noInetCancelButton == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires a ConstraintLayout root.
      return new AddGatewayTroubleshootingWifiTestFailPartBinding((ConstraintLayout) rootView,
          failHint, failText, noInetCancelButton, tryAgainButton);
    }
    // Turns the failing int id into a package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
