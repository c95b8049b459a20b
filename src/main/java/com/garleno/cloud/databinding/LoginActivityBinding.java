/*
 * Wraps the login screen's layout in typed references: the email and password fields, the login
 * button, the forgot-password text, the progress widgets, and an included toolbar with its
 * container. inflate creates the tree from R.layout.login_activity, and bind resolves the eight
 * required children in order, turning the toolbar into its own ToolbarBinding. The first missing
 * child ends bind with a NullPointerException naming its resource id. getRoot returns the top
 * ConstraintLayout, which an activity can set as its content view.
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

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields below hold direct references into the inflated tree, fixed once bind succeeds.
   */
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final LabeledMaterialEditText editEmail;

  @NonNull
  public final LabeledMaterialEditText editPassword;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A FrameLayout kept apart from progressBar, so the container and the bar are reached through
   * separate fields.
   */
  @NonNull
  public final FrameLayout progressView;

  /**
   * An included layout, exposed as a binding so the views inside the toolbar are reachable through
   * it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin,
      @NonNull LabeledMaterialEditText editEmail, @NonNull LabeledMaterialEditText editPassword,
      @NonNull TextView forgotPasswordText, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressView, @NonNull ToolbarBinding toolbar,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.forgotPasswordText = forgotPasswordText;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's top view, which bind then casts.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if the password field is absent, the checks on button_login and edit_email
    // pass, and id holds R.id.edit_password when the break happens.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.edit_email;
      LabeledMaterialEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      LabeledMaterialEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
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

      id = R.id.toolbar;
      // Looked up as a plain View because the include is bound in the next step rather than used
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind always receives the found
      // include.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout's root is not a ConstraintLayout.
      return new LoginActivityBinding((ConstraintLayout) rootView, buttonLogin, editEmail,
          editPassword, forgotPasswordText, progressBar, progressView, binding_toolbar,
          toolbarContainer);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
