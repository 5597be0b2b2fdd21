/*
 * Pushes a header view's content below the status bar by setting its top padding to the status bar
 * height.
 */
package com.ralnonix.app.util;

import android.content.Context;
import android.view.View;

public class ViewHeightHelper {

    //设置页面状态栏的高度
    public static void setViewHeight(Context context, View title_rl) {
        int statusBarHeight = ScreenUtil.getStatusHeight(context);
        // This replaces only the top padding and keeps the other three sides, so calling it again
        // does not add more height.
        title_rl.setPadding(title_rl.getPaddingLeft(), statusBarHeight, title_rl.getPaddingRight(), title_rl.getPaddingBottom());
    }

}
