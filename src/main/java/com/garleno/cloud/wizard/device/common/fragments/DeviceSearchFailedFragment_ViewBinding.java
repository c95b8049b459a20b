/*
 * Connects DeviceSearchFailedFragment's two buttons to its handlers. The constructor finds the
 * try-again and finish views and attaches click listeners that call onTrySearchAgainButtonClick
 * and onFinishButtonClick. unbind removes both listeners and may be called only once.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DeviceSearchFailedFragment_ViewBinding implements Unbinder {
  private DeviceSearchFailedFragment target;

  private View tryAgainButtonView;

  private View finishTextView;

  public DeviceSearchFailedFragment_ViewBinding(final DeviceSearchFailedFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks the id. The view is kept so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.add_try_again_button, "method 'onTrySearchAgainButtonClick'");
    tryAgainButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // quick double tap does not start a second retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrySearchAgainButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_text_view, "method 'onFinishButtonClick'");
    finishTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Both listeners are cleared so the views no longer call into the fragment.
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
    finishTextView.setOnClickListener(null);
    finishTextView = null;
  }
}
