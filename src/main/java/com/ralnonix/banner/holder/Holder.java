/*
 * Banner page contract: createView builds the page view, and UpdateUI fills it for a position.
 */
package com.ralnonix.banner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
