/*
 * Binds the device_detail_unknown_fragment layout, whose only looked-up child is an included
 * history item under a LinearLayout root. inflate builds the tree and passes the root to bind.
 * bind finds history_item, wraps it in its own binding class and returns the instance, or throws
 * NullPointerException naming history_item when it is absent.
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

public final class DeviceDetailUnknownFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonSimpleParameterWithValueItemBinding historyItem;

    private DeviceDetailUnknownFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CommonSimpleParameterWithValueItemBinding historyItem) {
        this.rootView = rootView;
        this.historyItem = historyItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailUnknownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the view is inflated detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailUnknownFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_detail_unknown_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailUnknownFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // With a single lookup, a break can only come from history_item, so that is the only id
        // this method ever reports.
        missingId: {
            id = R.id.history_item;
            View historyItem = ViewBindings.findChildViewById(rootView, id);
            if (historyItem == null) {
                break missingId;
            }
            CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

            // The cast requires the inflated or supplied root to be a LinearLayout.
            return new DeviceDetailUnknownFragmentBinding((LinearLayout) rootView,
                    binding_historyItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
