/*
 * Receives a successful result as a list of type T.
 */
package com.ralnonix.app.api;

import java.util.List;

public interface OnSuccessListListener<T> {
    void onSuccess(List<T> dataList);
}
