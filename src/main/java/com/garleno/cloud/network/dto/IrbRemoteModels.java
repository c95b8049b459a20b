/*
 * Pairs a device model number and a remote model number with a code number; the class is
 * Serializable.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrbRemoteModels implements Serializable {

    private String devModelNum;
    private String remoteModelNum;
    /**
     * Primitive int, so it reads as 0 when the JSON leaves it out, unlike the boxed codeNum in
     * IrBlasterProfileDto.
     */
    private int codeNum;

    public String getDevModelNum() {
        return devModelNum;
    }

    public void setDevModelNum(String devModelNum) {
        this.devModelNum = devModelNum;
    }

    public String getRemoteModelNum() {
        return remoteModelNum;
    }

    public void setRemoteModelNum(String remoteModelNum) {
        this.remoteModelNum = remoteModelNum;
    }

    public int getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(int codeNum) {
        this.codeNum = codeNum;
    }

}
