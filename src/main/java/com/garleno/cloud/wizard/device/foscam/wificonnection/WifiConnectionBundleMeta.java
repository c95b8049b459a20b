/*
 * Holds the bundle key under which the wizard stores a QR string.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection;

public class WifiConnectionBundleMeta {

  public static final String QR_STRING = "KEY_QR_STRING";
}
