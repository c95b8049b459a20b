/*
 * Shows a list of WidgetType icons in which at most one item is marked as selected. Each holder
 * reads the adapter's shared selectedPosition to choose between the selected and the default icon
 * and background. A tap records the new position, asks the adapter to redraw the old one, rebinds
 * the tapped holder at once, and then reports the position to the listener.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WidgetTypeAdapter extends RecyclerView.Adapter<WidgetTypeAdapter.DeviceViewHolder> {
    private OnItemClickListener listener;
    /**
     * -1 means nothing is selected yet, and only a click changes it.
     */
    private int selectedPosition = -1;
    private List<WidgetType> widgetTypes = new ArrayList<>();

    public WidgetTypeAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public WidgetTypeAdapter(List<WidgetType> widgetType, OnItemClickListener listener) {
        this(listener);
        this.widgetTypes = widgetType;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_image_with_border_centered, parent, false);
        return new DeviceViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        holder.bind(widgetTypes.get(position));
    }

    @Override
    public int getItemCount() {
        return widgetTypes.size();
    }

    /**
     * Non-static, so it can read and write selectedPosition and widgetTypes and call
     * notifyItemChanged on the enclosing adapter.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_container)
        protected View widgetContentLayout;
        @BindView(R.id.icon_image)
        protected ImageView deviceParamImageView;

        public DeviceViewHolder(@NonNull View itemView, @Nullable OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // With a null listener no click handler is set, so no item can become selected.
            if (listener != null) {
                itemView.setOnClickListener(view -> {
                    // Example: item 2 is selected and item 4 is tapped; selectedPosition becomes
                    // 4, item 2 is redrawn with the off background, and this holder is rebound as
                    // selected.
                    int previousSelectedPosition = selectedPosition;
                    selectedPosition = getAdapterPosition();
                    if (previousSelectedPosition >= 0) {
                        notifyItemChanged(previousSelectedPosition);
                    }

                    WidgetType widgetType = widgetTypes.get(selectedPosition);
                    if (widgetType != null) {
                        bind(widgetType);
                    }

                    listener.onClick(view, selectedPosition);
                });
            }
        }

        /**
         * Chooses the look by comparing the shared selectedPosition with this holder's current
         * adapter position.
         */
        public void bind(WidgetType widgetType) {
            if (selectedPosition == getAdapterPosition()) {
                widgetContentLayout.setBackgroundResource(R.drawable.widget_background_select);
                deviceParamImageView.setImageResource(widgetType.getSelectedResourceId());
            } else {
                widgetContentLayout.setBackgroundResource(R.drawable.widget_background_off);
                deviceParamImageView.setImageResource(widgetType.getDefaultResourceId());
            }
        }
    }
}
