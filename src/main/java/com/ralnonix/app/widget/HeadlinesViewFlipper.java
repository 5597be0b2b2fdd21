/*
 * Vertical headline ticker: setHeadlines builds one text row per Banner, and the flipper swaps
 * rows every 3500 ms with marquee in and out animations. Tapping a row sends its Banner to the
 * listener, which may be set before or after the rows are built. The constructors run init once to
 * set the interval and the animations.
 */
package com.ralnonix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralnonix.app.R;
import com.ralnonix.app.bean.Banner;

import java.util.List;

public class HeadlinesViewFlipper extends ViewFlipper {

    private Context mContext;
    private boolean isSetAnimDuration = false;
    /**
     * The flip interval is in milliseconds and is applied once in init, so changing this field
     * later has no effect.
     */
    private int interval = 3500;
    private int animDuration = 500;

    private OnHeadlinesItemClickListener onHeadlinesItemClickListener;

    public HeadlinesViewFlipper(Context context) {
        this(context, null);
    }

    public HeadlinesViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * This runs from the two-argument constructor, which the one-argument constructor also
     * reaches, so every instance gets the same interval and animations.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);

        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration)
            anim.setDuration(animDuration);
        setInAnimation(anim);

        anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration)
            anim.setDuration(animDuration);
        setOutAnimation(anim);
    }

    public void setHeadlines(final List<Banner> headlines) {
        // A null or empty list returns early, leaving the current rows and flipping state as they
        // are.
        if (headlines == null || headlines.size() == 0)
            return;
        // Clearing first keeps repeated calls from stacking old rows under new ones.
        removeAllViews();
        for (int i = 0; i < headlines.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_headlines, null);
            TextView headlines_tv = findTextView(view,R.id.adapter_headlines_tv);
            headlines_tv.setText(headlines.get(i).getTitle());
            // The index is copied into a final local so the anonymous listener can capture it. The
            // listener field is read on each click, not when the row is built.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeadlinesItemClickListener != null)
                        onHeadlinesItemClickListener.onItemClick(headlines.get(finalI));
                }
            });
            addView(view);
        }
        // Flipping starts only after all rows are added. With one row the flipper has nothing to
        // switch to.
        startFlipping();
    }

    private TextView findTextView(View view,int resId){
        return view.findViewById(resId);
    }

    public void setOnHeadlinesItemClickListener(OnHeadlinesItemClickListener onHeadlinesItemClickListener) {
        this.onHeadlinesItemClickListener = onHeadlinesItemClickListener;
    }

    public interface OnHeadlinesItemClickListener {
        void onItemClick(Banner banner);
    }
}
