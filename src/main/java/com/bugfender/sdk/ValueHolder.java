package com.bugfender.sdk;

/**
 * Holds a value related with a key. By default, instances can hold just an int.
 */
public class ValueHolder {

    public static final String ID = "id";

    /**
     * Public and mutable; getValue returns whatever was last assigned.
     */
    public int value;

    public int getValue() {
        return value;
    }

    public ValueHolder(int value) {
        this.value = value;
    }

}
