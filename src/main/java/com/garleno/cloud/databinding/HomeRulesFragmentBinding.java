/*
 * Binds the home_rules_fragment layout, a ViewFlipper root containing an inner ViewFlipper with id
 * inner_view_flipper. Either inflate overload builds the tree and delegates to bind. bind returns
 * a binding holding both flippers or throws a NullPointerException with the missing id's resource
 * name.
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

public final class HomeRulesFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper innerViewFlipper;

  private HomeRulesFragmentBinding(@NonNull ViewFlipper rootView,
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
  public static HomeRulesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRulesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params at this point. Passing attachToParent as
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_rules_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRulesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the missing id, which the
    // error path then reports.
    missingId: {
      id = R.id.inner_view_flipper;
      ViewFlipper innerViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (innerViewFlipper == null) {
        break missingId;
      }

      // The root must itself be a ViewFlipper, or this cast throws ClassCastException.
      return new HomeRulesFragmentBinding((ViewFlipper) rootView, innerViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
