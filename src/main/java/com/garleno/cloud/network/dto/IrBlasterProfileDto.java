/*
 * Profile of an IR blaster remote: id, name and region, code number and device id, type, the
 * current AC settings as strings, an AC specification and the supported keys. Jackson fills it
 * through the setters and ignores unknown properties. Because the class is Serializable, the
 * nested specification and key objects must also be Serializable for Java serialization to
 * succeed.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrBlasterProfileDto implements Serializable {

    private String id;
    private String name;
    private String region;
    /**
     * Boxed, unlike the int codeNum in IrbRemoteModels, so it can be null.
     */
    private Integer codeNum;
    /**
     * An Integer here, while the deviceId in HistoryEntryWithDeviceIdDto is a String.
     */
    private Integer deviceId;
    private String type;
    /**
     * The five ac fields hold strings exactly as received, with no range or value checks.
     */
    private String acFan;
    private String acMode;
    private String acPower;
    private String acSwing;
    private String acTemp;
    private IrbACSpecificationDto acSpec;
    /**
     * Starts as an empty ArrayList, so getSupportedKeys is non-null on a new object. A JSON null
     * or setSupportedKeys(null) can still make it null.
     */
    private List<SupportedKeyDto> supportedKeys = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Integer getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(Integer codeNum) {
        this.codeNum = codeNum;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAcFan() {
        return acFan;
    }

    public void setAcFan(String acFan) {
        this.acFan = acFan;
    }

    public String getAcMode() {
        return acMode;
    }

    public void setAcMode(String acMode) {
        this.acMode = acMode;
    }

    public String getAcPower() {
        return acPower;
    }

    public void setAcPower(String acPower) {
        this.acPower = acPower;
    }

    public String getAcSwing() {
        return acSwing;
    }

    public void setAcSwing(String acSwing) {
        this.acSwing = acSwing;
    }

    public String getAcTemp() {
        return acTemp;
    }

    public void setAcTemp(String acTemp) {
        this.acTemp = acTemp;
    }

    public IrbACSpecificationDto getAcSpec() {
        return acSpec;
    }

    public void setAcSpec(IrbACSpecificationDto acSpec) {
        this.acSpec = acSpec;
    }

    public List<SupportedKeyDto> getSupportedKeys() {
        return supportedKeys;
    }

    public void setSupportedKeys(List<SupportedKeyDto> supportedKeys) {
        this.supportedKeys = supportedKeys;
    }

}
