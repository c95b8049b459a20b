/*
 * Binds the account-creation layout and exposes its next button, five labelled inputs, progress
 * views, toolbar container and a nested toolbar binding as final fields. Both inflate overloads
 * end in bind, which looks up eleven required views in a fixed order and stops at the first one
 * absent. The toolbar is the only child wrapped in its own binding, built by ToolbarBinding.bind
 * on the found view before the remaining lookup runs. Instances come only from bind, so every view
 * field a caller reads came from a lookup that returned non-null.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class CreateAccountActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LabeledMaterialEditText editConfirmPassword;

  @NonNull
  public final LabeledMaterialEditText editEmail;

  @NonNull
  public final LabeledMaterialEditText editFirstName;

  @NonNull
  public final LabeledMaterialEditText editLastName;

  @NonNull
  public final LabeledMaterialEditText editPassword;

  @NonNull
  public final FrameLayout emptySpace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressView;

  /**
   * Holds the binding for the included toolbar, not the toolbar view itself; the toolbar's inner
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Private, so bind is the only way to build an instance; each field is assigned once here and
   * never changes.
   */
  private CreateAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull LabeledMaterialEditText editConfirmPassword,
      @NonNull LabeledMaterialEditText editEmail, @NonNull LabeledMaterialEditText editFirstName,
      @NonNull LabeledMaterialEditText editLastName, @NonNull LabeledMaterialEditText editPassword,
      @NonNull FrameLayout emptySpace, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressView, @NonNull ToolbarBinding toolbar,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editConfirmPassword = editConfirmPassword;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPassword = editPassword;
    this.emptySpace = emptySpace;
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
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params from
    // the parent, while the branch below decides on attaching; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.create_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      LabeledMaterialEditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_email;
      LabeledMaterialEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      LabeledMaterialEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      LabeledMaterialEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_password;
      LabeledMaterialEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.empty_space;
      FrameLayout emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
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
      // Kept as a plain View because the toolbar is an included layout whose own children are
      // bound separately.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before toolbar_container is checked, so any exception from ToolbarBinding.bind
      // surfaces first, even if the container is also missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups pass; a root of another
      // type throws ClassCastException here.
      return new CreateAccountActivityBinding((ConstraintLayout) rootView, buttonNext,
          editConfirmPassword, editEmail, editFirstName, editLastName, editPassword, emptySpace,
          progressBar, progressView, binding_toolbar, toolbarContainer);
    }
    // id still holds the id tried last, which is the missing one. For example, if only edit_email
    // is absent, the checks for button_next and edit_confirm_password pass, id becomes
    // R.id.edit_email, and the message ends in package:id/edit_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
