/*
 * Binds the replace_sensor_existing_device_fragment layout: a ConstraintLayout root holding cancel
 * and next Buttons and an info TextView. bind checks the three children in that order and throws a
 * NullPointerException naming the first missing one. The inflate overloads load the layout and
 * delegate to bind.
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

public final class ReplaceSensorExistingDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView infoTextview;

  private ReplaceSensorExistingDeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonNext, @NonNull TextView infoTextview) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.infoTextview = infoTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceSensorExistingDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceSensorExistingDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and if attachToParent is true it is added to parent
    // afterwards. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.replace_sensor_existing_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceSensorExistingDeviceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id on the lookup that failed. With cancel and next present
    // but info_textview absent, the exception names info_textview.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.info_textview;
      TextView infoTextview = ViewBindings.findChildViewById(rootView, id);
      if (infoTextview == null) {
        break missingId;
      }

      return new ReplaceSensorExistingDeviceFragmentBinding((ConstraintLayout) rootView,
          buttonCancel, buttonNext, infoTextview);
    }
    // A missing view raises a NullPointerException, with getResourceName supplying the readable
    // name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
