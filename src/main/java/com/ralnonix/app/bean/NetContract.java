/*
 * Holds one online-signing project: an id, a title, an images value, a content text, a url and a
 * time. time is kept as the String it arrived as and is never parsed, so any formatting is left to
 * the screen that shows it.
 */
package com.ralnonix.app.bean;

/**
 * 网签项目
 */
public class NetContract {
    private int pkid;
    private String title;
    private String images;
    private String content;
    private String url;
    private String time;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
