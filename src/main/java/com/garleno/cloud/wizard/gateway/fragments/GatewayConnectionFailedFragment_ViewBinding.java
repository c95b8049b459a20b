/*
 * Attaches debouncing click listeners that route the troubleshoot and finish views of
 * GatewayConnectionFailedFragment to their handlers, keeping both views so unbind can detach them.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayConnectionFailedFragment_ViewBinding implements Unbinder {
  private GatewayConnectionFailedFragment target;

  private View troubleshootTextView;

  private View finishTextView;

  public GatewayConnectionFailedFragment_ViewBinding(final GatewayConnectionFailedFragment target,
      View source) {
    this.target = target;

    View view;
    // Both views are required; a layout without either id fails at bind time, naming the method it
    // was meant for.
    view = Utils.findRequiredView(source, R.id.troubleshoot_text_view, "method 'onTroubleshootBtnClick'");
    troubleshootTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTroubleshootBtnClick();
      }
    });
    // The view variable is reused, so each view is saved to its own field before being
    // overwritten.
    view = Utils.findRequiredView(source, R.id.finish_text_view, "method 'onFinishBtnClick'");
    finishTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind throw; removing the listeners stops the views from
    // calling into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    troubleshootTextView.setOnClickListener(null);
    troubleshootTextView = null;
    finishTextView.setOnClickListener(null);
    finishTextView = null;
  }
}
