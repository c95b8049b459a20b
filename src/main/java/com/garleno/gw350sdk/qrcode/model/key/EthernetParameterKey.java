package com.garleno.gw350sdk.qrcode.model.key;

/**
 * 标识以太网接口参数的标识符键。
 * <p>
 * 此枚举将每个以太网相关参数与二维码字符串中使用的特定字符索引相关联。
 */
public enum EthernetParameterKey {
    /**
     * 以太网接口的 MAC 地址。
     */
    MAC_ADDRESS("A");

    /**
     * 标识参数的关联单字符索引。
     */
    private String key;

    EthernetParameterKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * 根据其单字符索引查找 {@code EthernetParameterKey}。
     *
     * @param key 参数的单字符索引。
     * @return 找到的 {@code EthernetParameterKey}，如果没有匹配项，则返回 {@code null}。
     */
    public static EthernetParameterKey getByKey(String key) {
        // Only "A" is defined. The match is exact and case-sensitive, and a null or unknown key
        // returns null rather than throwing.
        for (EthernetParameterKey ethernetParameterKey : values()) {
            if (ethernetParameterKey.key.equals(key)) {
                return ethernetParameterKey;
            }
        }
        return null;
    }
}
