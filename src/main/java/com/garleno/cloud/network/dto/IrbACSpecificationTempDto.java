/*
 * Temperature limits for one AC mode. mode is an IrbModes value, and min and max are boxed, so
 * either can be null.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garleno.cloud.db.entity.IrbModes;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrbACSpecificationTempDto implements Serializable {

    private IrbModes mode;
    /**
     * Nothing here checks max against min; both are stored exactly as given.
     */
    private Integer max;
    private Integer min;

    public IrbModes getMode() {
        return mode;
    }

    public void setMode(IrbModes mode) {
        this.mode = mode;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

}
