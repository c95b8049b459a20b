/*
 * Gives typed access to the irb_remote_learning_mode_search layout: a hint, a label, a progress
 * bar and a FrameLayout placeholder inside a root ConstraintLayout. bind looks up the four
 * children by id and also exposes the root a second time as layout_2, so getRoot and layout_2
 * return the same object. inflate creates the tree and feeds its root to bind, and a missing child
 * ends in a NullPointerException naming its id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class IrbRemoteLearningModeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView label;

  /**
   * Always the same object as rootView, set from the cast root in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout targetKeyPlaceholder;

  private IrbRemoteLearningModeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull TextView label, @NonNull ConstraintLayout layout,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout targetKeyPlaceholder) {
    this.rootView = rootView;
    this.hint = hint;
    this.label = label;
    this.layout_2 = layout;
    this.progressBar = progressBar;
    this.targetKeyPlaceholder = targetKeyPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRemoteLearningModeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRemoteLearningModeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_remote_learning_mode_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRemoteLearningModeSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // No lookup here: findChildViewById skips the root itself, so the root's own view is taken
      // by casting rootView. id keeps R.id.label, and a root of another class throws
      // ClassCastException instead of reaching the missing-view error.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A view with this id that is not a FrameLayout fails with ClassCastException at this
      // assignment, not with the missing-view error.
      id = R.id.target_key_placeholder;
      FrameLayout targetKeyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (targetKeyPlaceholder == null) {
        break missingId;
      }

      return new IrbRemoteLearningModeSearchBinding((ConstraintLayout) rootView, hint, label,
          layout2, progressBar, targetKeyPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
