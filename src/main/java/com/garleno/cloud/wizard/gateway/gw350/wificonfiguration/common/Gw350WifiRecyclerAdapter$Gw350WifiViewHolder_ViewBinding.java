/*
 * Binds a Wi-Fi list row's views to its view holder's fields and clears those fields again on
 * unbind.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class Gw350WifiRecyclerAdapter$Gw350WifiViewHolder_ViewBinding implements Unbinder {
  private Gw350WifiRecyclerAdapter.Gw350WifiViewHolder target;

  public Gw350WifiRecyclerAdapter$Gw350WifiViewHolder_ViewBinding(Gw350WifiRecyclerAdapter.Gw350WifiViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view has another type, so a bound
    // holder never holds a null or mistyped view.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'nameTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gw350WifiRecyclerAdapter.Gw350WifiViewHolder target = this.target;
    // A second unbind fails loudly instead of clearing again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.imageView = null;
  }
}
