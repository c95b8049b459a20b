/*
 * Binds a small layout holding a RoundRectangleImageButton and an ImageView named redDot over a
 * ConstraintLayout root. inflate and bind work as in the other bindings: inflate without
 * attaching, optionally add to a parent, then resolve both ids and fail on the first absent one.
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
import com.garleno.cloud.widget.RoundRectangleImageButton;

public final class IrbRoundOverlayIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundRectangleImageButton, the variant without the dot suffix in its name; a view of
   * another type here makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundRectangleImageButton key;

  @NonNull
  public final ImageView redDot;

  private IrbRoundOverlayIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectangleImageButton key, @NonNull ImageView redDot) {
    this.rootView = rootView;
    this.key = key;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRoundOverlayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRoundOverlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_round_overlay_icon, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRoundOverlayIconBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // key is looked up first, so it is the id reported when both views are absent.
      id = R.id.key;
      RoundRectangleImageButton key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the root must still be a ConstraintLayout for
      // the cast.
      return new IrbRoundOverlayIconBinding((ConstraintLayout) rootView, key, redDot);
    }
    // If only red_dot is missing, id holds R.id.red_dot here and the message ends in id/red_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
