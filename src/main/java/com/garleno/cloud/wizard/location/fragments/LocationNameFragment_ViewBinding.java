/*
 * Connects LocationNameFragment to its inflated layout. The constructor assigns the edit text
 * field and routes debounced clicks on the next button to onNextButtonClick. unbind clears the
 * field and the listener, and a second unbind throws IllegalStateException.
 */
package com.garleno.cloud.wizard.location.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public class LocationNameFragment_ViewBinding implements Unbinder {
  private LocationNameFragment target;

  private View nextButtonView;

  public LocationNameFragment_ViewBinding(final LocationNameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a
    // LabeledMaterialEditText.
    target.locationNameEditText = Utils.findRequiredViewAsType(source, R.id.location_name_edit_text, "field 'locationNameEditText'", LabeledMaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.location_name_button_next, "method 'onNextButtonClick'");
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
    LocationNameFragment target = this.target;
    // A null target marks bindings that were already cleared, which guards against a double
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationNameEditText = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
