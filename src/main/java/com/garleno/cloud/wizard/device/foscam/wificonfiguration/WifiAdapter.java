/*
 * Shows a list of Wifi entries in a RecyclerView, one row per entry with its name, its MAC in
 * parentheses and an image resource. Rows are built from a shared item layout. Taps go to the
 * supplied OnItemClickListener along with the row's adapter position, and getWifi turns that
 * position back into an entry. Replacing the list through setWifiList redraws every row.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.network.dto.Wifi;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.WifiViewHolder> {

    private static final String TAG = "WifiAdapter";
    /**
     * Starts as an empty list, so the counts and lookups work before any data arrives. A list
     * passed in later is stored by reference.
     */
    private List<Wifi> wifiList = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;

    public WifiAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WifiAdapter(List<Wifi> wifiList, OnItemClickListener onItemClickListener) {
        this(onItemClickListener);
        this.wifiList = wifiList;
    }

    public void setWifiList(List<Wifi> wifiList) {
        this.wifiList = wifiList;
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for a position out of range. Examples are -1, which
     * RecyclerView reports as NO_POSITION, or 3 in a list of three entries.
     */
    public Wifi getWifi(int position) {
        if (position < 0 || position >= wifiList.size()) {
            SLog.w(TAG, "Can't get Wi-Fi at position " + position);
            return null;
        }

        return wifiList.get(position);
    }

    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_simple_item_with_right_image, parent, false);
        return new WifiViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
        Wifi wifi = getWifi(position);
        if (wifi != null) {
            holder.bind(wifiList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    protected class WifiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_label)
        protected TextView nameTextView;

        @BindView(R2.id.item_image_view)
        protected ImageView imageView;

        public WifiViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public WifiViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            this(itemView);
            // If the listener is null, no click listener is set on the row.
            if (onItemClickListener != null) {
                itemView.setOnClickListener(view -> onItemClickListener.onClick(view, getAdapterPosition()));
            }
        }

        public void bind(Wifi wifi) {
            // A network named "Home" with MAC "AA:BB" is shown as "Home (AA:BB)".
            nameTextView.setText(String.format("%s (%s)",
                    wifi.getName(),
                    wifi.getMac()));
            imageView.setImageResource(wifi.getImageRes());
        }
    }
}
