/*
 * Binds the single protocols_list ListView of add_sensor_choose_connection_type under a
 * FrameLayout root. inflate builds the layout and bind looks up the list, throwing with its
 * resource name if it is absent.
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

public final class AddSensorChooseConnectionTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView protocolsList;

  /**
   * Called only from bind after the list has been found.
   */
  private AddSensorChooseConnectionTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ListView protocolsList) {
    this.rootView = rootView;
    this.protocolsList = protocolsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSensorChooseConnectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSensorChooseConnectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root instead of parent.
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.add_sensor_choose_connection_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSensorChooseConnectionTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.protocols_list;
      ListView protocolsList = ViewBindings.findChildViewById(rootView, id);
      if (protocolsList == null) {
        break missingId;
      }

      // The cast needs the top of the layout to be a FrameLayout; only its descendants were
      // searched for the list.
      return new AddSensorChooseConnectionTypeBinding((FrameLayout) rootView, protocolsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one lookup, the only break comes from protocols_list, so this message always names that
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
