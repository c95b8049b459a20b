/*
 * Binds a layout with a finish button and a LabeledMaterialEditText field. inflate inflates the
 * layout without attaching and calls bind, which needs both views present and the root to be a
 * ConstraintLayout before it builds the instance.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class IrbRemoteNameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button finishButton;

  /**
   * Typed as the custom LabeledMaterialEditText; a view of another type under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LabeledMaterialEditText name;

  private IrbRemoteNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button finishButton, @NonNull LabeledMaterialEditText name) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRemoteNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRemoteNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_remote_name_fragment, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRemoteNameFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // finish_button is checked first, so if both views are absent the message names
      // finish_button.
      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.name;
      LabeledMaterialEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast still requires a ConstraintLayout.
      return new IrbRemoteNameFragmentBinding((ConstraintLayout) rootView, finishButton, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
