/*
 * Provides the shared base for Foscam pages that read camera details after connecting.
 * getCameraInfo asks the inherited CameraClient for the model name, the redirect address and
 * whether Wi-Fi is in use. It copies model and address into the shared Bundle, then hands the DTO
 * to the subclass's onCameraGetInfoFinished. Subclasses must set passedThroughBundle before the
 * result arrives, because this class never assigns it.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.content.Context;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.util.camera.RxCameraClientKt;
import com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.common.dto.FoscamCameraDto;
import com.garleno.cloud.consts.Manufacturer;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;

import io.reactivex.Single;

public abstract class FoscamCommonConnectionFragment extends FoscamFragment {

    protected static final String TAG = "FoscamCommonConnectionFragment";

    protected Bundle passedThroughBundle;

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_search_fragment;
    }

    /**
     * Always passes, so navigation from this page is never blocked by validation.
     */
    @Override
    public boolean validate(int buttonId) {
        return true;
    }

    protected void prepareBundle(FoscamCameraDto cameraDto) {
        final String manufacturerName = getString(Manufacturer.FOSCAM.getHumanReadableResourceId());
        passedThroughBundle.putString("CAMERA_MANUFACTURER", manufacturerName);
        passedThroughBundle.putString("CAMERA_MODEL", cameraDto.getModel());
        passedThroughBundle.putString("CAMERA_REDIRECT_ADDRESS", cameraDto.getRedirectAddress());
    }

    /**
     * All three requests must succeed for Single.zip to emit. The three values go to the
     * three-argument FoscamCameraDto constructor in the order listed. One failure sends the whole
     * call to handleExpectedError.
     */
    protected void getCameraInfo() {
        getTasksManager().subscribe(
                RxUtilKt.async(Single.zip(RxCameraClientKt.getModelName(client), RxCameraClientKt.getRedirectAddressSingle(client),
                        RxCameraClientKt.isUseWifiConnectionSingle(client),
                        FoscamCameraDto::new)),
                new CameraInfoSubscriber(requireContext(), CommonUtilsKt.asProgressOwnerOrNull(requireActivity()), true));
    }

    /**
     * Receives null when the lookup failed. Implementations must handle both outcomes.
     */
    protected abstract void onCameraGetInfoFinished(FoscamCameraDto cameraDto);

    private class CameraInfoSubscriber extends AppSubscriber<FoscamCameraDto> {

        public CameraInfoSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean enableProgress) {
            super(context, progressBarOwner, enableProgress);
        }

        @Override
        public void onNext(FoscamCameraDto cameraDto) {
            super.onNext(cameraDto);

            // Skips everything if the fragment has been detached, since getString in prepareBundle
            // needs an attached context.
            if (isAdded()) {
                if (cameraDto != null) {
                    prepareBundle(cameraDto);
                }

                onCameraGetInfoFinished(cameraDto);
            }

        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            SLog.e(TAG, e.getMessage());
            if (isAdded()) {
                onCameraGetInfoFinished(null);
            }
            return true;
        }
    }
}
