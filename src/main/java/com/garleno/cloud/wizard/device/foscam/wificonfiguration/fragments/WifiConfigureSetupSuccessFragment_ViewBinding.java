/*
 * Binds the success fragment's six views and three click targets when constructed, and clears them
 * all in unbind. Debounced next-button clicks go to onCheckConnectionButtonClick, while the finish
 * text and finish button both call onFinishButtonClick. Each clickable view is kept in its own
 * field so unbind can remove its listener, and a missing or wrongly typed view fails at
 * construction.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiConfigureSetupSuccessFragment_ViewBinding implements Unbinder {
  private WifiConfigureSetupSuccessFragment target;

  private View view41bd;

  private View viewd25;

  private View view1098;

  public WifiConfigureSetupSuccessFragment_ViewBinding(final WifiConfigureSetupSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.resultDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.result_description_label, "field 'resultDescriptionTextView'", TextView.class);
    target.ejectEthernetTextView = Utils.findRequiredViewAsType(source, R.id.eject_ethernet_label, "field 'ejectEthernetTextView'", TextView.class);
    target.checkConnectionTextView = Utils.findRequiredViewAsType(source, R.id.check_connection_label, "field 'checkConnectionTextView'", TextView.class);
    // One lookup serves both the field and the click handler: findRequiredView fails if the id is
    // missing, and castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'onCheckConnectionButtonClick'");
    target.nextButton = Utils.castView(view, R.id.button_next, "field 'nextButton'", Button.class);
    view41bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckConnectionButtonClick();
      }
    });
    // The same handler is registered on two views, so either finish control ends the page the same
    // way.
    view = Utils.findRequiredView(source, R.id.finish_text_view, "field 'finishTextButton' and method 'onFinishButtonClick'");
    target.finishTextButton = Utils.castView(view, R.id.finish_text_view, "field 'finishTextButton'", TextView.class);
    viewd25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_button, "field 'finishButton' and method 'onFinishButtonClick'");
    target.finishButton = Utils.castView(view, R.id.finish_button, "field 'finishButton'", Button.class);
    view1098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    WifiConfigureSetupSuccessFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultDescriptionTextView = null;
    target.ejectEthernetTextView = null;
    target.checkConnectionTextView = null;
    target.nextButton = null;
    target.finishTextButton = null;
    target.finishButton = null;

    // Detaching the listeners stops later clicks from calling into a fragment whose fields are now
    // null.
    view41bd.setOnClickListener(null);
    view41bd = null;
    viewd25.setOnClickListener(null);
    viewd25 = null;
    view1098.setOnClickListener(null);
    view1098 = null;
  }
}
