/*
 * Process-wide entry point for permission requests that hands each request to one ManifestManager.
 * getInstance creates the instance lazily with double-checked locking. Only the first caller's
 * context is used, so later contexts are ignored.
 */
package com.ralnonix.manifest;

import android.content.Context;

public class ManifestUtils {
    private static ManifestUtils mInstance;
    private ManifestManager mManifestManager;


    public static ManifestUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ManifestUtils.class) {
                if (mInstance == null) {
                    mInstance = new ManifestUtils(context);
                }
            }
        }
        return mInstance;
    }

    private ManifestUtils(Context context) {
        // Storing the application context keeps the long-lived singleton from holding on to an
        // Activity.
        mManifestManager = new ManifestManager(context.getApplicationContext());
    }


    /**
     * 请求权限
     */
    public void request(ManifestOptions manifestOptions,
                        ManifestListener manifestListener) {
        if (manifestOptions == null) {
            new NullPointerException("ManifestOptions is null...");
        }
        if (manifestListener == null) {
            new NullPointerException("ManifestListener is null...");
        }
        mManifestManager.request(manifestOptions, manifestListener);
    }

    /**
     * 获取管理者
     */
    ManifestManager getManifestManager() {
        return mManifestManager;
    }


}
