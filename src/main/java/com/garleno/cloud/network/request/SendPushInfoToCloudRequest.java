/*
 * Sends this device's push registration details to the cloud with a PUT. There is no body; five
 * values from the DTO go in the query string.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UpdatePushInfoDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class SendPushInfoToCloudRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final UpdatePushInfoDto pushInfoDto;

    public SendPushInfoToCloudRequest(UpdatePushInfoDto pushInfoDto) {
        super(Void.class, "push?mobileDeviceId={mobileDeviceId}&id={id}&name={name}&certificateType={certificateType}&appShortName={appShortName}");
        this.pushInfoDto = pushInfoDto;
    }

    @Override
    public Void loadDataFromNetwork() {
        // The five getters must stay in the same order as the placeholders: mobileDeviceId, id,
        // name, certificateType, appShortName. RestTemplate fills them by position and URI-encodes
        // each value.
        getRestTemplate().put(requestUrl,
                null,
                pushInfoDto.getMobileDeviceId(),
                pushInfoDto.getId(),
                pushInfoDto.getName(),
                pushInfoDto.getCertificateType(),
                pushInfoDto.getAppShortName());

        return null;
    }

    @Override
    public String createCacheKey() {
        // A random key per call, so each push-info update is keyed on its own.
        return UUID.randomUUID().toString();
    }
}
