package com.garleno.gw350sdk.qrcode.model.entity;

import com.garleno.gw350sdk.qrcode.model.InterfaceParameters;

import java.util.HashMap;

/**
 * 表示从二维码解析出的特定/供应商自定义参数的映射类。
 * <p>
 * 此类本质上是一个{@link HashMap}，用于存储自定义键值对。
 * 它实现了 {@link InterfaceParameters} 接口，允许将键直接设置到 map 中。
 */
public class SpecificParameters extends HashMap<String, String> implements InterfaceParameters {

    /**
     * 将键值对设置到 map 中。
     * <p>
     * 这是将键放入 HashMap 的直接实现。
     *
     * @param key   参数的键。
     * @param value 要设置的参数值。
     */
    @Override
    public void setParameterByKey(String key, String value) {
        // Every key is kept as given. A repeated key replaces the earlier value, and HashMap also
        // accepts null keys and values.
        put(key, value);
    }

}
