/*
 * Receives a failure as a code string and a message.
 */
package com.ralnonix.app.api;

public interface OnErrorListener {
    void onError(String code, String errorMsg);
}
