package com.garleno.gw350sdk.qrcode.model.key;

/**
 * 标识二维码中主要接口部分的枚举。
 * <p>
 * 此枚举将每个接口类型与二维码字符串中使用的特定字符索引相关联，
 * 它充当指示参数属于哪个接口的顶级标识符。
 */
public enum InterfaceKey {

    /**
     * Zigbee 接口。
     */
    ZIGBEE("Z"),
    /**
     * Thread 接口。
     */
    THREAD("T"),
    /**
     * Wi-Fi 接口。
     */
    WIFI("W"),
    /**
     * 以太网接口。
     */
    ETHERNET("E"),
    /**
     * 蓝牙接口。
     */
    BLUETOOTH("B"),
    /**
     * 全局参数。
     */
    GLOBAL("G"),

    /**
     * 供应商特定或杂项块
     */
    SPECIFIC("M");

    /**
     * 标识接口类型的关联单字符索引。
     */
    private String key;

    InterfaceKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * 根据其单字符索引查找 InterfaceKey。
     *
     * @param key 接口的单字符索引。
     * @return 找到的 {@code InterfaceKey}，如果没有匹配项，则返回 {@code null}。
     */
    public static InterfaceKey getByKey(String key) {
        // The match is exact and case-sensitive, and null or unknown letters return null. "M"
        // selects the specific section, which is unrelated to GlobalParameterKey's "M" for model
        // number.
        for (InterfaceKey interfaceKey : values()) {
            if (interfaceKey.key.equals(key)) {
                return interfaceKey;
            }
        }
        return null;
    }
}
