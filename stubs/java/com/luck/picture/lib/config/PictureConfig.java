package com.luck.picture.lib.config;

/**
 * Stand-in for the picture selector's selection modes.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
