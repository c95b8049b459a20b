/*
 * Connects the Wi-Fi failure fragment to its layout. The description label is bound as a field,
 * while the try-again button and the finish text view are each bound both as a field and as a
 * click target calling onTryAgainButtonClick or onFinishButtonClick. One required lookup per
 * clickable view feeds both the typed field, through castView, and the debounced listener. unbind
 * reverses all of it and throws if it runs a second time.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiConnectionFailedFragment_ViewBinding implements Unbinder {
  private WifiConnectionFailedFragment target;

  private View tryAgainButtonView;

  private View finishTextView;

  public WifiConnectionFailedFragment_ViewBinding(final WifiConnectionFailedFragment target,
      View source) {
    this.target = target;

    View view;
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.result_description_label, "field 'labelTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again_button, "field 'tryAgainButton' and method 'onTryAgainButtonClick'");
    // castView fails, naming the field, if the view found is not a Button.
    target.tryAgainButton = Utils.castView(view, R.id.try_again_button, "field 'tryAgainButton'", Button.class);
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_text_view, "field 'cancelButton' and method 'onFinishButtonClick'");
    target.cancelButton = Utils.castView(view, R.id.finish_text_view, "field 'cancelButton'", TextView.class);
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
    WifiConnectionFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.tryAgainButton = null;
    target.cancelButton = null;

    // The kept view references are needed here because the fragment's fields were already nulled
    // above.
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
    finishTextView.setOnClickListener(null);
    finishTextView = null;
  }
}
