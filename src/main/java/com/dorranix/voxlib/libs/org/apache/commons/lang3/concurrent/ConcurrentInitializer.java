package com.dorranix.voxlib.libs.org.apache.commons.lang3.concurrent;

import org.apache.commons.lang3.concurrent.ConcurrentException;

/**
 * @param <T> the type of the object managed by this initializer class
 */
public interface ConcurrentInitializer<T> {

    /**
     * Returns the object managed by this {@code ConcurrentInitializer}. This method
     * may be invoked more than once; however, there is no guarantee that always
     * the same object is returned.
     *
     * @return the object managed by this object
     * @throws ConcurrentException if an error occurred during initialization of the object
     */
    T get() throws ConcurrentException;
}
