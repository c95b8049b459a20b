/*
 * Jackson-mapped description of what an air conditioner supports: lists of fan settings, modes and
 * temperature entries. Unknown properties are ignored, and each list is null when absent from the
 * JSON.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.db.entity.IrbFans;
import com.garleno.cloud.db.entity.IrbModes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrbACSpecificationDto {

    /**
     * Each element must map onto an IrbFans constant when read.
     */
    private List<IrbFans> fans;
    private List<IrbModes> modes;
    private List<IrbACSpecificationTempDto> temps;

    public List<IrbFans> getFans() {
        return fans;
    }

    public void setFans(List<IrbFans> fans) {
        this.fans = fans;
    }

    public List<IrbModes> getModes() {
        return modes;
    }

    public void setModes(List<IrbModes> modes) {
        this.modes = modes;
    }

    public List<IrbACSpecificationTempDto> getTemps() {
        return temps;
    }

    public void setTemps(List<IrbACSpecificationTempDto> temps) {
        this.temps = temps;
    }
}
