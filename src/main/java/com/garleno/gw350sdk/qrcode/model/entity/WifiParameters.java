/*
 * Holds the MAC address, SSID and password of a Wi-Fi section, filled either through the
 * two-argument constructor or key by key through setParameterByKey. Each call sends its key to the
 * MAC through setMainParameter when it is the Wi-Fi section letter. Otherwise it goes to a field
 * picked by WifiParameterKey, and any other key is dropped.
 */
package com.garleno.gw350sdk.qrcode.model.entity;

import com.garleno.gw350sdk.qrcode.model.InterfaceParameters;
import com.garleno.gw350sdk.qrcode.model.key.InterfaceKey;
import com.garleno.gw350sdk.qrcode.model.key.WifiParameterKey;

/**
 * 表示从二维码解析出的与Wi-Fi接口相关的参数的实体类。
 * <p>
 * 此类包含Wi-Fi连接的特定字段，例如MAC地址、SSID和密码。
 * 它实现了 {@link InterfaceParameters} 接口，允许灵活地设置参数和提取主参数。
 */
public class WifiParameters implements InterfaceParameters {

    public WifiParameters() {
    }

    /**
     * Leaves password null, and a later setPassword call or a "P" key can still fill it.
     */
    public WifiParameters(String macAddress, String ssid) {
        this.macAddress = macAddress;
        this.ssid = ssid;
    }

    /**
     * Wi-Fi设备的MAC地址。这是连接的主标识符。
     */
    private String macAddress;

    /**
     * Wi-Fi网络的SSID。
     */
    private String ssid;

    /**
     * Wi-Fi网络的密码。
     */
    private String password;

    // --- 获取器和设置器（Getters and Setters） ---

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 获取Wi-Fi接口的主参数。
     * <p>
     * 对于Wi-Fi，主参数被视为MAC地址。
     *
     * @return Wi-Fi设备的MAC地址。
     */
    public String getMainParameter() {
        return getMacAddress();
    }

    /**
     * 设置Wi-Fi接口的主参数。
     * <p>
     * 设置MAC地址将满足此操作。
     *
     * @param mainParameter 要设置的主参数值。
     */
    public void setMainParameter(String mainParameter) {
        setMacAddress(mainParameter);
    }

    /**
     * 根据给定的键设置参数。
     * <p>
     * 此方法使用 {@link WifiParameterKey} 作为键将实体字段映射到正确的值。
     *
     * @param key   参数标识符（“A”代表MAC,"S"代表SSID,“P”代表密码）。
     * @param value 要设置的参数值。
     */
    @Override
    public void setParameterByKey(String key, String value) {
        // The WIFI section letter is tested first and also targets the MAC, so it and "A"
        // overwrite each other, with the later call winning.
        if (InterfaceKey.WIFI.getKey().equals(key)) {
            setMainParameter(value);
            return;
        }

        WifiParameterKey wifiParameterKey = WifiParameterKey.getByKey(key);

        // A null or unrecognised key changes no field.
        if (wifiParameterKey == null) {
            return;
        }

        switch (wifiParameterKey) {
            case MAC_ADDRESS:
                setMacAddress(value);
                break;
            // Example: ("S", "home") misses the "W" test, resolves to WIFI_SSID and sets ssid to
            // "home".
            case WIFI_SSID:
                setSsid(value);
                break;
            case PASSWORD:
                setPassword(value);
                break;
        }
    }
}
