/*
 * Holds the single MAC address of an Ethernet section, filled through setParameterByKey. That
 * method accepts either the Ethernet section letter or the "A" parameter key and ignores every
 * other key. getMainParameter and setMainParameter are plain aliases for the MAC accessors.
 */
package com.garleno.gw350sdk.qrcode.model.entity;

import com.garleno.gw350sdk.qrcode.model.InterfaceParameters;
import com.garleno.gw350sdk.qrcode.model.key.EthernetParameterKey;
import com.garleno.gw350sdk.qrcode.model.key.InterfaceKey;

/**
 * 表示从二维码解析出的与以太网接口相关的参数的实体类。
 * <p>
 * 此类包含特定于以太网连接的参数，例如MAC地址。
 * 它实现了{@link InterfaceParameters}接口，允许灵活地设置参数和提取主参数。
 */
public class EthernetParameters implements InterfaceParameters {

    /**
     * 以太网接口的MAC地址。这是连接的主标识符。
     */
    private String macAddress;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * 获取以太网接口的主参数。
     * <p>
     * 对于以太网，主参数被视为MAC地址。
     *
     * @return 以太网接口的MAC地址。
     */
    public String getMainParameter() {
        return getMacAddress();
    }

    /**
     * 设置以太网接口的主参数。
     * <p>
     * 设置MAC地址将满足此操作。
     *
     * @param mainParameter 要设置的主参数值（MAC地址）。
     */
    public void setMainParameter(String mainParameter) {
        setMacAddress(mainParameter);
    }

    /**
     * 根据给定的键设置参数。
     * <p>
     * 此方法使用{@link EthernetParameterKey}作为键将实体字段映射到正确的值。
     *
     * @param key   参数标识符（“A”代表MAC地址）。
     * @param value 要设置的参数值。
     */
    @Override
    public void setParameterByKey(String key, String value) {
        // Example: ("E", value) is caught here by ETHERNET's key and stored as the MAC without
        // consulting EthernetParameterKey, while ("A", value) reaches the same field through the
        // switch.
        if (InterfaceKey.ETHERNET.getKey().equals(key)) {
            setMainParameter(value);
            return;
        }

        EthernetParameterKey ethernetParameterKey = EthernetParameterKey.getByKey(key);

        // A null key, or one outside EthernetParameterKey, leaves the entity unchanged.
        if (ethernetParameterKey == null) {
            return;
        }

        switch (ethernetParameterKey) {
            case MAC_ADDRESS:
                setMacAddress(value);
                break;
        }
    }
}
