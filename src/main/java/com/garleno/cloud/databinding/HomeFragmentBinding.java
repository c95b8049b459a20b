/*
 * Binds the home_fragment layout: a ViewFlipper root with an inner ViewFlipper and a container
 * view that is bound in turn as a HomeScenesPartBinding. bind looks up the two children in that
 * order. It then delegates the container to HomeScenesPartBinding.bind, so both layouts are
 * checked before this binding is built.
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

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper innerViewFlipper;

  /**
   * This nested binding's root is the scenes_part_container view itself, so
   * scenesPartContainer.getRoot() returns that same view typed as SimpleViewAnimator.
   */
  @NonNull
  public final HomeScenesPartBinding scenesPartContainer;

  private HomeFragmentBinding(@NonNull ViewFlipper rootView,
      @NonNull ViewFlipper innerViewFlipper, @NonNull HomeScenesPartBinding scenesPartContainer) {
    this.rootView = rootView;
    this.innerViewFlipper = innerViewFlipper;
    this.scenesPartContainer = scenesPartContainer;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inner_view_flipper;
      ViewFlipper innerViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (innerViewFlipper == null) {
        break missingId;
      }

      id = R.id.scenes_part_container;
      View scenesPartContainer = ViewBindings.findChildViewById(rootView, id);
      if (scenesPartContainer == null) {
        break missingId;
      }
      // The nested bind checks five more ids and casts the container to SimpleViewAnimator. If one
      // of those ids is missing, it throws from inside this call with its own id in the message,
      // and the error path below is never reached.
      HomeScenesPartBinding binding_scenesPartContainer = HomeScenesPartBinding.bind(scenesPartContainer);

      return new HomeFragmentBinding((ViewFlipper) rootView, innerViewFlipper,
          binding_scenesPartContainer);
    }
    // id holds whichever lookup failed first. If both are missing, the message names
    // inner_view_flipper, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
