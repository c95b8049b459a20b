/*
 * Lists the devices behind a gateway, one row per device, showing its name, a type icon and, for
 * offline devices, a warning icon. getView reuses recycled rows through the DeviceItemHolder
 * stored in each row's tag. populate sets the name, then calls prepareDeviceStatusIcon, which
 * picks the online or offline icon for the device type. The warning icon gets a click listener
 * only for offline devices when a context is present, and online devices have it removed, since
 * rows are reused for other devices.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.UiUtil;

import java.util.List;

public class GatewayAdapter extends ArrayAdapter<DeviceAndParameter> {

    private LayoutInflater inflater;

    public GatewayAdapter(Context context, List<DeviceAndParameter> devices) {
        super(context, R.layout.device_item, devices);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Both branches set the images and the warning icon's visibility, because a recycled row may
     * still show the previous device's status.
     */
    private static void prepareDeviceStatusIcon(final Context context, final DeviceAndParameter device, ImageView itemImage, ImageView rightImageView, final TextView itemText) {
        // The text colour is reset on every bind, whatever the device's status.
        itemText.setTextColor(itemText.getResources().getColor(R.color.text));
        if(!device.isOnline()) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(R.drawable.icon_attention);
            itemImage.setImageResource(IconResourcesUtil.getDeviceOfflineListIconRes(device.getDeviceTypeInternalId()));
            // With a null context the warning icon is still shown but no listener is attached
            // here.
            if (context != null) {
                setListenerForAlertImage(context, device, rightImageView);
            }
        } else {
            itemImage.setImageResource(IconResourcesUtil.getDeviceOnlineListIconRes(device.getDeviceTypeInternalId()));
            rightImageView.setVisibility(View.GONE);
            // Removing the listener keeps a reused row from running the alert handler of an
            // offline device it showed before.
            rightImageView.setOnClickListener(null);
        }
    }

    private static void setListenerForAlertImage(final Context context, final DeviceAndParameter device, ImageView rightImageView) {
        // The message is chosen when the icon is tapped, from the captured device's online state
        // at that moment, not from its state at binding.
        rightImageView.setOnClickListener(view -> {
            final int message;
            if (!device.isOnline()) {
                message = R.string.devices_alert_offline;
            } else {
                message = R.string.no_suitable_rooms_for_device;
            }
            UiUtil.showWarningDialog(context, message);
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GatewayAdapter.DeviceItemHolder holder;

        // A new row is inflated and its views are found once, then the holder kept in the tag is
        // reused on later calls, so no lookup is repeated.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.device_item, parent, false);
            holder = new GatewayAdapter.DeviceItemHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (GatewayAdapter.DeviceItemHolder) convertView.getTag();
        }
        // getItem reads from the list given to the constructor, so changes to that list show up
        // when rows are next drawn.
        holder.populate(getItem(position));
        return convertView;
    }

    class DeviceItemHolder {

        @BindView(R.id.device_item_textview) protected TextView itemText;
        @BindView(R.id.image) protected ImageView itemImage;
        @BindView(R.id.small_icon) protected ImageView deviceStatusImage;

        public DeviceItemHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void populate(DeviceAndParameter device){
            itemText.setText(device.getName());
            prepareDeviceStatusIcon(getContext(), device, itemImage, deviceStatusImage, itemText);
        }
    }

}
