/*
 * Inflates authentication_code_activity, or binds an existing root from it, and keeps in final
 * fields its ConstraintLayout root, six child views, a ToolbarBinding and the toolbar_container
 * layout. bind checks the ids in a fixed order, from authentication_hint through
 * toolbar_container, and stops at the first one that is absent. So only that id reaches the
 * exception message, even when several are missing. The view with id toolbar is found like the
 * others but is handed to ToolbarBinding.bind, and only the resulting binding is kept.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class AuthenticationCodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authenticationHint;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LabeledMaterialEditText editAuthenticationCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final Button sendCodeButton;

  /**
   * Holds the binding built from the view with id toolbar, rather than that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Private: its only caller is bind, after every argument has been checked for null.
   */
  private AuthenticationCodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authenticationHint, @NonNull Button cancelButton,
      @NonNull LabeledMaterialEditText editAuthenticationCode, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressView, @NonNull Button sendCodeButton,
      @NonNull ToolbarBinding toolbar, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.authenticationHint = authenticationHint;
    this.cancelButton = cancelButton;
    this.editAuthenticationCode = editAuthenticationCode;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.sendCodeButton = sendCodeButton;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. When attachToParent is true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.authentication_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationCodeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authentication_hint;
      TextView authenticationHint = ViewBindings.findChildViewById(rootView, id);
      if (authenticationHint == null) {
        break missingId;
      }

      // Ordering example: if both cancel_button and send_code_button are absent, the break here
      // leaves id as cancel_button, and the message names only that one.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_authentication_code;
      LabeledMaterialEditText editAuthenticationCode = ViewBindings.findChildViewById(rootView, id);
      if (editAuthenticationCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      Button sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind propagates out of this method before
      // toolbar_container is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only after every lookup above has succeeded.
      return new AuthenticationCodeActivityBinding((ConstraintLayout) rootView, authenticationHint,
          cancelButton, editAuthenticationCode, progressBar, progressView, sendCodeButton,
          binding_toolbar, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
