/*
 * Binds FoscamConnectionErrorFragment's ButterKnife fields and click handlers. The constructor
 * finds the root view, the description and the two hint TextViews, then wires the Try again button
 * and the Finish text to the fragment's handlers. unbind undoes all of it and may be called only
 * once.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class FoscamConnectionErrorFragment_ViewBinding implements Unbinder {
  private FoscamConnectionErrorFragment target;

  /**
   * Kept only so unbind can detach the Try again listener.
   */
  private View tryAgainButtonView;

  private View finishTextView;

  public FoscamConnectionErrorFragment_ViewBinding(final FoscamConnectionErrorFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, so layout changes must keep
    // every bound id.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.error_description, "field 'descriptionTextView'", TextView.class);
    target.firstHintTextView = Utils.findRequiredViewAsType(source, R.id.error_hint_1, "field 'firstHintTextView'", TextView.class);
    target.secondHintTextView = Utils.findRequiredViewAsType(source, R.id.error_hint_2, "field 'secondHintTextView'", TextView.class);
    // The local view variable is reused for the second click target after this one is stored.
    view = Utils.findRequiredView(source, R.id.try_again_button, "method 'onTryAgainButtonClick'");
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_text_view, "method 'onFinishButtonClick'");
    finishTextView = view;
    // Debouncing drops rapid repeat taps, so Finish cannot fire navigation twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FoscamConnectionErrorFragment target = this.target;
    // Guards against double unbind; target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.descriptionTextView = null;
    target.firstHintTextView = null;
    target.secondHintTextView = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // unbound fragment.
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
    finishTextView.setOnClickListener(null);
    finishTextView = null;
  }
}
