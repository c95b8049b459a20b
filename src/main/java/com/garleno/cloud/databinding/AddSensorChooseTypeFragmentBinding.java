/*
 * Inflates add_sensor_choose_type_fragment, or binds an existing root from it, and keeps the root
 * FrameLayout and the ListView with id device_types_list. Both inflate overloads delegate to bind,
 * which either returns a complete object or throws a NullPointerException naming the missing id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

/**
 * Immutable: both fields are final and are set once in the private constructor.
 */
public final class AddSensorChooseTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView deviceTypesList;

  private AddSensorChooseTypeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ListView deviceTypesList) {
    this.rootView = rootView;
    this.deviceTypesList = deviceTypesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSensorChooseTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSensorChooseTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_sensor_choose_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSensorChooseTypeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block otherwise ends in return, so the code after it runs only on a break. With a single
    // lookup, a break here always means device_types_list was not found.
    missingId: {
      id = R.id.device_types_list;
      ListView deviceTypesList = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypesList == null) {
        break missingId;
      }

      return new AddSensorChooseTypeFragmentBinding((FrameLayout) rootView, deviceTypesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
