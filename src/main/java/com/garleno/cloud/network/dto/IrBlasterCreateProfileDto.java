/*
 * Request body for creating an IR blaster profile from a region, a device id, a name and,
 * optionally, a code number. Unknown properties are ignored when reading. When serialised, codeNum
 * is left out while it is 0.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrBlasterCreateProfileDto {
    private String name;
    private String region;
    /**
     * NON_DEFAULT on an int omits it when it is 0, so a profile built with the three-argument
     * constructor is sent without codeNum.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    private int codeNum;
    private int deviceId;

    public IrBlasterCreateProfileDto() {
    }

    /**
     * The typeId argument is stored in deviceId; there is no separate type field.
     */
    public IrBlasterCreateProfileDto(final String region, final int typeId, final String name) {
        this.name = name;
        this.region = region;
        this.deviceId = typeId;
    }

    /**
     * Delegates to the three-argument form, then sets codeNum; passing 0 behaves like not passing
     * it at all.
     */
    public IrBlasterCreateProfileDto(final String region, final int typeId, final int codeNum, final String name) {
        this(region, typeId, name);
        this.codeNum = codeNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(int codeNum) {
        this.codeNum = codeNum;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
