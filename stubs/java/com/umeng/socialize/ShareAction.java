package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the share SDK's share action: hands the web page's URL to WeChat with ACTION_SEND
 * and reports onStart, then onResult, or onError when nothing takes it.
 */
public class ShareAction {
    private Activity activity;
    private SHARE_MEDIA[] displayList;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        SHARE_MEDIA media = displayList[0];
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(UMShareAPI.WEIXIN_PACKAGE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, web.getUrl());
        listener.onStart(media);
        try {
            activity.startActivity(intent);
            // Reported as soon as WeChat's screen opens, unlike the share SDK, which reports
            // success only after the share ends; this stub never calls onCancel.
            listener.onResult(media);
        } catch (ActivityNotFoundException e) {
            listener.onError(media, e);
        }
    }
}
