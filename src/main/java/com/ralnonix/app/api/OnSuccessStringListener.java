/*
 * Receives a successful result as a plain string.
 */
package com.ralnonix.app.api;

public interface OnSuccessStringListener {
    void onSuccess(String dataStr);
}
