package com.luck.picture.lib.entity;

/**
 * Stand-in for the picture selector's picked file. The stand-in neither cuts nor compresses, so
 * every path is the picked file's.
 */
public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }
}
