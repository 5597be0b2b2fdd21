/*
 * Builds every screen inside one shared frame. onCreate inflates the subclass layout into the base
 * container, may adjust its first child's height, shows or hides the bottom menu, and routes the
 * menu buttons and an optional share icon to one click listener. onPostCreate then calls loadData.
 * The back key goes to the onBackPress hook first. Sharing checks that WeChat is installed, shares
 * the stored "shareUrl" page and reports how it ended through the shareResult hook.
 */
package com.ralnonix.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnonix.app.App;
import com.ralnonix.app.R;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.main.activity.HomePageActivity;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.util.ToastUtil;
import com.ralnonix.app.util.ViewHeightHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Base for every screen: shows getLayoutId() above the bottom menu (home, consult, mine). Outside
 * HomePageActivity a menu choice goes back to the caller as an ENTER result with the "enter" extra.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Passed to shareResult. Each value matches one of the share callback outcomes.
     */
    public enum SHARE_RESULT {
        SUCCESS, ERROR, CANCEL
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ViewGroup content_fl = findViewById(R.id.base_content_fl);
        // The layout is inflated against the container but not attached, so its root layout
        // attributes are read relative to that container; addView attaches it on the next line.
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), content_fl, false);
        content_fl.addView(contentView);
        // Only a LinearLayout root has its first child given to ViewHeightHelper. Any other root,
        // or isNeedPadding returning false, keeps the layout as it was inflated.
        if (isNeedPadding() && contentView instanceof LinearLayout) {
            ViewHeightHelper.setViewHeight(this, ((LinearLayout) contentView).getChildAt(0));
        }
        findViewById(R.id.base_menu_ll).setVisibility(isShowBottomMenu() ? View.VISIBLE : View.GONE);
        findViewById(R.id.base_menu_home_tv).setOnClickListener(clickListener);
        findViewById(R.id.base_menu_consult_tv).setOnClickListener(clickListener);
        findViewById(R.id.base_menu_mine_tv).setOnClickListener(clickListener);
        // Only layouts that include the public title bar with a share icon have this view, so the
        // lookup may return null.
        View share_iv = findViewById(R.id.title_public_share_iv);
        if (share_iv != null) {
            share_iv.setOnClickListener(clickListener);
        }
    }

    /**
     * Serves all four buttons by switching on the view id; any other id does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.base_menu_home_tv:
                    enterHomePage();
                    break;
                case R.id.base_menu_consult_tv:
                    enterConsult();
                    break;
                case R.id.base_menu_mine_tv:
                    enterRegister();
                    break;
                case R.id.title_public_share_iv:
                    share();
                    break;
            }
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // loadData runs here, after subclass onCreate bodies have returned. Views that a subclass
        // binds after super.onCreate, as WebDetailsActivity does with ButterKnife, are therefore
        // ready.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A menu choice made in a screen this one opened is handed on to this screen's caller.
        if (requestCode == AppConfiguration.ENTER && resultCode == RESULT_OK) {
            // Example: a child screen finishes with ENTERCONSULT, so this screen sets the same
            // result and finishes too. The chain unwinds until it reaches HomePageActivity, where
            // enter does nothing. The -1 default applies only when the extra is absent.
            enter(data.getIntExtra("enter", -1));
        }
    }

    @Override
    public void onBackPressed() {
        // The system back handling runs only when the subclass hook returns false.
        if (!onBackPress()) {
            super.onBackPressed();
        }
    }

    public abstract int getLayoutId();

    /**
     * Called once onCreate has finished, so the views bound there can be used.
     */
    public void loadData() {
    }

    /**
     * Subclasses override this to hide the bottom menu; the menu is shown by default.
     */
    protected boolean isShowBottomMenu() {
        return true;
    }

    /**
     * Subclasses override this to skip the ViewHeightHelper adjustment on their first child.
     */
    protected boolean isNeedPadding() {
        return true;
    }

    /**
     * Return true to consume the back key.
     */
    protected boolean onBackPress() {
        return false;
    }

    public void enterHomePage() {
        enter(AppConfiguration.ENTERHOME);
    }

    public void enterConsult() {
        enter(AppConfiguration.ENTERCONSULT);
    }

    public void enterRegister() {
        enter(AppConfiguration.ENTERREGIST);
    }

    /**
     * This has no effect inside HomePageActivity. Anywhere else it returns the choice with
     * RESULT_OK and closes the screen, so the screen that started it with request code ENTER acts
     * on it.
     */
    private void enter(int type) {
        if (!(this instanceof HomePageActivity)) {
            setResult(RESULT_OK, new Intent().putExtra("enter", type));
            finish();
        }
    }

    /**
     * 分享
     */
    public void share() {
        // App.mShareApi is set in App.onCreate. If WeChat is missing, a toast is shown and no
        // share panel opens.
        if (!App.mShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showToast(getString(R.string.not_install_wx));
            return;
        }
        // The page shared is whatever was last stored under "shareUrl", or "#" when nothing is
        // stored.
        UMWeb web = new UMWeb(SharedPrefsUtil.getStringValue(this, "shareUrl", "#"));
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // The start of a share is ignored; only the three outcomes reach shareResult.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        shareResult(SHARE_RESULT.SUCCESS);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        shareResult(SHARE_RESULT.ERROR);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareResult(SHARE_RESULT.CANCEL);
                    }
                }).share();
    }

    /**
     * Subclasses override this to react to the share outcome; the default does nothing.
     */
    protected void shareResult(SHARE_RESULT share_result) {

    }
}
