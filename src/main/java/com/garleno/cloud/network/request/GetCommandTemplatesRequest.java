/*
 * Fetches all command templates from device_types/command_templates and returns them as a list,
 * empty when no array comes back.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.CommandTemplateDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetCommandTemplatesRequest extends BaseCloudRequest<List<CommandTemplateDto>> implements CacheKeyCreator {

    public GetCommandTemplatesRequest() {
        // Raw List.class is cast because a generic class literal cannot be written.
        super((Class<List<CommandTemplateDto>>) (Class) List.class, "device_types/command_templates");
    }

    @Override
    public List<CommandTemplateDto> loadDataFromNetwork() {
        CommandTemplateDto[] commandTemplateDto = getRestTemplate().getForObject(
                requestUrl,
                CommandTemplateDto[].class
        );
        return commandTemplateDto != null ? Arrays.asList(commandTemplateDto) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        // The key text is constant, so every instance maps to the single key "rule templates
        // list".
        return "rule templates list";
    }
}
