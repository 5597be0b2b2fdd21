package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's share targets: WeChat's, the only ones the app offers.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
