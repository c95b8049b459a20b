/*
 * Fills LoginActivity's bound fields from its view hierarchy and attaches debounced click handlers
 * to the login button and the forgot-password text; unbind undoes both. Each of those two views is
 * both a field and a click target. It is found once, cast into the field, and also kept here so
 * its listener can be removed later. Every lookup is required, so a missing id fails during
 * binding instead of leaving a field null. unbind may be called only once.
 */
package com.garleno.cloud.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  private View forgotPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    // One lookup serves both the field and the click handler, so a missing-view error names both.
    view = Utils.findRequiredView(source, R.id.button_login, "field 'loginBtn' and method 'onLoginButtonClick'");
    // castView checks that the found view is a Button and fails with the field name otherwise.
    target.loginBtn = Utils.castView(view, R.id.button_login, "field 'loginBtn'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEditText'", LabeledMaterialEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEditText'", LabeledMaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_text, "field 'forgotPasswordText' and method 'onForgotPasswordClick'");
    target.forgotPasswordText = Utils.castView(view, R.id.forgot_password_text, "field 'forgotPasswordText'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.loginBtn = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.forgotPasswordText = null;
    target.toolbar = null;

    // Listeners are removed through the views saved here, since the activity's fields were already
    // nulled above.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
