/*
 * Camera details as a flat bean: display name, location and room ids, the camera's uid,
 * manufacturer, model, login and password, a gateway id and a redirect address. All fields are
 * strings with plain getters and setters and no checks, and Jackson skips unknown properties when
 * reading. Only the uid has a JSON name that differs from its field name.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateCameraDto {

    private String name;
    private String locationId;
    private String roomId;
    /**
     * The field annotation renames the whole property, so JSON reads and writes it as serialNumber
     * while Java code keeps getCameraUid and setCameraUid.
     */
    @JsonProperty("serialNumber")
    private String cameraUid;
    private String cameraManufacturer;
    private String cameraModel;
    /**
     * Login and password are plain string properties with getters, so Jackson includes them when
     * it writes this object.
     */
    private String cameraLogin;
    private String cameraPassword;
    private String gatewayId;
    private String redirectAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCameraUid() {
        return cameraUid;
    }

    public void setCameraUid(String uid) {
        this.cameraUid = uid;
    }

    public String getCameraManufacturer() {
        return cameraManufacturer;
    }

    public void setCameraManufacturer(String cameraManufacturer) {
        this.cameraManufacturer = cameraManufacturer;
    }

    public String getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public String getCameraLogin() {
        return cameraLogin;
    }

    public void setCameraLogin(String cameraLogin) {
        this.cameraLogin = cameraLogin;
    }

    public String getCameraPassword() {
        return cameraPassword;
    }

    public void setCameraPassword(String cameraPassword) {
        this.cameraPassword = cameraPassword;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getRedirectAddress() {
        return redirectAddress;
    }

    public void setRedirectAddress(String redirectAddress) {
        this.redirectAddress = redirectAddress;
    }
}
