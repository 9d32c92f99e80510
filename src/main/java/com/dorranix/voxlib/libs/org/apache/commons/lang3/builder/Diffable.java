package com.dorranix.voxlib.libs.org.apache.commons.lang3.builder;

import org.apache.commons.lang3.builder.DiffResult;

/**
 * An object that can be diffed against another object of the same type.
 * 
 * @param <T> the type of this diffable
 */
public interface Diffable<T> {

    /**
     * Computes the difference between this object and another.
     * @param right the other object to diff against
     * @return Returns the difference between the two objects
     */
    DiffResult diff(T right);

}
