package com.garleno.gw350sdk.qrcode.model.key;

/**
 * 标识 Zigbee 接口参数的标识符键。
 * <p>
 * 此枚举将每个 Zigbee 相关参数与二维码字符串中使用的特定单字符索引相关联。
 */
public enum ZigbeeParameterKey {
    /**
     * Zigbee 设备的 MAC 地址。
     */
    MAC_ADDRESS("A"),
    /**
     * Zigbee 设备的安装码。
     */
    INSTALL_CODE("I"),
    /**
     * Zigbee 认证编号。
     */
    CERTIFICATION_NUMBER("C");

    /**
     * 标识参数的关联单字符索引。
     */
    private String key;

    ZigbeeParameterKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * 根据其单字符索引查找 {@code ZigbeeParameterKey}。
     *
     * @param key 参数的单字符索引。
     * @return 找到的 {@code ZigbeeParameterKey}，如果没有匹配项，则返回 {@code null}。
     */
    public static ZigbeeParameterKey getByKey(String key) {
        // The match is exact and case-sensitive, and a null or unknown key returns null. Constants
        // are scanned in declaration order, so each letter must stay unique within this enum.
        for (ZigbeeParameterKey zigbeeParameterKey : values()) {
            if (zigbeeParameterKey.key.equals(key)) {
                return zigbeeParameterKey;
            }
        }
        return null;
    }
}
