/*
 * Connects LocationSuccessFragment to its layout. It binds debounced click listeners on the finish
 * text and the next button, which call onFinishTextClick and onNextButtonClick. This fragment has
 * no bound fields, so unbind only detaches the two listeners and clears target.
 */
package com.garleno.cloud.wizard.location.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LocationSuccessFragment_ViewBinding implements Unbinder {
  private LocationSuccessFragment target;

  private View finishTextView;

  private View nextButtonView;

  public LocationSuccessFragment_ViewBinding(final LocationSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so both clickable views must exist.
    view = Utils.findRequiredView(source, R.id.finish_text_view, "method 'onFinishTextClick'");
    finishTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, this one needs no local copy of target, because no fragment
    // fields are cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    finishTextView.setOnClickListener(null);
    finishTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
