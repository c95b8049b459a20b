/*
 * Collects the MAC address and PIN of a Bluetooth section. setParameterByKey takes one key/value
 * pair per call and sends it either to the MAC through setMainParameter or to a field picked by
 * BluetoothParameterKey. Fields stay null until a matching key arrives.
 */
package com.garleno.gw350sdk.qrcode.model.entity;

import com.garleno.gw350sdk.qrcode.model.InterfaceParameters;
import com.garleno.gw350sdk.qrcode.model.key.BluetoothParameterKey;
import com.garleno.gw350sdk.qrcode.model.key.InterfaceKey;

/**
 * 表示从二维码解析出的与蓝牙接口相关的参数的实体类。
 * <p>
 * 此类包含蓝牙连接所需的特定字段，例如MAC地址和PIN码。
 * 它实现了{@link InterfaceParameters}接口，允许灵活地设置参数和提取主参数。
 */
public class BluetoothParameters implements InterfaceParameters {

    /**
     * 蓝牙设备的MAC地址。这是连接的主标识符。
     */
    private String macAddress;

    /**
     * 用于安全蓝牙配对的PIN码。
     */
    private String pin;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * 获取蓝牙接口的主参数。
     * <p>
     * 对于蓝牙，主参数被视为MAC地址。
     *
     * @return 蓝牙设备的MAC地址。
     */
    public String getMainParameter() {
        return getMacAddress();
    }

    /**
     * 设置蓝牙接口的主参数。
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
     * 此方法使用{@link BluetoothParameterKey}作为键将实体字段映射到正确的值。
     *
     * @param key   参数标识符（“A”代表MAC地址，“P”代表PIN）。
     * @param value 要设置的参数值。
     */
    @Override
    public void setParameterByKey(String key, String value) {
        // The section letter (BLUETOOTH's key) is tested before the parameter lookup, and it also
        // writes the MAC, so when both it and "A" are present the later call wins.
        if (InterfaceKey.BLUETOOTH.getKey().equals(key)) {
            setMainParameter(value);
            return;
        }

        BluetoothParameterKey bluetoothParameterKey = BluetoothParameterKey.getByKey(key);

        // Unknown or null keys change nothing, because getByKey returns null for them.
        if (bluetoothParameterKey == null) {
            return;
        }

        switch (bluetoothParameterKey) {
            case MAC_ADDRESS:
                setMacAddress(value);
                break;
            // Example: ("P", "1234") fails the section test, resolves to PIN, and sets pin to
            // "1234".
            case PIN:
                setPin(value);
                break;
        }
    }
}
