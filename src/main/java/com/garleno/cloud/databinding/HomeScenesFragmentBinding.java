/*
 * Binds the home_scenes_fragment layout, whose ViewFlipper root contains an inner ViewFlipper. The
 * inflate overloads build the view tree and call bind. bind finds the inner flipper below the root
 * and returns a binding with both views, or throws a NullPointerException naming
 * inner_view_flipper.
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

public final class HomeScenesFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper innerViewFlipper;

  private HomeScenesFragmentBinding(@NonNull ViewFlipper rootView,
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
  public static HomeScenesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScenesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when parent is non-null, but it is added only by
    // addView. That means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_scenes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScenesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inner_view_flipper;
      // The search excludes rootView itself, so the inner flipper must be a descendant. A null
      // result sends control to the error path.
      ViewFlipper innerViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (innerViewFlipper == null) {
        break missingId;
      }

      // The root must be a ViewFlipper, or this cast throws ClassCastException.
      return new HomeScenesFragmentBinding((ViewFlipper) rootView, innerViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
