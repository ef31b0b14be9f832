/*
 * Generic callback that hands a result object and an exception to one method.
 */
package com.torlevo.torlevo.common;

public interface ApplicationCallback<T> {

    void done(T object, Exception exception);
}
