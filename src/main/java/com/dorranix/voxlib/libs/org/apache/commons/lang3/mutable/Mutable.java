package com.dorranix.voxlib.libs.org.apache.commons.lang3.mutable;

/**
 * @param <T> the type to set and get
 */
public interface Mutable<T> {
    /**
     * Gets the value.
     * @return the value.
     */
    T getValue();

    /**
     * Sets the value.
     * @param value  the value to set.
     */
    void setValue(T value);
}
