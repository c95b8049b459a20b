/*
 * Fetches the status of a previously sent command by its id with a GET and returns it as a
 * CommandStatusResponseDto.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CheckCommandStatusRequest extends BaseCloudRequest<CommandStatusResponseDto> implements CacheKeyCreator {

    private final String commandId;

    public CheckCommandStatusRequest(@NonNull String commandId) {
        super(CommandStatusResponseDto.class, "gateway_interaction/check_command_status/{commandId}");
        this.commandId = commandId;
    }

    @Nullable
    @Override
    public CommandStatusResponseDto loadDataFromNetwork() {
        // The command id is the only URL variable, and it fills {commandId}.
        return getRestTemplate().getForObject(requestUrl, CommandStatusResponseDto.class, commandId);
    }

    @Override
    public String createCacheKey() {
        // The key includes the command id, so polling different commands uses different keys. The
        // spaces and the dot are part of the string as written.
        return " check command status  ." + commandId ;
    }
}
