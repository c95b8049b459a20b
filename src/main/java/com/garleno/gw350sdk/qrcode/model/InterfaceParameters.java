package com.garleno.gw350sdk.qrcode.model;

/**
 * 所有基于接口的参数实体类应实现的接口。
 * <p>
 * 该接口定义了将参数键（由 QR 码字符串中的索引标识）映射到特定实体对象字段的通用方法。
 */
public interface InterfaceParameters {
    /**
     * Entity implementations silently ignore keys they do not map, while SpecificParameters stores
     * every key it is given.
     */
    void setParameterByKey(String index, String value);
}
