/*
 * Wraps the home_devices_fragment layout, whose ViewFlipper root contains a second ViewFlipper.
 * Both inflate overloads build the view tree and pass it to bind. bind finds the inner flipper by
 * id and returns a binding that holds both views, or throws a NullPointerException naming the
 * missing id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HomeDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper innerViewFlipper;

  private HomeDevicesFragmentBinding(@NonNull ViewFlipper rootView,
      @NonNull ViewFlipper innerViewFlipper) {
    this.rootView = rootView;
    this.innerViewFlipper = innerViewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from the
    // parent's type. Attaching is left false and done by addView below, so passing attachToParent
    // as true also requires a non-null parent.
    View root = inflater.inflate(R.layout.home_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDevicesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.inner_view_flipper;
      ViewFlipper innerViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (innerViewFlipper == null) {
        break missingId;
      }

      // The layout's root must be a ViewFlipper, or this cast throws ClassCastException.
      return new HomeDevicesFragmentBinding((ViewFlipper) rootView, innerViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
