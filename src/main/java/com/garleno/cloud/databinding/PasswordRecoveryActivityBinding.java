/*
 * Wraps the password_recovery_activity layout, a ConstraintLayout root with a button, a
 * LabeledMaterialEditText, an included progress view, an included toolbar and a toolbar container.
 * inflate inflates the layout and hands the root to bind. bind finds each view by id in a fixed
 * order and wraps the two included views in their own binding objects. It returns only when all
 * five lookups succeed; otherwise it throws NullPointerException naming the first missing id. The
 * fields are final and set once in the private constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class PasswordRecoveryActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSendRecoveryEmail;

  @NonNull
  public final LabeledMaterialEditText editEmail;

  @NonNull
  public final CommonProgressViewBinding progressView;

  /**
   * A nested binding built from the view found under toolbar, distinct from toolbarContainer,
   * which is looked up separately by its own id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  private PasswordRecoveryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSendRecoveryEmail, @NonNull LabeledMaterialEditText editEmail,
      @NonNull CommonProgressViewBinding progressView, @NonNull ToolbarBinding toolbar,
      @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonSendRecoveryEmail = buttonSendRecoveryEmail;
    this.editEmail = editEmail;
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
  public static PasswordRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params while attach is false. The root is added explicitly
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.password_recovery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is assigned before each search, so after a break it names the absent view. For
    // example, with the button and email field found but progress_view absent, id equals
    // R.id.progress_view.
    missingId: {
      id = R.id.button_send_recovery_email;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      Button buttonSendRecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRecoveryEmail == null) {
        break missingId;
      }

      id = R.id.edit_email;
      LabeledMaterialEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check on toolbar, so ToolbarBinding.bind is never handed null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // All five values are non-null here because each lookup above exits the block on null.
      return new PasswordRecoveryActivityBinding((ConstraintLayout) rootView,
          buttonSendRecoveryEmail, editEmail, binding_progressView, binding_toolbar,
          toolbarContainer);
    }
    // getResourceName turns the id into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
