/*
 * Maps a Wi-Fi signal, given either as a 0–100 quality value or as an RSSI in dBm, to one of the
 * signal drawables. It uses WifiManager.calculateSignalLevel with four levels. Quality is first
 * mapped linearly onto RSSI from -100 to -55.
 */
package com.garleno.cloud.util;

import android.net.wifi.WifiManager;

import com.garleno.cloud.R;

public class WifiUtil {
    private static final int MIN_RSSI = -100;
    private static final int MAX_RSSI = -55;
    private static final int MIN_QUALITY = 0;
    private static final int MAX_QUALITY = 100;
    private static final int NUM_LEVELS = 4;

    public static int getImageResByQuality(int quality) {
        int rssiValue = getRssiWifi(quality);
        int signalLevel = WifiManager.calculateSignalLevel(rssiValue, NUM_LEVELS);
        return getImageResource(signalLevel);
    }

    public static int getImageResByRssi(int rssi) {
        int signalLevel = WifiManager.calculateSignalLevel(rssi, NUM_LEVELS);
        return getImageResource(signalLevel);
    }

    /**
     * Level 0, or any level outside 1–3, shows the no-signal icon.
     */
    private static int getImageResource(int signalLevel) {
        switch (signalLevel) {
            case 1:
                return R.drawable.wifi_low_signal;
            case 2:
                return R.drawable.wifi_middle_signal;
            case 3:
                return R.drawable.wifi_high_signal;
            default:
                return R.drawable.wifi_no_signal;
        }
    }

    /**
     * Out-of-range quality is clamped to the ends. Example: quality 50 gives -100 + 0.45 × 50 =
     * -77.5, and the cast truncates toward zero to -77.
     */
    private static int getRssiWifi(int quality) {
        if (quality <= MIN_QUALITY) {
            return MIN_RSSI;
        }
        if (quality >= MAX_QUALITY) {
            return MAX_RSSI;
        }
        double index = getQualityToRssiIndex();
        double result = MIN_RSSI + (index * quality);
        return (int) result;
    }

    private static double getQualityToRssiIndex() {
        // 100 − 55 = 45 dB spread over 100 quality points gives 0.45 dB per point.
        double rssiRange = Math.abs(MIN_RSSI) - Math.abs(MAX_RSSI);
        double qualityRange = MAX_QUALITY - MIN_QUALITY;
        return rssiRange / qualityRange;
    }

}
