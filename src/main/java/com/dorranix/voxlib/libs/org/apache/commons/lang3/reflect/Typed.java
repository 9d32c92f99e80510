package com.dorranix.voxlib.libs.org.apache.commons.lang3.reflect;

import java.lang.reflect.Type;

/**
 * Describes an object with a {@link Type} such as a field, method, constructor
 * parameter, bean, etc. Not every object has a type, or may return null, but if
 * it does, it restricts the set of classes of which the object is an instance
 * based on its type parameters.
 * 
 * @param <T> the type of this typed object
 */
public interface Typed<T> {
    /**
     * Get the Type.
     * @return Type.
     */
    Type getType();
}
