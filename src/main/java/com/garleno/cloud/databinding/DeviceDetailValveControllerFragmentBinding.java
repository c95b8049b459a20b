/*
 * Binds device_detail_valve_controller_fragment, exposing two included items: a simple value item
 * for history and an image item for leak_additional_value_item. inflate builds the tree and hands
 * the root to bind. bind resolves history_item and then leak_additional_value_item and wraps each
 * in its included layout's binding class. It returns an instance only if both exist; a missing id
 * ends binding with NullPointerException naming that id, so callers never receive a half-filled
 * object.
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

public final class DeviceDetailValveControllerFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonSimpleParameterWithValueItemBinding historyItem;

    /**
     * Unlike historyItem, this uses the image item binding, so its inner views follow that
     * included layout rather than the value item's.
     */
    @NonNull
    public final CommonSimpleParameterWithImageItemBinding leakAdditionalValueItem;

    private DeviceDetailValveControllerFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CommonSimpleParameterWithValueItemBinding historyItem,
            @NonNull CommonSimpleParameterWithImageItemBinding leakAdditionalValueItem) {
        this.rootView = rootView;
        this.historyItem = historyItem;
        this.leakAdditionalValueItem = leakAdditionalValueItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailValveControllerFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailValveControllerFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters; attaching happens below if
        // requested.
        View root = inflater.inflate(R.layout.device_detail_valve_controller_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailValveControllerFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // history_item is checked first, so if both items are missing the message names
            // history_item.
            id = R.id.history_item;
            View historyItem = ViewBindings.findChildViewById(rootView, id);
            if (historyItem == null) {
                break missingId;
            }
            CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

            id = R.id.leak_additional_value_item;
            View leakAdditionalValueItem = ViewBindings.findChildViewById(rootView, id);
            if (leakAdditionalValueItem == null) {
                break missingId;
            }
            CommonSimpleParameterWithImageItemBinding binding_leakAdditionalValueItem = CommonSimpleParameterWithImageItemBinding.bind(leakAdditionalValueItem);

            // Only reached when both lookups succeed; the cast fails with ClassCastException if
            // the root is not a LinearLayout.
            return new DeviceDetailValveControllerFragmentBinding((LinearLayout) rootView,
                    binding_historyItem, binding_leakAdditionalValueItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
