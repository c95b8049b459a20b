/*
 * Connects a WifiConnectionQrCodeFragment to its inflated view. The constructor looks up the QR
 * image, info text and next button by id, stores the first two in the fragment's fields, and
 * routes debounced button clicks to onTrySearchAgainButtonClick; unbind reverses all of it.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiConnectionQrCodeFragment_ViewBinding implements Unbinder {
  private WifiConnectionQrCodeFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View nextButton;

  public WifiConnectionQrCodeFragment_ViewBinding(final WifiConnectionQrCodeFragment target,
      View source) {
    this.target = target;

    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCodeImage'", ImageView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onTrySearchAgainButtonClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrySearchAgainButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    WifiConnectionQrCodeFragment target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImage = null;
    target.infoText = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
