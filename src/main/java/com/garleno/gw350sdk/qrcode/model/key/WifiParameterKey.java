package com.garleno.gw350sdk.qrcode.model.key;

/**
 * 标识 Wi-Fi 接口参数的标识符键。
 * <p>
 * 此枚举将每个 Wi-Fi 相关参数与二维码字符串中使用的特定字符索引相关联。
 * 这些密钥用于将原始二维码数据映射到相应的 WifiParameters 实体。
 */
public enum WifiParameterKey {
    /**
     * Wi-Fi 设备的 MAC 地址。
     */
    MAC_ADDRESS("A"),
    /**
     * 要连接的 Wi-Fi 网络的服务集标识符 (SSID)。
     */
    WIFI_SSID("S"),
    /**
     * Wi-Fi 网络的密码或密钥。
     */
    PASSWORD("P");

    /**
     * 标识参数的关联单字符索引。
     */
    private String key;

    WifiParameterKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * 根据其单字符索引查找 {@code WifiParameterKey}。
     *
     * @param key 参数的单字符索引。
     * @return 找到的 {@code WifiParameterKey}，如果没有匹配项，则返回 {@code null}。
     */
    public static WifiParameterKey getByKey(String key) {
        // The match is exact and case-sensitive. A null or unknown key returns null. "S" here is
        // the SSID, not the serial number that GlobalParameterKey assigns to the same letter.
        for (WifiParameterKey wifiParameterKey : values()) {
            if (wifiParameterKey.key.equals(key)) {
                return wifiParameterKey;
            }
        }
        return null;
    }
}
