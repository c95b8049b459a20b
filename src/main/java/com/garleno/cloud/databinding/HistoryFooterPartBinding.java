/*
 * Wraps the history_footer_part layout, whose LinearLayout root is the only view it exposes, so
 * bind has no children to find and only checks and casts the root.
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

public final class HistoryFooterPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HistoryFooterPartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFooterPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFooterPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_footer_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFooterPartBinding bind(@NonNull View rootView) {
    // This is the only input check bind makes. Without it, a null root would pass the cast, since
    // casting null succeeds, and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HistoryFooterPartBinding((LinearLayout) rootView);
  }
}
