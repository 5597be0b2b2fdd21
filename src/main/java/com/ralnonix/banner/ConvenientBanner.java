/*
 * Shows data items as swipeable pages over a row of indicator dots, each page built by a fresh
 * Holder from the creator given to setPages. Every page change, swiped or made by the turning
 * task, reaches showIndicator through the page-change listener. setPages must come before
 * setPageIndicator, because dots are made for the list held at that moment. Auto-turning is a
 * self-reposting Runnable on the view's own message queue.
 */
package com.ralnonix.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnonix.banner.holder.CBViewHolderCreator;
import com.ralnonix.banner.holder.Holder;
import com.ralnonix.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of the pages a CBViewHolderCreator makes, with one indicator dot a page.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private ViewPager viewPager;
    private LinearLayout indicator_ll;
    /**
     * Starts empty, so the count, the dot loop and the turning task see zero pages before
     * setPages.
     */
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> holderCreator;
    private int[] pageIndicatorId;
    private OnItemClickListener onItemClickListener;
    private long turningTime;

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 0) {
                // Wraps from the last page to the first: with 3 pages, item 2 goes to (2 + 1) % 3
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
            }
            // Reposts itself every time, so turning goes on until stopTurning removes it.
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager);
        indicator_ll = new LinearLayout(context);
        addView(indicator_ll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        // The list is kept as passed, and a new adapter makes the pager rebuild its pages from it.
        this.datas = datas;
        viewPager.setAdapter(new BannerAdapter());
        return this;
    }

    /**
     * @param pageIndicatorId the unselected and the selected dot
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        this.pageIndicatorId = pageIndicatorId;
        indicator_ll.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 5, 5, 5);
            indicator_ll.addView(dot);
        }
        // Colours the dots for the page already showing, since no page change event comes for it.
        showIndicator(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicator_ll.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator_ll.requestLayout();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Moves to the next page every turningTime ms.
     */
    public void startTurning(long turningTime) {
        // Removing any earlier post first keeps repeated calls from running two turning tasks at
        // once.
        stopTurning();
        this.turningTime = turningTime;
        postDelayed(turningTask, turningTime);
    }

    public void stopTurning() {
        removeCallbacks(turningTask);
    }

    private void showIndicator(int position) {
        // Loops over the dots only, so before setPageIndicator adds any, this does nothing and the
        // unset drawable array is never read. Index 1 marks the dot at position, and index 0 marks
        // the rest.
        for (int i = 0; i < indicator_ll.getChildCount(); i++) {
            ((ImageView) indicator_ll.getChildAt(i)).setImageResource(pageIndicatorId[i == position ? 1 : 0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so identity is the
            // test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, datas.get(position));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener is read at click time, so one set after the pages were
                        // built still hears clicks; the position is the one captured when the page
                        // was made.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
