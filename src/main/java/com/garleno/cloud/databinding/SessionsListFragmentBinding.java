/*
 * Gives typed access to the sessions_list_fragment layout: a RecyclerView plus a nested
 * CommonProgressViewBinding for the progress child. inflate creates the tree and calls bind, which
 * looks up progress_view first and sessions_list second, then casts the root to ConstraintLayout
 * and builds the instance. A missing child ends in a NullPointerException naming its id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class SessionsListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonProgressViewBinding progressView;

  @NonNull
  public final RecyclerView sessionsList;

  private SessionsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonProgressViewBinding progressView, @NonNull RecyclerView sessionsList) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.sessionsList = sessionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static SessionsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sessions_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionsListFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // A missing progress_view breaks out before sessions_list is searched, so only the first
    // absent id is reported; the ConstraintLayout cast runs only after both are found.
    missingId: {
      View progressView = ViewBindings.findChildViewById(rootView, id = R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }
      // Wrapped at once, before the list lookup; if that lookup then fails, this nested binding is
      // dropped and no instance is returned.
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      RecyclerView sessionsList = ViewBindings.findChildViewById(rootView, id = R.id.sessions_list);
      if (sessionsList == null) {
        break missingId;
      }

      return new SessionsListFragmentBinding((ConstraintLayout) rootView, binding_progressView,
          sessionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
