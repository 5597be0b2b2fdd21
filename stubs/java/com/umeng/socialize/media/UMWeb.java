package com.umeng.socialize.media;

/**
 * Stand-in for the share SDK's web page to share.
 */
public class UMWeb {
    private String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
