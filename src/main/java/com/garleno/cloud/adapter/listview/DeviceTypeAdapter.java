/*
 * Lists device group types, each row showing a wizard title and a wizard icon looked up for that
 * group type. Row views are recycled, and the bound holder is kept in each view's tag so that
 * getView only repopulates it.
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
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import java.util.List;

public class DeviceTypeAdapter extends ArrayAdapter<DeviceGroupType> {

	private LayoutInflater inflater;

	public DeviceTypeAdapter(Context context, List<DeviceGroupType> deviceGroupTypes) {
		super(context, R.layout.device_type_item, deviceGroupTypes);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceTypeItemHolder holder;
		// A new layout is inflated and bound only when no recycled view is offered. Otherwise the
		// earlier holder is taken back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.device_type_item, parent, false);
			holder = new DeviceTypeItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (DeviceTypeItemHolder) convertView.getTag();
		}

		DeviceGroupType groupType = getItem(position);
		holder.populate(groupType);

		return convertView;
	}

	protected class DeviceTypeItemHolder {

		@BindView(R.id.item_text)
		protected TextView itemTextType;

		@BindView(R.id.icon_image_view)
		protected ImageView itemImageDevice;

		public DeviceTypeItemHolder(View v) {
			ButterKnife.bind(this, v);
		}

		/**
		 * Both the text and the icon are derived from the group type alone: the text through the
		 * conversion utility using the adapter's context, and the icon through the icon resource
		 * utility.
		 */
		public void populate(DeviceGroupType groupType) {
			String deviceTypeNameForTxtResources = ConvertUtil.getDeviceTypeNameForWizardTitle(
			        groupType, getContext());
            itemTextType.setText(deviceTypeNameForTxtResources);
			itemImageDevice.setImageResource(IconResourcesUtil.getDeviceTypeIconResForWizard(groupType));
		}

	}

}
