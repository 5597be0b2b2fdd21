/*
 * A ScrollView, built only through the attribute-set constructor, that switches over-scrolling off
 * as soon as it is created.
 */
package com.ralnonix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView without the over-scroll glow.
 */
public class NoShadowScrollView extends ScrollView {

    public NoShadowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
