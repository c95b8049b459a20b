/*
 * Describes one Wi-Fi network: name, MAC, signal quality, whether it is encrypted and its
 * encryption type, plus a password that starts empty and is set later. It is built either from
 * separate values or from one '+'-separated string. Quality is mapped to an image resource through
 * WifiUtil.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.util.WifiUtil;

import java.io.Serializable;

public class Wifi implements Serializable {

    /**
     * Codes stored in encryptType.
     */
    public static final int OPEN_MODE = 0;
    public static final int WEP = 1;
    public static final int WPA = 2;
    public static final int WPA2 = 3;
    public static final int WPA_OR_WPA2 = 4;

    private String name;
    private String mac;
    private int quality;
    private boolean isEncrypt;
    private int encryptType;
    /**
     * Neither constructor sets it, so it stays "" until setPassword is called.
     */
    private String password = "";

    /**
     * Expects at least five '+'-separated parts in the order name, mac, quality, encrypted flag,
     * encryption type. For example, "Home+aa:bb+70+true+3" gives quality 70, encrypted and type
     * WPA2. Fewer parts throw ArrayIndexOutOfBoundsException, and a non-numeric quality or type
     * throws NumberFormatException. Any flag text other than "true" in any case gives false. A '+'
     * inside the name shifts every later field.
     */
    public Wifi(String encryptString) {
        String[] parts = encryptString.split("\\+");
        this.name = parts[0];
        this.mac = parts[1];
        this.quality = Integer.parseInt(parts[2]);
        this.isEncrypt = Boolean.parseBoolean(parts[3]);
        this.encryptType = Integer.parseInt(parts[4]);
    }

    public Wifi(String name, String mac, int quality, boolean isEncrypt, int encryptType) {
        this.name = name;
        this.mac = mac;
        this.quality = quality;
        this.isEncrypt = isEncrypt;
        this.encryptType = encryptType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Delegates to WifiUtil with the current quality, so it follows setQuality.
     */
    public int getImageRes() {
        return WifiUtil.getImageResByQuality(quality);
    }
}
