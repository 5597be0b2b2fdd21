/*
 * Shows a short toast using App.instance, so callers need no Context of their own.
 */
package com.ralnonix.app.util;

import android.widget.Toast;

import com.ralnonix.app.App;

/**
 * <p> 作用:Toast工具类
 */

public final class ToastUtil {

    public static void showToast(String string){
        Toast.makeText(App.instance,string,Toast.LENGTH_SHORT).show();
    }

}
