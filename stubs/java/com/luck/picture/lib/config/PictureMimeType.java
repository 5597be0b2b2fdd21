package com.luck.picture.lib.config;

/**
 * Stand-in for the picture selector's media types.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
