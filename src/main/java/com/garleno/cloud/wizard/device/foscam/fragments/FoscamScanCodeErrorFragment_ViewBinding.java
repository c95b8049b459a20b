/*
 * Attaches the scan-code error fragment to its layout. The constructor looks up the description
 * and hint text views and the finish view, stores them in the fragment's fields, and routes clicks
 * on the finish view and on the try-again button to the fragment's two handlers. unbind reverses
 * all of this and may run only once per binding.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class FoscamScanCodeErrorFragment_ViewBinding implements Unbinder {
  private FoscamScanCodeErrorFragment target;

  /**
   * Kept so that unbind can remove the finish view's click listener after the fragment's field has
   * been cleared.
   */
  private View view2131362383;

  private View view2131363408;

  public FoscamScanCodeErrorFragment_ViewBinding(final FoscamScanCodeErrorFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id, and the error names the
    // field in the quoted text.
    target.description = Utils.findRequiredViewAsType(source, R.id.add_gateway_error_page_description, "field 'description'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.add_gateway_error_page_hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_text_view, "field 'cancelButton' and method 'onFinishButtonClick'");
    target.cancelButton = Utils.castView(view, R.id.finish_text_view, "field 'cancelButton'", TextView.class);
    view2131362383 = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.error_qr_code_scan_try_again_button, "method 'onTryAgainButtonClick'");
    view2131363408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FoscamScanCodeErrorFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.hint = null;
    target.cancelButton = null;

    view2131362383.setOnClickListener(null);
    view2131362383 = null;
    view2131363408.setOnClickListener(null);
    view2131363408 = null;
  }
}
