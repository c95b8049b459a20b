/*
 * Binds device_edit_camera_fragment, whose root is a ConstraintLayout, to typed references for its
 * views. These are a name field, a delete text view, a gray area, a parameter list and three
 * included items for password change, room and reconfigure. inflate builds the tree and passes the
 * root to bind. bind resolves seven ids in a fixed order, binds the three included items through
 * their own binding classes, and constructs the instance only once all seven are found. The first
 * missing id causes NullPointerException naming it, so a returned binding has no null members.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DeviceEditCameraFragmentBinding implements ViewBinding {

    /**
     * The root type is ConstraintLayout, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Shares CommonItemWithImageBinding with reconfigureButton, so both expose the same set of
     * inner views.
     */
    @NonNull
    public final CommonItemWithImageBinding changePasswordButton;

    @NonNull
    public final TextView deleteDeviceButton;

    @NonNull
    public final MaterialEditText deviceName;

    @NonNull
    public final CommonItemWithLabelBinding deviceRoom;

    @NonNull
    public final ConstraintLayout grayArea;

    /**
     * Only the RecyclerView itself is bound; its rows are not looked up by this class.
     */
    @NonNull
    public final RecyclerView paramsList;

    @NonNull
    public final CommonItemWithImageBinding reconfigureButton;

    /**
     * Seven parameters, two of the same binding type; swapping changePasswordButton and
     * reconfigureButton would compile and mislabel them.
     */
    private DeviceEditCameraFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonItemWithImageBinding changePasswordButton,
            @NonNull TextView deleteDeviceButton, @NonNull MaterialEditText deviceName,
            @NonNull CommonItemWithLabelBinding deviceRoom,
            @NonNull ConstraintLayout grayArea, @NonNull RecyclerView paramsList,
            @NonNull CommonItemWithImageBinding reconfigureButton) {
        this.rootView = rootView;
        this.changePasswordButton = changePasswordButton;
        this.deleteDeviceButton = deleteDeviceButton;
        this.deviceName = deviceName;
        this.deviceRoom = deviceRoom;
        this.grayArea = grayArea;
        this.paramsList = paramsList;
        this.reconfigureButton = reconfigureButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceEditCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceEditCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters; attachment is decided by the flag
        // below.
        View root = inflater.inflate(R.layout.device_edit_camera_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceEditCameraFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // This order decides which id is reported. A tree lacking both device_name and
            // params_list fails with device_name, since device_name is checked third and
            // params_list sixth.
            id = R.id.change_password_button;
            View changePasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordButton == null) {
                break missingId;
            }
            CommonItemWithImageBinding binding_changePasswordButton = CommonItemWithImageBinding.bind(changePasswordButton);

            id = R.id.delete_device_button;
            TextView deleteDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteDeviceButton == null) {
                break missingId;
            }

            id = R.id.device_name;
            // The result is typed directly as MaterialEditText, so a view with this id of another
            // type fails with ClassCastException at assignment rather than with the missing-view
            // error.
            MaterialEditText deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.device_room;
            View deviceRoom = ViewBindings.findChildViewById(rootView, id);
            if (deviceRoom == null) {
                break missingId;
            }
            CommonItemWithLabelBinding binding_deviceRoom = CommonItemWithLabelBinding.bind(deviceRoom);

            id = R.id.gray_area;
            ConstraintLayout grayArea = ViewBindings.findChildViewById(rootView, id);
            if (grayArea == null) {
                break missingId;
            }

            id = R.id.params_list;
            RecyclerView paramsList = ViewBindings.findChildViewById(rootView, id);
            if (paramsList == null) {
                break missingId;
            }

            id = R.id.reconfigure_button;
            View reconfigureButton = ViewBindings.findChildViewById(rootView, id);
            if (reconfigureButton == null) {
                break missingId;
            }
            CommonItemWithImageBinding binding_reconfigureButton = CommonItemWithImageBinding.bind(reconfigureButton);

            // All seven lookups succeeded; the root must be a ConstraintLayout for this cast to
            // hold.
            return new DeviceEditCameraFragmentBinding((ConstraintLayout) rootView,
                    binding_changePasswordButton, deleteDeviceButton, deviceName,
                    binding_deviceRoom, grayArea, paramsList, binding_reconfigureButton);
        }
        // id still holds the failed lookup's value, converted to its package:type/name resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
