/*
 * Connects the settings fragment to its layout. It looks up each required view by id, stores it in
 * the fragment's fields, and attaches debounced click listeners that call the fragment's handler
 * methods. unbind reverses this: it clears the fragment's fields, detaches the listeners and then
 * lets the base binding clear its own part. It may run only once, because a second call finds
 * target null and throws.
 */
package com.garleno.cloud.fragment.deviceedit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DeviceEditFragment_ViewBinding extends BaseDeviceEditFragment_ViewBinding {
    /**
     * Held only until unbind; its null value marks the bindings as cleared.
     */
    private DeviceEditFragment target;

    /**
     * Clickable views are kept here as well as in the fragment, so unbind can still detach their
     * listeners after the fragment's fields are nulled.
     */
    private View identifyButtonView;
    private View replaceButtonView;
    private View wifiConfigureButtonView;
    private View cleanInstallCodesButtonView;
    private View addMatterButtonView;
    private View deleteButtonView;

    public DeviceEditFragment_ViewBinding(final DeviceEditFragment target, View source) {
        super(target, source);

        this.target = target;

        // A view missing from the layout makes findRequiredView throw, with the quoted description
        // naming the field or method that needed it.
        target.permitJoinSwitch = Utils.findRequiredView(source, R.id.permit_join_switch, "field 'permitJoinSwitch'");
        View view;
        view = Utils.findRequiredView(source, R.id.identify_device_button, "field 'identifyButton' and method 'onIdentifyButtonClick'");
        target.identifyButton = view;
        identifyButtonView = view;
        // The debouncing listener drops rapid repeated taps, so one tap starts a single command or
        // wizard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIdentifyButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.replace_device_button, "field 'replaceButton' and method 'onReplaceButtonClick'");
        target.replaceButton = view;
        replaceButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplaceButtonClick();
            }
        });
        target.spaceAfterPermitJoin = Utils.findRequiredView(source, R.id.space_after_permit_join, "field 'spaceAfterPermitJoin'");
        view = Utils.findRequiredView(source, R.id.wifi_configure_button, "field 'wifiConfigureButton' and method 'onWifiConfigureButtonClick'");
        target.wifiConfigureButton = view;
        wifiConfigureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWifiConfigureButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_install_codes_button, "field 'cleanInstallCodesButton' and method 'onCleanInstallCodesButtonClick'");
        target.cleanInstallCodesButton = view;
        cleanInstallCodesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCleanInstallCodesButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_matter_button, "field 'addMatterButton' and method 'onAddMatterButtonClick'");
        target.addMatterButton = view;
        addMatterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMatterButtonClick();
            }
        });
        // The delete button is looked up only to attach its click handler; no field of the
        // fragment is assigned here.
        deleteButtonView = Utils.findRequiredView(source, R.id.delete_device_button, "method 'onDeleteButtonClick'");
        deleteButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceEditFragment target = this.target;
        // A second unbind fails fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.permitJoinSwitch = null;
        target.identifyButton = null;
        target.replaceButton = null;
        target.spaceAfterPermitJoin = null;
        target.wifiConfigureButton = null;
        target.cleanInstallCodesButton = null;
        target.addMatterButton = null;

        // Listeners are removed so the views no longer call into the detached fragment.
        identifyButtonView.setOnClickListener(null);
        identifyButtonView = null;
        replaceButtonView.setOnClickListener(null);
        replaceButtonView = null;
        wifiConfigureButtonView.setOnClickListener(null);
        wifiConfigureButtonView = null;
        cleanInstallCodesButtonView.setOnClickListener(null);
        cleanInstallCodesButtonView = null;
        addMatterButtonView.setOnClickListener(null);
        addMatterButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;

        // The base binding is cleared last, after this class has released its own views.
        super.unbind();
    }
}
