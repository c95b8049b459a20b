/*
 * Binds the irb_circle_overlay_icon layout: inflate builds the tree, and bind collects the root, a
 * CircleButton and a red-dot image into an immutable holder, throwing if either child id is
 * missing.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleButton;

public final class IrbCircleOverlayIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind gets it by casting the root, not by an id lookup,
   * since findChildViewById never returns the view it starts from.
   */
  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final CircleButton key;

  @NonNull
  public final ImageView redDot;

  private IrbCircleOverlayIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconContainer, @NonNull CircleButton key,
      @NonNull ImageView redDot) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.key = key;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbCircleOverlayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbCircleOverlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_circle_overlay_icon, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbCircleOverlayIconBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist.
      ConstraintLayout iconContainer = (ConstraintLayout) rootView;

      id = R.id.key;
      CircleButton key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      return new IrbCircleOverlayIconBinding((ConstraintLayout) rootView, iconContainer, key,
          redDot);
    }
    // id still holds the id that failed, key or red_dot, and is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
