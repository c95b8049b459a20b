/*
 * Connects the skip text view to the fragment's onSkipButtonClick through a debouncing click
 * listener, and detaches it again in unbind.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RecognitionSearchFragment_ViewBinding implements Unbinder {
  private RecognitionSearchFragment target;

  private View skipTextView;

  public RecognitionSearchFragment_ViewBinding(final RecognitionSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skip_text_view, "method 'onSkipButtonClick'");
    skipTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    skipTextView.setOnClickListener(null);
    skipTextView = null;
  }
}
