/*
 * Binds common_fragment_activity_with_progress, a LinearLayout root with a FrameLayout container
 * and a progress_view subtree. That subtree gets its own CommonProgressViewBinding. bind looks up
 * container first, then progress_view, and hands the second to CommonProgressViewBinding.bind.
 * Only after both succeed does it build this binding.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonFragmentActivityWithProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding rather than a view; its root is the view found by progress_view.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  private CommonFragmentActivityWithProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull CommonProgressViewBinding progressView) {
    this.rootView = rootView;
    this.container = container;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentActivityWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentActivityWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, so bind
    // gets the right subtree.
    View root = inflater.inflate(R.layout.common_fragment_activity_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentActivityWithProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Checked before progress_view, so if both are missing the error names container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Taken as a plain View; its contents are checked by the nested binding, not here.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a view; checks of the
      // progress view's own children happen in that call.
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      return new CommonFragmentActivityWithProgressBinding((LinearLayout) rootView, container,
          binding_progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
