package com.ralnonix.app;

import android.app.Application;

import com.umeng.socialize.UMShareAPI;

/**
 * The application: holds itself for ToastUtil and the share API for BaseFragment.share.
 */
public class App extends Application {
    public static App instance;
    public static UMShareAPI mShareApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mShareApi = UMShareAPI.get(this);
    }
}
