package com.ralnonix.manifest;

import android.content.Context;

public class ManifestUtils {
    private static ManifestUtils mInstance;
    private ManifestManager mManifestManager;


    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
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
        // Holds the application context so the singleton never keeps an Activity alive.
        mManifestManager = new ManifestManager(context.getApplicationContext());
    }


    /**
     * 请求权限
     */
    public void request(ManifestOptions acpOptions,
                        ManifestListener acpListener) {
        if (acpOptions == null) {
            new NullPointerException("ManifestOptions is null...");
        }
        if (acpListener == null) {
            new NullPointerException("ManifestListener is null...");
        }
        mManifestManager.request(acpOptions, acpListener);
    }

    /**
     * 获取管理者
     */
    ManifestManager getAcpManager() {
        return mManifestManager;
    }


}
