/*
 * Wires ReplaceDeviceSuccessFragment to its layout. infoTextView is found as a TextView, and the
 * finish button's clicks go through a debouncing listener to onFinishButtonClick. unbind clears
 * both and sets target to null, so a second call throws IllegalStateException.
 */
package com.garleno.cloud.wizard.device.replace.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ReplaceDeviceSuccessFragment_ViewBinding implements Unbinder {
  private ReplaceDeviceSuccessFragment target;

  private View finishButton;

  public ReplaceDeviceSuccessFragment_ViewBinding(final ReplaceDeviceSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if info_textview is absent or is not a TextView, so the layout must keep that id on a
    // text view.
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textview, "field 'infoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_button, "method 'onFinishButtonClick'");
    finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceDeviceSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    finishButton.setOnClickListener(null);
    finishButton = null;
  }
}
