/*
 * Binds the add_gateway_finish_fragment layout: a ConstraintLayout root with a hint text, a main
 * text, an add-sensors button and a skip text view. The inflate overloads inflate that layout and
 * hand the root to bind, which can also be called on its own. bind finds the four children in a
 * fixed order, and only if all four are present does it return a binding; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class AddGatewayFinishFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGatewayFinishHint;

  @NonNull
  public final TextView addGatewayFinishText;

  @NonNull
  public final Button addSensorsButton;

  /**
   * skipAddSensors is declared as a TextView, not a Button, so a caller that wants it clickable
   * sets its listener on a TextView.
   */
  @NonNull
  public final TextView skipAddSensors;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private AddGatewayFinishFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGatewayFinishHint, @NonNull TextView addGatewayFinishText,
      @NonNull Button addSensorsButton, @NonNull TextView skipAddSensors) {
    this.rootView = rootView;
    this.addGatewayFinishHint = addGatewayFinishHint;
    this.addGatewayFinishText = addGatewayFinishText;
    this.addSensorsButton = addSensorsButton;
    this.skipAddSensors = skipAddSensors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that addView below is the only place the view is attached; a
    // null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.add_gateway_finish_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayFinishFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is hint, text, button, skip; if only skip_add_sensors is missing, the first three
    // lookups succeed and their results are dropped when the break happens.
    missingId: {
      id = R.id.add_gateway_finish_hint;
      TextView addGatewayFinishHint = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayFinishHint == null) {
        break missingId;
      }

      id = R.id.add_gateway_finish_text;
      TextView addGatewayFinishText = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayFinishText == null) {
        break missingId;
      }

      id = R.id.add_sensors_button;
      Button addSensorsButton = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsButton == null) {
        break missingId;
      }

      id = R.id.skip_add_sensors;
      TextView skipAddSensors = ViewBindings.findChildViewById(rootView, id);
      if (skipAddSensors == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AddGatewayFinishFragmentBinding((ConstraintLayout) rootView, addGatewayFinishHint,
          addGatewayFinishText, addSensorsButton, skipAddSensors);
    }
    // Resolves the ID of the failed lookup to its full resource name so the message can say which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
