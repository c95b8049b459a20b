/*
 * Connects a LocationDetailsAdapter.RowWithTextHolder to its row view. The constructor finds
 * name_text_view and assigns it to itemText, and unbind clears that field and drops the holder.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LocationDetailsAdapter$RowWithTextHolder_ViewBinding implements Unbinder {
  private LocationDetailsAdapter.RowWithTextHolder target;

  public LocationDetailsAdapter$RowWithTextHolder_ViewBinding(
      LocationDetailsAdapter.RowWithTextHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is missing or the view is not a TextView.
    target.itemText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'itemText'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationDetailsAdapter.RowWithTextHolder target = this.target;
    // A second unbind fails fast because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
  }
}
