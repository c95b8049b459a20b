package com.garleno.gw350sdk.qrcode.model.key;

/**
 * 标识蓝牙接口参数的标识符键。
 * <p>
 * 此枚举将每个蓝牙相关参数与二维码字符串中使用的特定字符索引相关联。
 */
public enum BluetoothParameterKey {
    /**
     * 蓝牙设备的 MAC 地址。
     */
    MAC_ADDRESS("A"),
    /**
     * 用于蓝牙配对/安全的个人识别码 (PIN)。
     */
    PIN("P");

    /**
     * 标识参数的关联单字符索引。
     */
    private String key;

    BluetoothParameterKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * 根据其单字符索引查找 {@code BluetoothParameterKey}。
     *
     * @param key 参数的单字符索引。
     * @return 找到的 {@code BluetoothParameterKey}，如果没有匹配项，则返回 {@code null}。
     */
    public static BluetoothParameterKey getByKey(String key) {
        // The match is exact and case-sensitive, so "a" returns null. A null argument also returns
        // null, because equals is called on the constant's own key.
        for (BluetoothParameterKey bluetoothParameterKey : values()) {
            if (bluetoothParameterKey.key.equals(key)) {
                return bluetoothParameterKey;
            }
        }
        return null;
    }
}
