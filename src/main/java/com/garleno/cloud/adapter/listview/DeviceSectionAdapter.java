/*
 * Shows devices grouped under section headers in a single list. Each DeviceWrapper is either a
 * header, when it has a section name, or a device row. getItemViewType and getViewTypeCount let
 * the list recycle each layout only into rows of the same kind. getView inflates the matching
 * layout the first time, keeps a DeviceItemHolder in the view tag, and populate fills either the
 * device name and status icons or the header title and divider.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.viewholder.DeviceViewHolder;
import com.garleno.cloud.db.relation.DeviceAndParameter;

import java.util.List;

public class DeviceSectionAdapter extends ArrayAdapter<DeviceSectionAdapter.DeviceWrapper> {

	/**
	 * The two view type ids must stay within 0 to getViewTypeCount() - 1, as the list's recycler
	 * requires.
	 */
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_SECTION = 1;

	private LayoutInflater inflater;

	public DeviceSectionAdapter(Context context, List<DeviceWrapper> deviceWrappers) {
		super(context, R.layout.device_section_item, deviceWrappers);
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemViewType(int position) {
		// Any wrapper with a non-null section name is a header, even if it also holds a device.
		return getItem(position).isSectionItem() ? TYPE_SECTION : TYPE_ITEM;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		View v = convertView;
		DeviceItemHolder holder;
		DeviceWrapper deviceWrapper = getItem(position);
		// A recycled convertView always has the same type as this position, because the list
		// recycles by view type, so the holder taken from its tag matches the layout.
		if (convertView == null) {
			switch (type) {
		    case TYPE_ITEM:
		        v = inflater.inflate(R.layout.device_item, parent, false);
		        break;
		    case TYPE_SECTION:
		        v = inflater.inflate(R.layout.device_section_item, parent, false);
		        break;
			}
			// The holder must be told which layout it got, because header and device rows keep
			// their views under different ids.
			holder = new DeviceItemHolder(v, deviceWrapper.isSectionItem());
			v.setTag(holder);
		} else {
		    holder = (DeviceItemHolder) convertView.getTag();
		}

		holder.populate(deviceWrapper, position);
	    return v;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values that getItemViewType returns.
		return 2;
	}

    public static class DeviceWrapper {

        private DeviceAndParameter device;

        private String sectionName;

        public DeviceWrapper(DeviceAndParameter device, String sectionName) {
            this.device = device;
            this.sectionName = sectionName;
        }

        /**
         * The section name alone decides the row kind; the device is not consulted.
         */
        public boolean isSectionItem() {
            return sectionName != null;
        }

        public DeviceAndParameter getDevice() {
            return device;
        }

        public void setDevice(DeviceAndParameter device) {
            this.device = device;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        /**
         * Combines both fields with the usual multiplier of 31, treating a null field as 0. For
         * example, with both fields null the result is 31 * (31 * 1 + 0) + 0 = 961, which is
         * consistent with equals treating two all-null wrappers as equal.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((device == null) ? 0 : device.hashCode());
            result = prime * result + ((sectionName == null) ? 0 : sectionName.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            DeviceWrapper other = (DeviceWrapper) obj;
            if (device == null) {
                if (other.device != null)
                    return false;
            } else if (!device.equals(other.device))
                return false;
            if (sectionName == null) {
                if (other.sectionName != null)
                    return false;
            } else if (!sectionName.equals(other.sectionName))
                return false;
            return true;
        }
    }

	private class DeviceItemHolder extends DeviceViewHolder {

		private View divider;
		private TextView itemText;
		private ImageView itemImage;
		private ImageView itemRightImage;

		/**
		 * A device row keeps its text, main image and small right icon. A header keeps its title
		 * and divider, found inside the device_section container. The fields for the other kind
		 * stay null.
		 */
		public DeviceItemHolder(View v, boolean isSection) {
		    super(v);
			if (!isSection) {
				itemText = (TextView) v.findViewById(R.id.device_item_textview);
				itemImage = (ImageView) v.findViewById(R.id.image);
				itemRightImage = (ImageView) v.findViewById(R.id.small_icon);
			} else {
				View sectionView = v.findViewById(R.id.device_section);
				itemText = (TextView) sectionView.findViewById(R.id.title_textview);
				divider = sectionView.findViewById(R.id.divider);
			}
		}

		/**
		 * The device is read before the branch, but only device rows use it, so a header's device
		 * may be null.
		 */
		public void populate(DeviceWrapper deviceWrapper, int position) {

		    DeviceAndParameter device = deviceWrapper.getDevice();
			if (!deviceWrapper.isSectionItem()) {
				itemText.setText(device.getName());
				prepareDeviceStatusIcon(device, itemRightImage, itemText, itemImage);
			} else {
				itemText.setText(deviceWrapper.getSectionName());
				// The header at position 0 hides its divider so the list does not start with a
				// line. Every later header shows it.
				if (position == 0) {
					divider.setVisibility(View.GONE);
				} else {
					divider.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
