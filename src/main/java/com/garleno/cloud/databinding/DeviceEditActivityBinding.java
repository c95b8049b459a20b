/*
 * Binds device_edit_activity, a LinearLayout root holding a container layout and an included
 * progress view. inflate builds the tree and passes its root to bind. bind finds
 * fragment_container first and progress_view second, binds the latter through its own binding
 * class, and returns the instance. If either is absent it throws NullPointerException with the
 * missing id's resource name.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceEditActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain LinearLayout reference, not a nested binding, so none of its children are looked up
     * here.
     */
    @NonNull
    public final LinearLayout fragmentContainer;

    /**
     * Nested binding for the included progress layout; its inner views are reached through this
     * object.
     */
    @NonNull
    public final CommonProgressViewBinding progressView;

    private DeviceEditActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentContainer,
            @NonNull CommonProgressViewBinding progressView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_edit_activity, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceEditActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.fragment_container;
            LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.progress_view;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

            return new DeviceEditActivityBinding((LinearLayout) rootView, fragmentContainer,
                    binding_progressView);
        }
        // Built only on the failure path, after the break has left id at the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
