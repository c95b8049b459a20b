/*
 * Wizard step that, when its next button is pressed, checks that the app may use nearby Wi-Fi
 * devices before moving on. From Android 13 (TIRAMISU), a missing NEARBY_WIFI_DEVICES permission
 * is requested through EasyPermissions. Its callbacks move forward on a grant and back on a denial
 * or a declined rationale. On older versions the step moves forward at once. The passed bundle is
 * stored and handed on unchanged, and validation always succeeds.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class Gw350ResetAPFragment extends WizardLifecycleFragment implements WizardInitialFragment, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Request code that picks out this screen's permission results from others arriving in the
     * same callbacks.
     */
    private final int WIFI_NEARBY_PERMISSION_REQUEST_CODE = 222;
    private Bundle passedThroughBundle;

    private final String TAG = Gw350ResetAPFragment.class.getSimpleName();

    public static Gw350ResetAPFragment getInstance(int fragmentId) {
        Gw350ResetAPFragment fragment = new Gw350ResetAPFragment();
        Bundle bundle = new Bundle();
        // The fragment id travels in the arguments, so it survives the fragment being recreated.
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gw350_setup_ap_info_fragment;
    }

    @Override
    public boolean validate(int fragmentId) {
        return true;
    }

    /**
     * initPassedBundle and handlePassedBundle both keep the bundle as it is, and
     * updatePassedBundle returns that same object to the next step.
     */
    @Override
    public void initPassedBundle(Bundle passedBundle) {
        passedThroughBundle = passedBundle;
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        passedThroughBundle = passedBundle;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R2.id.next_button)
    void onNextButtonClick() {
        requestPermissions();
    }

    private void requestPermissions() {
        // The permission exists only from API 33, so earlier versions go straight to the next
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.NEARBY_WIFI_DEVICES)) {
                onNextNavigation();
            } else {
                String appName = getString(R.string.app_name);
                // EasyPermissions may show this rationale, with the app name filled in, before the
                // system dialog; the outcome arrives in the callbacks below.
                EasyPermissions.requestPermissions(this,
                        getString(R.string.gw350_wifi_nearby_permission_request_rationale, appName),
                        WIFI_NEARBY_PERMISSION_REQUEST_CODE, Manifest.permission.NEARBY_WIFI_DEVICES);
            }
        } else {
            onNextNavigation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions turns the raw result into onPermissionsGranted or
        // onPermissionsDenied; without this call neither callback runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (WIFI_NEARBY_PERMISSION_REQUEST_CODE == requestCode) {
            SLog.d(TAG, "NEARBY_WIFI_DEVICES permission was granted.");
            onNextNavigation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial returns to the previous step instead of leaving the user on this one.
        if (WIFI_NEARBY_PERMISSION_REQUEST_CODE == requestCode) {
            SLog.d(TAG, "NEARBY_WIFI_DEVICES permission was denied.");
            onBackNavigation();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        // Accepting the rationale leads on to the permission dialog, whose grant or denial moves
        // on or back; declining it moves back, the same as a denial.
        if (WIFI_NEARBY_PERMISSION_REQUEST_CODE == requestCode) {
            SLog.d(TAG, "NEARBY_WIFI_DEVICES permission rationale was accepted.");
        }
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        if (WIFI_NEARBY_PERMISSION_REQUEST_CODE == requestCode) {
            SLog.d(TAG, "NEARBY_WIFI_DEVICES permission was granted.");
            onBackNavigation();
        }
    }
}
