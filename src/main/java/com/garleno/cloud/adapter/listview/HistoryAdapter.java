/*
 * Shows a device's history in a list, one row per entry, with the parameter name, a readable
 * value, the date and, when images are enabled, a thumbnail, a play icon and a download link.
 * getView reuses recycled rows through the ParameterHolder kept in each row's tag and refills it
 * for the current position. populate finds the entry's parameter in the current device and sets
 * the entry value on it before formatting. A tap opens the video player or the image viewer. A
 * long press hands a video to the registered delete callback, and the download link asks the
 * callbacks to fetch a video that is not yet on disk.
 */
package com.garleno.cloud.adapter.listview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.camera.CameraImageActivity;
import com.garleno.cloud.db.entity.HistoryEntry;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.util.MotionCameraVideoUtil;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends ArrayAdapter<HistoryEntry> {
    private LayoutInflater inflater;
    private DeviceAndParameter deviceWithParams;
    /**
     * Kept apart from getContext() because the click handlers start activities with it.
     */
    private Activity activity;

    public interface HistoryAdapterCallbacks {
        void deleteVideoCallback(String deviceId, String videoName);
        void downloadVideo(String deviceId, String videoName);
    }

    /**
     * Set through setOnImageClickListener and may stay null; each use below checks for null first.
     */
    private HistoryAdapterCallbacks mListener;

    /**
     * Fixed at construction; when false, populate leaves the media views and the download link as
     * they are.
     */
    private boolean hasImages;

    public HistoryAdapter(Activity activity, DeviceAndParameter deviceWithParams, List<HistoryEntry> historyEntries, boolean hasImages) {
        super(activity, R.layout.history_item_with_image, historyEntries);
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.deviceWithParams = deviceWithParams;
        this.hasImages = hasImages;
    }

    public void setOnImageClickListener(HistoryAdapterCallbacks listener){
        this.mListener = listener;
    }

    /**
     * The new device is used only when rows are next bound; nothing here redraws the list.
     */
    public void setDeviceWithParams(DeviceAndParameter deviceWithParams) {
        this.deviceWithParams = deviceWithParams;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParameterHolder holder;

        if (convertView == null){
            convertView = inflater.inflate(R.layout.history_item_with_image, parent, false);
            holder = new ParameterHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ParameterHolder) convertView.getTag();
        }
        holder.populate(getItem(position));
        return convertView;
    }

    protected class ParameterHolder {

        @BindView(R.id.description_text_view) protected TextView descriptionText;
        @BindView(R.id.parameter_name_text_view) protected TextView parameterNameText;
        @BindView(R.id.date_text_view) protected TextView dateText;
        @BindView(R.id.motion_image_layout) protected FrameLayout motionImageLayout;
        @BindView(R.id.motion_image_view) protected ImageView motionImageView;
        @BindView(R.id.video_playback_icon) protected ImageView videoPlayIcon;
        @BindView(R.id.download_video) protected TextView downloadVideoText;

        /**
         * This is the entry last passed to populate. The click handlers read it, so they act on
         * whatever entry the row shows at that moment.
         */
        private HistoryEntry entry;

        public ParameterHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void populate(HistoryEntry entry){
            this.entry = entry;
            // A null result sends the row to the unknown branch below, which shows the unknown
            // text for both the name and the value.
            ParameterValue parameterValue = ParametersUtilKt.findParameterById(deviceWithParams.getParameters(), entry.getParameterId());
            if (parameterValue != null) {
                // The entry's value is stored as the parameter's last value, so the name lookup
                // and ConvertUtil below format this entry rather than an earlier value.
                parameterValue.setLastValue(entry.getValue());
                parameterNameText.setText(LocalizationUtil.getDeviceParameterName(getContext(), parameterValue, deviceWithParams.getDeviceTypeInternalId().getCode()));

                // An empty stored value skips conversion and yields "". That result, or a null or
                // empty result from ConvertUtil, hides the description.
                String readableValue = !parameterValue.getLastValue().isEmpty() ? ConvertUtil.getHumanReadableParameterValue(getContext(), deviceWithParams, parameterValue) : "";

                if (readableValue == null || readableValue.equals("")) {
                    descriptionText.setVisibility(View.GONE);
                } else {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.setText(readableValue);
                }
            } else {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(ConvertUtil.getUnknownValue(getContext()));
                parameterNameText.setText(ConvertUtil.getUnknownValue(getContext()));
            }

            // The cloud date string is parsed first, then formatted for display with this context.
            Date parsedDate = DateFormatUtil.parseCloudDate(entry.getDate());
            String date = DateFormatUtil.formatDateAndTime(getContext(), parsedDate);

            dateText.setText(date);

            if (hasImages) {
                String base64UploadedImage = entry.getUploadedImage();
                final String uploadedVideo = entry.getUploadedVideo();

                // The media frame is shown when the image or the video string is non-null and not
                // blank; otherwise the frame and the play icon are hidden.
                if ((base64UploadedImage != null && !StringUtilCoreKt.isBlank(base64UploadedImage))
                    || (uploadedVideo != null && !StringUtilCoreKt.isBlank(uploadedVideo))) {

                    // The inner checks test only for null. So the image is decoded and the play
                    // icon hidden first, and the video block below turns the icon back on when a
                    // video exists.
                    if (base64UploadedImage != null) {
                        motionImageLayout.setVisibility(View.VISIBLE);
                        motionImageView.setVisibility(View.VISIBLE);

                        motionImageView.setImageBitmap(UiUtil.decodeBase64Image(base64UploadedImage));
                        videoPlayIcon.setVisibility(View.GONE);
                    }

                    if (uploadedVideo != null){
                        motionImageLayout.setVisibility(View.VISIBLE);
                        motionImageView.setVisibility(View.VISIBLE);
                        videoPlayIcon.setVisibility(View.VISIBLE);
                        // With a video but no image, the bitmap is cleared so a recycled row shows
                        // no old picture, and a black background fills the frame.
                        if (base64UploadedImage == null) {
                            motionImageView.setImageBitmap(null);
                            motionImageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
                        }
                    }
                } else {
                    motionImageLayout.setVisibility(View.GONE);
                    videoPlayIcon.setVisibility(View.GONE);
                }
                // The link shows only when there is a video, its name maps to a local path, and no
                // file exists there yet; a video whose file already exists at that path hides the
                // link.
                String uploadedVideoFilename = MotionCameraVideoUtil.getFilePathToFile(uploadedVideo);
                boolean shouldShowDownloadButton =
                    uploadedVideo != null &&
                    uploadedVideoFilename != null &&
                    !new File(uploadedVideoFilename).exists();
                downloadVideoText.setVisibility(shouldShowDownloadButton ? View.VISIBLE : View.GONE);
            }
        }

        @OnClick(R.id.download_video)
        protected void onDownloadClickListener() {
            String uploadedVideo = entry.getUploadedVideo();
            String uploadedVideoFilename = MotionCameraVideoUtil.getFilePathToFile(uploadedVideo);
            // The same test as in populate is repeated at click time, so a file that appeared
            // after binding no longer starts a download. With no listener registered the tap does
            // nothing.
            boolean shouldDownloadVideo =
                uploadedVideo != null &&
                    uploadedVideoFilename != null &&
                    !new File(uploadedVideoFilename).exists();

            if (shouldDownloadVideo && HistoryAdapter.this.mListener != null) {
                HistoryAdapter.this.mListener.downloadVideo(this.entry.getDeviceId(), uploadedVideo);
            }
        }

        @OnClick({R.id.motion_image_view, R.id.motion_image_layout, R.id.video_playback_icon})
        protected void onClickListener(){
            final String lastUploadedImage = entry.getUploadedImage();
            final String lastUploadedVideo = entry.getUploadedVideo();

            // A video takes precedence: it opens from a URL built from the device id, the video
            // name and the device type code. Otherwise the image string goes to
            // CameraImageActivity, and with neither nothing happens.
            if (lastUploadedVideo != null) {
                String url = UiUtil.makeLastUploadedVideoUrl(deviceWithParams.getId(), lastUploadedVideo, deviceWithParams.getDeviceTypeInternalId().getCode());
                MotionCameraVideoUtil.startMotionCameraVideoActivity(activity, url);
            } else if (lastUploadedImage != null) {
                CameraImageActivity.start(activity, lastUploadedImage);
            }
        }

        @OnLongClick({R.id.motion_image_view, R.id.motion_image_layout, R.id.video_playback_icon})
        protected boolean onLongClickListener(){
            String lastUploadedVideo = entry.getUploadedVideo();

            // Only entries with a video, and only when a listener is registered, trigger the
            // delete callback.
            if (lastUploadedVideo != null) {
                if (HistoryAdapter.this.mListener != null) {
                    HistoryAdapter.this.mListener.deleteVideoCallback(this.entry.getDeviceId(), lastUploadedVideo);
                }
            }

            // Returning true even when nothing was done consumes the long press, so no click
            // follows when the finger is lifted.
            return true;
        }
    }
}
