package com.garleno.gw350sdk.qrcode.model.key;

/**
 * 标识 Thread 接口参数的标识符键。
 * <p>
 * 此枚举将每个 Thread 相关参数与二维码字符串中使用的特定单字符索引相关联。
 */
public enum ThreadParameterKey {
    /**
     * Thread 设备的 MAC 地址。
     */
    MAC_ADDRESS("A"),
    /**
     * 加入 Thread 网络所需的密码或通行证码。
     */
    PASSCODE("P");

    /**
     * 标识参数的关联单字符索引。
     */
    private String key;

    ThreadParameterKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * 根据其单字符索引查找 {@code ThreadParameterKey}。
     *
     * @param key 参数的单字符索引。
     * @return 找到的 {@code ThreadParameterKey}，如果没有匹配项，则返回 {@code null}。
     */
    public static ThreadParameterKey getByKey(String key) {
        // The match is exact and case-sensitive, so lowercase letters are not found. A null or
        // unrecognised key returns null, and callers treat that as a key to ignore.
        for (ThreadParameterKey threadParameterKey : values()) {
            if (threadParameterKey.key.equals(key)) {
                return threadParameterKey;
            }
        }
        return null;
    }
}
