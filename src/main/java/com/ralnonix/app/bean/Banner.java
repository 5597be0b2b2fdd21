/*
 * Holds one carousel or notice entry as plain fields with accessors; LocalImageHolderView loads
 * its images value as the picture.
 */
package com.ralnonix.app.bean;

/**
 * 首页轮播图、公告
 */
public class Banner {
    private int pkid;
    private String title;
    private String images;
    private String url;

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
