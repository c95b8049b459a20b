/*
 * Attaches the label and image views of a WifiAdapter row to the holder's fields by id. unbind
 * clears both fields and the stored holder, and a second unbind throws IllegalStateException
 * because the first one sets target to null.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WifiAdapter$WifiViewHolder_ViewBinding implements Unbinder {
    private WifiAdapter.WifiViewHolder target;

    @UiThread
    public WifiAdapter$WifiViewHolder_ViewBinding(WifiAdapter.WifiViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a row layout missing either id fails when the holder is
        // created.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'nameTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiAdapter.WifiViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameTextView = null;
        target.imageView = null;
    }
}
