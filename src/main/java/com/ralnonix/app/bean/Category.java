/*
 * Holds one rental or sale category as plain fields: an id, a title, an images value, a url and
 * the int isSpecial. There is no logic beyond the getters and setters, and no values are checked
 * or converted.
 */
package com.ralnonix.app.bean;

/**
 * 租售业务分类
 */
public class Category {
    private int pkid;
    private String title;
    private String images;
    private int isSpecial;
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

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
