/*
 * Binds a location icon holder's image view and its surrounding container to the views with
 * matching ids in the source, and nulls both on unbind.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LocationTypeAdapter$LocationTypeViewHolder_ViewBinding implements Unbinder {
  private LocationTypeAdapter.LocationTypeViewHolder target;

  @UiThread
  public LocationTypeAdapter$LocationTypeViewHolder_ViewBinding(
      LocationTypeAdapter.LocationTypeViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'iconImageView'", ImageView.class);
    // The container is looked up without a type check, so any view class at that id is accepted;
    // only its background is set.
    target.iconContentLayout = Utils.findRequiredView(source, R.id.icon_container, "field 'iconContentLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationTypeAdapter.LocationTypeViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.iconContentLayout = null;
  }
}
