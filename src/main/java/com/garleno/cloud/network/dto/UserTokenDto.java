/*
 * Jackson-mapped session entry: id, platform, OS and app versions, a flag that marks the session
 * making the request, and a raw creation time string.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One login session (token) of the user, as listed by GET users/tokens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTokenDto {

    private String id;
    private String platform;
    private String osVersion;
    private String appVersion;
    /**
     * Primitive, so it reads as false when absent; Jackson maps it through isCurrentSession and
     * setCurrentSession under the name "currentSession".
     */
    private boolean currentSession;
    /**
     * Kept as the raw string; nothing here parses it.
     */
    private String creationTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isCurrentSession() {
        return currentSession;
    }

    public void setCurrentSession(boolean currentSession) {
        this.currentSession = currentSession;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

}
