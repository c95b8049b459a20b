/*
 * Static helpers that match Wi-Fi SSIDs against the system's quoted form and read the connected
 * network's gateway address.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common;

import android.net.wifi.WifiManager;

import com.annimon.stream.Stream;
import com.garleno.cloud.util.SLog;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.lang3.ArrayUtils;

public class Gw350WifiUtil {
    private static final String TAG = "Gw350WifiUtil";

    /**
     * Return the networkId for a configured WiFi network, or -1 if none matches.
     */
    public static int tryToFindNetworkId(WifiManager wifiManager, String ssid) {
        // Configured SSIDs are stored in quotes, so ssid MyNet is matched against "MyNet", and the
        // first match wins.
        return Stream.of(wifiManager.getConfiguredNetworks())
                .filter(config -> config != null && config.SSID.equals(String.format("\"%s\"", ssid)))
                .findFirst().mapToInt(config -> config.networkId)
                .orElse(-1);

    }

    public static String getWifiAccessPointIP(WifiManager wifiManager) {
        String ipResult;
        try {
            // toByteArray yields big-endian bytes, which are reversed before the address is built:
            // 0x04030201 gives 04 03 02 01, which reverses to 1.2.3.4.
            byte[] ipAddress = BigInteger.valueOf(wifiManager.getDhcpInfo().gateway).toByteArray();
            ArrayUtils.reverse(ipAddress);
            InetAddress inetAddress = InetAddress.getByAddress(ipAddress);
            ipResult = inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            SLog.e(TAG, "Error while retrieving gateway IP,", e);
            ipResult = "192.168.1.1";
        }
        return ipResult;
    }

    public static boolean ssidsEquals(String systemSsid, String wantedSsid) {
        // The wanted SSID is quoted before comparing, so a null system SSID yields false.
        return String.format("\"%s\"", wantedSsid).equals(systemSsid);
    }
}
