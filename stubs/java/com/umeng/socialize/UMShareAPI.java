package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the share SDK's entry point (the SDK is not served here): tells whether WeChat is
 * installed.
 */
public class UMShareAPI {
    static final String WEIXIN_PACKAGE = "com.tencent.mm";

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /**
     * Every SHARE_MEDIA here is one of WeChat's, so this asks for WeChat's package.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            activity.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
