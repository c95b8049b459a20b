/*
 * Connects CreateAccountActivity to its layout. The constructor finds the Next button, stores it
 * in nextBtn and routes its clicks to onNextButtonClick through a debouncing listener. It then
 * fills the seven other view fields by id. unbind clears all eight fields and the listener, and
 * can succeed only once.
 */
package com.garleno.cloud.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  private CreateAccountActivity target;

  /**
   * Held so unbind can remove the click listener after the activity's fields are cleared.
   */
  private View nextButtonView;

  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    this.target = target;

    View view;
    // button_next is both a bound field and a click target, so it is found once as a plain View
    // and then cast to Button. A missing id or a wrong type fails with an error naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'nextBtn' and method 'onNextButtonClick'");
    target.nextBtn = Utils.castView(view, R.id.button_next, "field 'nextBtn'", Button.class);
    nextButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on Next does not start two
    // sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextButtonClick();
      }
    });
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'firstNameEditText'", LabeledMaterialEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'lastNameEditText'", LabeledMaterialEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEditText'", LabeledMaterialEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEditText'", LabeledMaterialEditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'confirmPasswordEditText'", LabeledMaterialEditText.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    // This is the androidx Toolbar, the type that setSupportActionBar in the activity takes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CreateAccountActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextBtn = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.progressView = null;
    target.toolbar = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
