/*
 * Reuses the unknown-device detail screen, but paints its status section in the off colour and
 * shows a bulb icon.
 */
package com.garleno.cloud.fragment.devicedetail;

import com.garleno.cloud.R;

public class OnOffSwitchDetails extends UnknownDetailFragment {
    @Override
    protected void initDeviceStatus() {
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        deviceImageIcon.setImageResource(R.drawable.led_bulb);
    }
}
