/*
 * Base fragment that inflates its layout once, binds it with ButterKnife, wires an optional share
 * icon and exposes hooks for subclasses. onCreateView keeps the inflated root in mainView, so any
 * later call reuses that same view and does not inflate again; init runs only on the first
 * inflation. share opens a share panel for a URL read from shared preferences and passes each
 * outcome to shareResult. Back presses reach subclasses through onBackClick, which delegates to
 * onBackPressed.
 */
package com.ralnonix.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnonix.app.App;
import com.ralnonix.app.R;
import com.ralnonix.app.main.fragment.HomePageFragment;
import com.ralnonix.app.util.FragmentUtils;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.util.ToastUtil;
import com.ralnonix.app.util.ViewHeightHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public abstract class BaseFragment extends Fragment implements FragmentUtils.OnBackClickListener {
    /**
     * Inflated root, cached across onCreateView calls; it is null only before the first call.
     */
    protected View mainView;
    /**
     * Created with the first inflation and released in onDestroy, matching mainView, which is kept
     * between view creations.
     */
    protected Unbinder unbinder;
    protected View share_iv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and runs init; later calls return the cached view.
        if (mainView == null) {
            mainView = getLayout(inflater, container);
            // Binds the annotated fields of whatever getFragment returns, so that object must be
            // the one that declares the bindings.
            unbinder = ButterKnife.bind(getFragment(), mainView);
            // Height adjustment applies only when the root is a LinearLayout, and then only to its
            // first child.
            if (isNeedPadding()) {
                if (mainView instanceof LinearLayout) {
                    ViewHeightHelper.setViewHeight(getContext(), ((LinearLayout) mainView).getChildAt(0));
                }
            }
            // The home page layout uses a different share icon id; if the id is absent, share_iv
            // stays null and no listener is attached.
            if (this instanceof HomePageFragment) {
                share_iv = ButterKnife.findById(mainView, R.id.title_home_page_share_iv);
            } else {
                share_iv = ButterKnife.findById(mainView, R.id.title_public_share_iv);
            }
            if (share_iv != null) {
                share_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon triggers the host activity's share, and the context is cast, so
                        // the host must be a BaseActivity.
                        BaseActivity baseActivity = (BaseActivity) getContext();
                        baseActivity.share();
                    }
                });
            }
            // Subclass setup runs after binding, so bound views are already assigned.
            init();
        } else {
            // On reuse the cached view may still be attached to its previous container; Android
            // refuses to add a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                parent.removeView(mainView);
            }
        }
        return mainView;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 分享
     */
    public void share() {
        // Stops with a toast when the WEIXIN app is missing, since every display target below is a
        // WEIXIN channel.
        if (!App.mShareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showToast(getResources().getString(R.string.not_install_wx));
            return;
        }
        // Falls back to "#" when no shareUrl has been stored.
        UMWeb web = new UMWeb(SharedPrefsUtil.getStringValue(getContext(),"shareUrl","#"));
        // The listener ignores onStart and maps result, error and cancel to the matching
        // SHARE_RESULT value for shareResult.
        new ShareAction((BaseActivity) getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        shareResult(BaseActivity.SHARE_RESULT.SUCCESS);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        shareResult(BaseActivity.SHARE_RESULT.ERROR);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareResult(BaseActivity.SHARE_RESULT.CANCEL);
                    }
                }).share();
    }

    /**
     * Does nothing by default; subclasses override it to react to share outcomes.
     */
    protected void shareResult(BaseActivity.SHARE_RESULT share_result) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Defaults to true; subclasses return false to skip adjusting the first child's height.
     */
    protected boolean isNeedPadding() {
        return true;
    }

    protected void init() {
    }

    /**
     * Return true to consume back; the default false leaves it to the activity.
     */
    protected boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onBackClick() {
        return onBackPressed();
    }

    /**
     * 获取Fragment对象
     *
     * @return Fragment对象
     */
    protected abstract Fragment getFragment();

    /**
     * 获取布局View
     *
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @return 布局View
     */
    protected abstract View getLayout(LayoutInflater inflater, ViewGroup container);
}
