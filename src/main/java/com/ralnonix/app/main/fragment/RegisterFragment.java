/*
 * Hosts a two-page registration screen where a radio group and a swipeable pager show two
 * MemberRegisterFragment instances that differ only in their registerType argument. A half-width
 * indicator image slides under the selected tab. Tab taps move the pager, and page changes check
 * the matching radio button and move the indicator, so both controls stay in step in either
 * direction. Each child reports back through onResult, which on success opens MineActivity from
 * the host activity. init() needs the bound views, the arguments set by newInstance() and an
 * available context.
 */
package com.ralnonix.app.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonix.app.R;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.main.activity.HomePageActivity;
import com.ralnonix.app.main.activity.MineActivity;
import com.ralnonix.app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册fragment
 */
public class RegisterFragment extends MainBaseFragment implements MemberRegisterFragment.OnRegisterResultListener {
    /**
     * Pixel width of one tab, half the first value from ScreenUtil.getScreenWidthHeight. It is set
     * in init() and used for every indicator translation.
     */
    private int offsetWidth = 0;

    @BindView(R.id.title_public_back_iv)
    ImageView back_iv;
    @BindView(R.id.title_public_title_tv)
    TextView title_tv;
    @BindView(R.id.register_switch_rg)
    RadioGroup switch_rg;
    @BindView(R.id.register_member_rb)
    RadioButton member_rb;
    @BindView(R.id.register_service_rb)
    RadioButton service_rb;
    @BindView(R.id.register_indicator_iv)
    ImageView indicator_iv;
    @BindView(R.id.register_content_vp)
    ViewPager content_vp;

    /**
     * Built once in init(), with index 0 holding registerType 1 and index 1 holding registerType
     * 2. The adapter reads this list directly, so its order is the page order.
     */
    private List<MemberRegisterFragment> fragmentList;

    /**
     * Starts with empty arguments, so "source" takes its default of 1.
     */
    public static RegisterFragment newInstance() {

        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected void init() {
        back_iv.setVisibility(View.GONE);
        title_tv.setText("注册");

        // Maps the member tab to page 0 and the service tab to page 1; any other id is ignored.
        // When onPageSelected checks a button, this fires again and calls setCurrentItem with the
        // page already shown.
        switch_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.register_member_rb:
                        content_vp.setCurrentItem(0);
                        break;
                    case R.id.register_service_rb:
                        content_vp.setCurrentItem(1);
                        break;
                }
            }
        });

        fragmentList = new ArrayList<>();
        // Runs for i = 1 and 2, giving each child its registerType and the source value forwarded
        // from this fragment's arguments (1 when absent). getArguments() must be non-null, which
        // newInstance() ensures.
        for (int i = 1; i < 3; i++) {
            MemberRegisterFragment memberRegisterFragment = MemberRegisterFragment.newInstance();
            Bundle memberBundle = new Bundle();
            memberBundle.putInt("registerType", i);
            memberBundle.putInt("source", getArguments().getInt("source", 1));
            memberRegisterFragment.setArguments(memberBundle);
            // Registering this fragment as the listener is how a child's result reaches onResult.
            memberRegisterFragment.setOnRegisterResultListener(this);
            fragmentList.add(memberRegisterFragment);
        }
        ViewGroup.LayoutParams params = indicator_iv.getLayoutParams();
        // Example: if the first value is 1080, the indicator becomes 540 pixels wide and
        // offsetWidth is 540, so page 1 rests at translation 540.
        offsetWidth = params.width = ScreenUtil.getScreenWidthHeight(getContext())[0] / 2;
        indicator_iv.setLayoutParams(params);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        content_vp.setAdapter(new RegisterContentAdapter(getChildFragmentManager()));
        content_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //记录当前选中的位置
            private int pos = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag between the two pages, position stays 0 and positionOffset runs
                // between 0 and 1, so with offsetWidth 540 an offset of 0.5 puts the indicator at
                // 270. A zero offset is skipped, so the resting spot is set only by onPageSelected
                // and the state callback.
                if (positionOffset != 0) {
                    indicator_iv.setTranslationX(offsetWidth * positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Also records the page in pos for the scroll-state snap and checks the matching
                // tab. Any position other than 0 checks the service tab.
                indicator_iv.setTranslationX(offsetWidth * position);

                pos = position;
                if (position == 0) {
                    member_rb.setChecked(true);
                } else {
                    service_rb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling and idle both snap the indicator to the selected page so it never rests
                // mid-scroll.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    indicator_iv.setTranslationX(offsetWidth * pos);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    indicator_iv.setTranslationX(offsetWidth * pos);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onResult(int result) {
        // Only a result of 1 acts; any other value is ignored. The cast requires the host context
        // to be a HomePageActivity, otherwise it throws ClassCastException. The launched
        // activity's result returns to that activity under AppConfiguration.ENTER.
        if (result == 1) {
            Intent intent = new Intent(getContext(), MineActivity.class);
            ((HomePageActivity) getContext()).startActivityForResult(intent, AppConfiguration.ENTER);
        }
    }

    /**
     * Serves the prebuilt children instead of creating new ones, so the listener and arguments set
     * in init() stay on the fragments shown. Its count follows fragmentList, which init() fills
     * with two entries.
     */
    private class RegisterContentAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;

        public RegisterContentAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
