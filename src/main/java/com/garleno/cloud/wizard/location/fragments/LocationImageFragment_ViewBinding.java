/*
 * Connects LocationImageFragment to its inflated layout. The constructor assigns the recycler view
 * field and routes debounced clicks on the next button to onNextButtonClick. unbind undoes both
 * and throws if it is called a second time.
 */
package com.garleno.cloud.wizard.location.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LocationImageFragment_ViewBinding implements Unbinder {
  private LocationImageFragment target;

  private View nextButtonView;

  public LocationImageFragment_ViewBinding(final LocationImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain this list.
    target.locationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.locations_list, "field 'locationsRecyclerView'", RecyclerView.class);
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
    LocationImageFragment target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationsRecyclerView = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
