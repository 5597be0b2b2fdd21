/*
 * Wires the home page fragment to its inflated layout: nine views are found by id and stored in
 * its fields, and the city and area header layouts also route clicks to chooseCityArea through a
 * debouncing listener. unbind reverses this by nulling the fields and detaching both click
 * listeners, and it may run only once per binding.
 */
package com.ralnonix.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonix.app.R;
import com.ralnonix.app.widget.HeadlinesViewFlipper;
import com.ralnonix.app.widget.NoShadowScrollView;
import com.ralnonix.app.widget.WrapHeightGridView;
import com.ralnonix.banner.ConvenientBanner;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these two views.
     */
    private View cityLlView;
    private View areaLlView;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the error text names both; a
        // missing id fails the whole binding.
        view = Utils.findRequiredView(source, R.id.title_home_page_city_ll, "field 'city_ll' and method 'chooseCityArea'");
        target.city_ll = Utils.castView(view, R.id.title_home_page_city_ll, "field 'city_ll'", LinearLayout.class);
        cityLlView = view;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap starts the chooser only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCityArea(p0);
            }
        });
        target.city_tv = Utils.findRequiredViewAsType(source, R.id.title_home_page_city_tv, "field 'city_tv'", TextView.class);
        target.share_iv = Utils.findRequiredViewAsType(source, R.id.title_home_page_share_iv, "field 'share_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_home_page_area_ll, "field 'area_ll' and method 'chooseCityArea'");
        target.area_ll = Utils.castView(view, R.id.title_home_page_area_ll, "field 'area_ll'", LinearLayout.class);
        areaLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCityArea(p0);
            }
        });
        target.area_tv = Utils.findRequiredViewAsType(source, R.id.title_home_page_area_tv, "field 'area_tv'", TextView.class);
        target.parent_sv = Utils.findRequiredViewAsType(source, R.id.home_page_parent_sv, "field 'parent_sv'", NoShadowScrollView.class);
        target.banner_cb = Utils.findRequiredViewAsType(source, R.id.home_page_banner_cb, "field 'banner_cb'", ConvenientBanner.class);
        target.headlines_vf = Utils.findRequiredViewAsType(source, R.id.headlines_hf, "field 'headlines_vf'", HeadlinesViewFlipper.class);
        target.options_gv = Utils.findRequiredViewAsType(source, R.id.layout4_column__gv, "field 'options_gv'", WrapHeightGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        // After the first unbind the target is null, so a repeat call throws rather than touching
        // the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.city_ll = null;
        target.city_tv = null;
        target.share_iv = null;
        target.area_ll = null;
        target.area_tv = null;
        target.parent_sv = null;
        target.banner_cb = null;
        target.headlines_vf = null;
        target.options_gv = null;

        // Detaching the listeners drops the anonymous classes' hold on the fragment, which they
        // reach through the captured target.
        cityLlView.setOnClickListener(null);
        cityLlView = null;
        areaLlView.setOnClickListener(null);
        areaLlView = null;
    }
}
