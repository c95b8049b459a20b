/*
 * Shows the networks reported by the gateway SDK as a RecyclerView list, one row per entry with
 * its SSID and a signal icon chosen from its signal value. Each holder inflates one row and is
 * filled by bind. Taps go to the given listener with the tapped position, and setWifiList can swap
 * the whole list.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.WifiUtil;
import com.garleno.cloud.util.recycler.OnItemClickListener;
import com.garleno.gw350sdk.localapi.model.entity.NetworkInfo;

import java.util.List;

public class Gw350WifiRecyclerAdapter extends RecyclerView.Adapter<Gw350WifiRecyclerAdapter.Gw350WifiViewHolder> {
    private static final String TAG = "Gw350WifiRecyclerAdapter";

    private List<NetworkInfo> wifiList;
    private final OnItemClickListener clickListener;

    public Gw350WifiRecyclerAdapter(List<NetworkInfo> wifiList, OnItemClickListener clickListener) {
        this.wifiList = wifiList;
        this.clickListener = clickListener;
    }

    @Override
    public Gw350WifiViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view =
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_simple_item_with_right_image, viewGroup, false);
        return new Gw350WifiViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(Gw350WifiViewHolder viewHolder, int position) {
        NetworkInfo networkInfo = getWifi(position);

        // getWifi returns null for out-of-range positions, and such a row keeps whatever it showed
        // before.
        if (networkInfo != null) {
            viewHolder.bind(networkInfo);
        }
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    /**
     * Stores the given reference and redraws every row, because no per-item change is known.
     */
    public void setWifiList(List<NetworkInfo> wifiList) {
        this.wifiList = wifiList;
        notifyDataSetChanged();
    }

    @SuppressWarnings("WeakerAccess")
    public NetworkInfo getWifi(int position) {
        // Guards both ends: for a list of 3, positions 0 to 2 return entries, while -1 or 3 log
        // and return null.
        if (position < 0 || position >= wifiList.size()) {
            SLog.e(TAG, "Can't get Wi-Fi on position " + position);
            return null;
        }

        return wifiList.get(position);
    }

    protected class Gw350WifiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_label)
        TextView nameTextView;
        @BindView(R2.id.item_image_view)
        ImageView imageView;

        Gw350WifiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        Gw350WifiViewHolder(View view, OnItemClickListener clickListener) {
            this(view);
            if (clickListener != null) {
                // getAdapterPosition is read at click time, not bind time, so the position
                // reflects later list changes; it can be NO_POSITION (-1), which getWifi turns
                // into a logged null.
                view.setOnClickListener(v -> clickListener.onClick(view, getAdapterPosition()));
            }
        }

        public void bind(NetworkInfo networkInfo) {
            nameTextView.setText(networkInfo.getSsid());

            imageView.setImageResource(WifiUtil.getImageResByRssi(networkInfo.getSignal()));
        }
    }
}
