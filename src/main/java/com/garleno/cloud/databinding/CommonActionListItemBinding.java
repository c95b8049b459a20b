/*
 * Wraps a LinearLayout root that exposes no child views, so the binding holds only the root.
 * Inflating the layout and binding an existing view both end in bind, which checks the root for
 * null and then casts it.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garleno.cloud.R;

public final class CommonActionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonActionListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields root layout params without adding the view
    // twice when attachToParent is true.
    View root = inflater.inflate(R.layout.common_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionListItemBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this check is its only guard against a null root. It throws
    // before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonActionListItemBinding((LinearLayout) rootView);
  }
}
