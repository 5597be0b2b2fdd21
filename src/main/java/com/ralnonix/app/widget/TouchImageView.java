/*
 * Pinch zoom for an ImageView. A ScaleGestureDetector is fed every touch event and multiplies the
 * stored scale by each gesture step. The result goes to the whole view's scaleX and scaleY, so the
 * view grows, not just its drawable.
 */
package com.ralnonix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView zoomed by pinching, between its fitted size and four times that.
 */
public class TouchImageView extends ImageView {
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1..4: at 3.5 a factor of 1.5 gives 4, and at 1.2 a factor of 0.5
                // gives 1.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress the event is consumed; otherwise ordinary ImageView
        // handling, such as clicks, gets it.
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
