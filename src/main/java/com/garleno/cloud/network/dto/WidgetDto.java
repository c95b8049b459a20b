/*
 * Jackson-mapped widget: id, position, type, label, a reference string, a parameter, a
 * server-managed flag and a raw last-modified string. Unknown JSON properties are skipped.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WidgetDto {

    private String id;
    /**
     * Boxed, so a widget without an order stays null rather than 0.
     */
    private Integer order;
    private String type;
    private String label;
    /**
     * Plain string reference; this class does not say what kind of object it points to or check
     * it.
     */
    private String ref;
    private String parameter;
    /**
     * Maps the JSON name "isManagedByServer" onto this field; without it Jackson would derive
     * "managedByServer" from isManagedByServer and setManagedByServer, and the server's value
     * would be lost.
     */
    @JsonProperty("isManagedByServer")
    private boolean managedByServer;
    private String lastModifiedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public boolean isManagedByServer() {
        return managedByServer;
    }

    public void setManagedByServer(boolean managedByServer) {
        this.managedByServer = managedByServer;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

}
