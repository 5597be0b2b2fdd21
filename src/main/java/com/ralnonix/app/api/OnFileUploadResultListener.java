/*
 * Reports upload progress counts and speed, then the final response text.
 */
package com.ralnonix.app.api;

public interface OnFileUploadResultListener {
    void onProgressChange(long uploaded, long total, float speed);

    void onSuccess(String response);
}
