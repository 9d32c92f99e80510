package com.dorranix.voxlib.libs.org.apache.commons.lang3.builder;

/**
 * Single-method contract that returns the built object of type T.
 */
public interface Builder<T> {
    /**
     * Return the object built by this builder.
     * @return The object built by this builder.
     */
    T build();
}
