/*
 * Wraps a single privacy policy version number, with equality by that number.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdatePrivacyPolicyVersionDto {

    private int privacyPolicyVersion;

    /**
     * The only constructor takes the version, so there is no no-argument constructor.
     */
    public UpdatePrivacyPolicyVersionDto(int version) {
        this.privacyPolicyVersion = version;
    }

    public int getPrivacyPolicyVersion() {
        return privacyPolicyVersion;
    }

    public void setPrivacyPolicyVersion(int privacyPolicyVersion) {
        this.privacyPolicyVersion = privacyPolicyVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) return false;

        UpdatePrivacyPolicyVersionDto that = (UpdatePrivacyPolicyVersionDto) o;

        return privacyPolicyVersion == that.privacyPolicyVersion;

    }

    @Override
    public int hashCode() {
        // Returning the version itself keeps hashCode consistent with equals; version 3 hashes to
        // 3.
        return privacyPolicyVersion;
    }
}
