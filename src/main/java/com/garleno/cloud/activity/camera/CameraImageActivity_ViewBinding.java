/*
 * Connects CameraImageActivity's imageView to the inflated layout and disconnects it again. The
 * one-argument constructor searches the activity's whole window; the other searches a given root
 * view. unbind may run only once, and only after binding.
 */
package com.garleno.cloud.activity.camera;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds the single image view of camera_image_activity.
 */
public class CameraImageActivity_ViewBinding implements Unbinder {
    private CameraImageActivity target;

    @UiThread
    public CameraImageActivity_ViewBinding(CameraImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraImageActivity_ViewBinding(CameraImageActivity target, View source) {
        this.target = target;

        // Fails at once if the layout has no view with id image, or if that view is not an
        // ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
