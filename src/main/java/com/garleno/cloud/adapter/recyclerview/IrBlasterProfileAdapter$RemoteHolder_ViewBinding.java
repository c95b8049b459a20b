/*
 * Connects an IrBlasterProfileAdapter.RemoteHolder to its list item view. The constructor finds
 * the image container, the main icon, the small alert icon, the label and the divider by id and
 * assigns them to the holder. The container and the divider are kept as plain Views, and the
 * others as their widget types. unbind nulls every field and the target, so a second unbind call
 * throws IllegalStateException.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class IrBlasterProfileAdapter$RemoteHolder_ViewBinding implements Unbinder {
  private IrBlasterProfileAdapter.RemoteHolder target;

  @UiThread
  public IrBlasterProfileAdapter$RemoteHolder_ViewBinding(
      IrBlasterProfileAdapter.RemoteHolder target, View source) {
    this.target = target;

    target.imageLayout = Utils.findRequiredView(source, R.id.item_image_view, "field 'imageLayout'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.alertImage = Utils.findRequiredViewAsType(source, R.id.small_icon, "field 'alertImage'", ImageView.class);
    target.itemValueText = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemValueText'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IrBlasterProfileAdapter.RemoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLayout = null;
    target.imageView = null;
    target.alertImage = null;
    target.itemValueText = null;
    target.divider = null;
  }
}
