/*
 * Binds the irb_double_round_overlay_icon layout: inflate builds the tree, and bind fetches a
 * double-image round-rectangle button and two red-dot images, storing them with the root in an
 * immutable holder. It follows the same pattern as the circle overlay icon binding, but with two
 * dots and a different button type.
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
import com.garleno.cloud.widget.RoundRectangleDoubleImageButton;

public final class IrbDoubleRoundOverlayIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RoundRectangleDoubleImageButton here, while the circle overlay binding's key field is a
   * CircleButton; each binding only checks its own inflated tree, so the shared id name causes no
   * clash.
   */
  @NonNull
  public final RoundRectangleDoubleImageButton key;

  /**
   * redDotFirst and redDotSecond come from the distinct ids red_dot_first and red_dot_second, and
   * both must be present.
   */
  @NonNull
  public final ImageView redDotFirst;

  @NonNull
  public final ImageView redDotSecond;

  private IrbDoubleRoundOverlayIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectangleDoubleImageButton key, @NonNull ImageView redDotFirst,
      @NonNull ImageView redDotSecond) {
    this.rootView = rootView;
    this.key = key;
    this.redDotFirst = redDotFirst;
    this.redDotSecond = redDotSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbDoubleRoundOverlayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbDoubleRoundOverlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_double_round_overlay_icon, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbDoubleRoundOverlayIconBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.key;
      RoundRectangleDoubleImageButton key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.red_dot_first;
      ImageView redDotFirst = ViewBindings.findChildViewById(rootView, id);
      if (redDotFirst == null) {
        break missingId;
      }

      id = R.id.red_dot_second;
      ImageView redDotSecond = ViewBindings.findChildViewById(rootView, id);
      if (redDotSecond == null) {
        break missingId;
      }

      // The root is cast here, after all three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child was found.
      return new IrbDoubleRoundOverlayIconBinding((ConstraintLayout) rootView, key, redDotFirst,
          redDotSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
