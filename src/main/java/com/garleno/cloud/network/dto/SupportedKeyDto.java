/*
 * Serializable, Jackson-mapped key entry with an id, a label and a comment.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SupportedKeyDto implements Serializable {

    /**
     * Boxed, so a missing id stays null instead of reading as 0.
     */
    private Integer id;
    private String label;
    /**
     * Separate free text next to label; either one may be null.
     */
    private String comment;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
