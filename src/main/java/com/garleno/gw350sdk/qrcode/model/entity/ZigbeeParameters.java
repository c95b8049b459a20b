/*
 * Holds the MAC address, install code and certification number of a Zigbee section, filled one
 * key/value pair at a time through setParameterByKey. A key equal to the Zigbee section letter
 * goes to the MAC through setMainParameter. Any other key is resolved through ZigbeeParameterKey,
 * and keys that resolve to nothing are ignored. No field has a default, so each stays null until
 * its key is seen.
 */
package com.garleno.gw350sdk.qrcode.model.entity;

import com.garleno.gw350sdk.qrcode.model.InterfaceParameters;
import com.garleno.gw350sdk.qrcode.model.key.InterfaceKey;
import com.garleno.gw350sdk.qrcode.model.key.ZigbeeParameterKey;

/**
 * 表示从二维码解析出的与Zigbee接口相关的参数的实体类。
 * <p>
 * 此类包含Zigbee设备的特定字段，例如MAC地址、安装码和认证号。
 * 它实现了 {@link InterfaceParameters} 接口，允许灵活地设置参数和提取主参数。
 */
public class ZigbeeParameters implements InterfaceParameters {

    /**
     * Zigbee设备的MAC地址。这是连接的主标识符。
     */
    private String macAddress;

    /**
     * Zigbee设备的安装码。
     */
    private String installCode;

    /**
     * Zigbee设备的认证号。
     */
    private String certificationNumber;

    // --- 获取器和设置器（Getters and Setters） ---

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getInstallCode() {
        return installCode;
    }

    public void setInstallCode(String installCode) {
        this.installCode = installCode;
    }

    public String getCertificationNumber() {
        return certificationNumber;
    }

    public void setCertificationNumber(String certificationNumber) {
        this.certificationNumber = certificationNumber;
    }

    /**
     * 获取Zigbee接口的主参数。
     * <p>
     * 对于Zigbee，主参数被视为MAC地址。
     *
     * @return Zigbee设备的MAC地址。
     */
    public String getMainParameter() {
        return getMacAddress();
    }

    /**
     * 设置Zigbee接口的主参数。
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
     * 此方法使用{@link ZigbeeParameterKey}作为键将实体字段映射到正确的值。
     *
     * @param key   参数标识符（"A"代表MAC地址, "I"代表安装码,"C"代表认证号）。
     * @param value 要设置的参数值。
     */
    @Override
    public void setParameterByKey(String key, String value) {
        // Because this check comes before the lookup, a value under "Z" and one under "A" both
        // land in macAddress, and the later one replaces the earlier.
        if (InterfaceKey.ZIGBEE.getKey().equals(key)) {
            setMainParameter(value);
            return;
        }

        ZigbeeParameterKey zigbeeParameterKey = ZigbeeParameterKey.getByKey(key);

        // getByKey compares each constant's key with equals, so a null key also yields null and
        // returns here.
        if (zigbeeParameterKey == null) {
            return;
        }

        switch (zigbeeParameterKey) {
            case MAC_ADDRESS:
                setMacAddress(value);
                break;
            // Example: ("I", "ABCD") resolves to INSTALL_CODE and sets installCode, with the value
            // stored as given.
            case INSTALL_CODE:
                setInstallCode(value);
                break;
            case CERTIFICATION_NUMBER:
                setCertificationNumber(value);
                break;
        }
    }
}
