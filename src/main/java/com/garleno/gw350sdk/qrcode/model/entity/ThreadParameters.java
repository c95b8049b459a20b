package com.garleno.gw350sdk.qrcode.model.entity;

import com.garleno.gw350sdk.qrcode.model.InterfaceParameters;
import com.garleno.gw350sdk.qrcode.model.key.InterfaceKey;
import com.garleno.gw350sdk.qrcode.model.key.ThreadParameterKey;

/**
 * 表示从二维码解析出的与 Thread 接口相关的参数的实体类。
 * <p>
 * 此类包含 Thread 网络连接的特定字段，例如 MAC 地址和 Passcode。
 * 它实现了 {@link InterfaceParameters} 接口，允许灵活地设置参数和提取主参数。
 */
public class ThreadParameters implements InterfaceParameters {

    /**
     * Thread设备的MAC地址。这是连接的主标识符。
     */
    private String macAddress;

    /**
     * Thread负载被加入网络所需的Passcode。
     */
    private String passcode;

    // --- 获取器和设置器（Getters and Setters） ---

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    /**
     * 获取Thread接口的主参数。
     * <p>
     * 对于Thread，主参数被视为MAC地址。
     *
     * @return Thread设备的MAC地址。
     */
    public String getMainParameter() {
        return getMacAddress();
    }

    /**
     * 设置Thread接口的主参数。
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
     * 此方法使用 {@link ThreadParameterKey} 作为键将实体字段映射到正确的值。
     *
     * @param key   参数标识符（“A”代表MAC地址，“P”代表Passcode）。
     * @param value 要设置的参数值。
     */
    @Override
    public void setParameterByKey(String key, String value) {
        // The Thread interface letter "T" is checked before the parameter lookup and also sets the
        // MAC address. "T" is not a ThreadParameterKey, so the two paths do not overlap.
        if (InterfaceKey.THREAD.getKey().equals(key)) {
            setMainParameter(value);
            return;
        }

        ThreadParameterKey threadParameterKey = ThreadParameterKey.getByKey(key);

        // Null or unrecognised keys are ignored, and all fields keep their previous values.
        if (threadParameterKey == null) {
            return;
        }

        // Key "P" fills the passcode. Repeated keys overwrite the earlier value, so the last one
        // wins. A null value clears the field.
        switch (threadParameterKey) {
            case MAC_ADDRESS:
                setMacAddress(value);
                break;
            case PASSCODE:
                setPasscode(value);
                break;
        }
    }
}
