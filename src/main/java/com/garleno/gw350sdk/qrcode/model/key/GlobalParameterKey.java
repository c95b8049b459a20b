package com.garleno.gw350sdk.qrcode.model.key;

/**
 * 标识二维码通用、全局参数的标识符键。
 * <p>
 * 此枚举将每个全局参数与二维码字符串中使用的特定字符索引相关联。
 */
public enum GlobalParameterKey {
    /**
     * 设备的 MAC 地址。
     */
    MAC_ADDRESS("A"),
    /**
     * 设备的全球贸易项目代码 (GTIN)。
     */
    GTIN("G"),
    /**
     * 设备的库存单位 (SKU)。
     */
    SKU("K"),
    /**
     * 产品的序列号。
     */
    SERIAL_NUMBER("S"),
    /**
     * 产品的型号。
     */
    MODEL_NUMBER("M"),
    /**
     * 产品的文本描述。
     */
    DESCRIPTION("D");


    /**
     * 标识参数的关联单字符索引。
     */
    private String key;

    GlobalParameterKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * 根据其单字符索引查找 {@code GlobalParameterKey}。
     *
     * @param key 参数的单字符索引。
     * @return 找到的 {@code GlobalParameterKey}，如果没有匹配项，则返回 {@code null}。
     */
    public static GlobalParameterKey getByKey(String key) {
        // The match is exact and case-sensitive, and null returns null. Letters are scoped to the
        // global section: "G" here means GTIN, though InterfaceKey uses "G" for the global section
        // itself.
        for (GlobalParameterKey globalParameterKey : values()) {
            if (globalParameterKey.key.equals(key)) {
                return globalParameterKey;
            }
        }
        return null;
    }
}
