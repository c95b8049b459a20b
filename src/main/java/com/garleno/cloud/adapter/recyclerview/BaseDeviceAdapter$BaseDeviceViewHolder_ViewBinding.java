/*
 * Binds the four views of a device row to the holder's fields and releases them on unbind. Each
 * lookup is required, so a row layout missing any of the four ids fails at binding time rather
 * than at first use. unbind clears the stored target first, so a second call throws instead of
 * clearing fields twice.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class BaseDeviceAdapter$BaseDeviceViewHolder_ViewBinding implements Unbinder {
	private BaseDeviceAdapter.BaseDeviceViewHolder target;

	public BaseDeviceAdapter$BaseDeviceViewHolder_ViewBinding(BaseDeviceAdapter.BaseDeviceViewHolder target, View source) {
		this.target = target;
		target.itemText = Utils.findRequiredViewAsType(source, R.id.device_item_textview, "field 'itemText'", TextView.class);
		target.imageContainer = Utils.findRequiredViewAsType(source, R.id.icon_container, "field 'imageContainer'", FrameLayout.class);
		target.itemImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'itemImage'", ImageView.class);
		target.deviceStatusImage = Utils.findRequiredViewAsType(source, R.id.small_icon, "field 'deviceStatusImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		BaseDeviceAdapter.BaseDeviceViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.itemText = null;
		target.imageContainer = null;
		target.itemImage = null;
		target.deviceStatusImage = null;
	}
}
