/*
 * Binds the common_simple_parameter_item layout, a ConstraintLayout root with one name TextView.
 * inflate creates the tree and delegates to bind. bind looks up the single child id and either
 * builds the binding or throws a NullPointerException naming that id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonSimpleParameterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceParamName;

  private CommonSimpleParameterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceParamName) {
    this.rootView = rootView;
    this.deviceParamName = deviceParamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSimpleParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSimpleParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to it is done separately when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.common_simple_parameter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSimpleParameterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, id is always device_param_name when the block is left early, so the message
    // can only ever name that view.
    missingId: {
      id = R.id.device_param_name;
      TextView deviceParamName = ViewBindings.findChildViewById(rootView, id);
      if (deviceParamName == null) {
        break missingId;
      }

      return new CommonSimpleParameterItemBinding((ConstraintLayout) rootView, deviceParamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
