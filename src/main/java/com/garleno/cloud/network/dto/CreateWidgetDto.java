/*
 * Widget placement sent to the server: its position, label, type and a ref with an optional
 * parameter. Every field is a String except the boxed order.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateWidgetDto {

    /**
     * Boxed, so an order that was never set is null rather than 0.
     */
    private Integer order;
    private String label;
    private String type;
    private String ref;
    private String parameter;

    public CreateWidgetDto() {
    }

    /**
     * Stores the arguments in the order given without any checks. label, type, ref and parameter
     * are all Strings, so mixing them up still compiles.
     */
    public CreateWidgetDto(Integer order, String label, String type, String ref, String parameter) {
        this.order = order;
        this.label = label;
        this.type = type;
        this.ref = ref;
        this.parameter = parameter;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

}
