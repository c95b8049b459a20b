package com.garleno.gw350sdk.directapi.model.entity;

/**
 * A named command parameter. The value is typed, so a value can also be a list of parameters,
 * which Gson writes as a nested array.
 */
public class GenericParameter<T> {

    private String name;
    private T value;

    public GenericParameter(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

}
