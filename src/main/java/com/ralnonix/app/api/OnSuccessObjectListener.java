/*
 * Receives a successful result as a single object of type T.
 */
package com.ralnonix.app.api;

public interface OnSuccessObjectListener<T> {
    void onSuccess(T data);
}
