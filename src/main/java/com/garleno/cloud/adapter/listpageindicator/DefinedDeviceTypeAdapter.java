/*
 * Shows a grid or row of device type icons and keeps a single selected position across all rows.
 * Each holder's click handler updates the shared selectedPosition, redraws the previously selected
 * row and redraws itself, then reports the position to the listener. bind picks the selected or
 * unselected background and icon by comparing that shared position with the holder's own adapter
 * position.
 */
package com.garleno.cloud.adapter.listpageindicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DefinedDeviceTypeAdapter extends RecyclerView.Adapter<DefinedDeviceTypeAdapter.DeviceParamHolder> {

    /**
     * Position of the selected row, or -1 while nothing has been tapped yet.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;
    /**
     * Starts empty, so an adapter built with only a listener reports zero items.
     */
    private List<DeviceTypeInternalIds> deviceTypes = new ArrayList<>();

    public DefinedDeviceTypeAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public DefinedDeviceTypeAdapter(List<DeviceTypeInternalIds> deviceTypes, OnItemClickListener listener) {
        this(listener);
        // Replaces the default empty list with the reference passed in; it must not be null, or
        // getItemCount throws.
        this.deviceTypes = deviceTypes;
    }

    @Override
    public DeviceParamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_image_with_border_centered, parent, false);
        return new DeviceParamHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(DeviceParamHolder holder, int position) {
        holder.bind(deviceTypes.get(position));
    }

    @Override
    public int getItemCount() {
        return deviceTypes.size();
    }

    protected class DeviceParamHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_image)
        protected ImageView deviceParamImageView;

        @BindView(R.id.icon_container)
        protected View contentLayout;

        public DeviceParamHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (listener != null) {
                // Order matters: the old position is saved before being overwritten so that row
                // can be redrawn unselected. For example, if position 2 was selected and position
                // 5 is tapped, row 2 is notified, this holder rebinds as selected, and the
                // listener receives 5. With no listener the row gets no click handler, so the
                // selection never changes.
                itemView.setOnClickListener(v -> {
                    int lastSelectedPosition = selectedPosition;
                    selectedPosition = getAdapterPosition();
                    if (lastSelectedPosition >= 0)
                        notifyItemChanged(lastSelectedPosition);
                    DeviceTypeInternalIds tappedType = deviceTypes.get(selectedPosition);
                    if (tappedType != null)
                        bind(tappedType);
                    listener.onClick(v, selectedPosition);
                });
            }
        }

        public void bind(DeviceTypeInternalIds deviceType) {
            // Reads the adapter's shared selection, so a row that is rebound after a notify
            // switches to the unselected look once another row has been tapped.
            if (selectedPosition == getAdapterPosition()) {
                contentLayout.setBackgroundResource(R.drawable.widget_background_select);
                deviceParamImageView.setImageResource(IconResourcesUtil.getDeviceIconResWithoutBorderWhite(deviceType));
            } else {
                contentLayout.setBackgroundResource(R.drawable.widget_background_off);
                deviceParamImageView.setImageResource(IconResourcesUtil.getDeviceIconResWithoutBorder(deviceType));
            }
        }
    }
}
