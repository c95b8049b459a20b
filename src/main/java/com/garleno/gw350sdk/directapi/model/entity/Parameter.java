/*
 * A name–value pair whose value is a String; getStringValue returns the inherited value unchanged.
 */
package com.garleno.gw350sdk.directapi.model.entity;

public class Parameter extends GenericParameter<String> {

    public Parameter(String name, String value) {
        super(name, value);
    }

    public String getStringValue() {
        return super.getValue();
    }

}
