/*
 * Binds common_image_with_border_centered, a layout with a FrameLayout root and no named children.
 * The binding only holds that root, and bind only null-checks and casts it.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garleno.cloud.R;

public final class CommonImageWithBorderCenteredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonImageWithBorderCenteredBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageWithBorderCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageWithBorderCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which the optional addView then
    // attaches.
    View root = inflater.inflate(R.layout.common_image_with_border_centered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageWithBorderCenteredBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so a root of the wrong type is the only failure after the null
    // check: it throws ClassCastException.
    return new CommonImageWithBorderCenteredBinding((FrameLayout) rootView);
  }
}
