/*
 * Host activity that switches among three fragments (home page, register, consult) in one
 * container and routes activity results and back presses to them. showFragment hides every
 * fragment, then shows or adds the target and records it as the current back handler.
 * onActivityResult dispatches by request code: ENTER and REGIST results switch fragments, while
 * city/area and login results are forwarded to the matching fragment. Back goes first to the
 * current fragment; if it is unhandled, a first press shows a toast and arms exit for two seconds,
 * and a second press in that window returns false to the base class.
 */
package com.ralnonix.app.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.ralnonix.app.R;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.main.fragment.ConsultFragment;
import com.ralnonix.app.main.fragment.HomePageFragment;
import com.ralnonix.app.main.fragment.RegisterFragment;
import com.ralnonix.app.util.FragmentUtils;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.util.ToastUtil;
import com.ralnonix.manifest.ManifestOptions;
import com.ralnonix.manifest.ManifestUtils;

public class HomePageActivity extends BaseActivity {
    /**
     * True for two seconds after the first unhandled back press; the handler resets it.
     */
    private boolean isExit = false;
    private HomePageFragment homePageFragment;
    private RegisterFragment registerFragment;
    private ConsultFragment consultFragment;
    /**
     * Last shown fragment that implements OnBackClickListener; showFragment updates it.
     */
    private FragmentUtils.OnBackClickListener onBackClickListener;
    /**
     * Requested once in onCreate without a result callback.
     */
    private String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS};

    /**
     * Any message clears isExit; exit posts one with a 2000 ms delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Created once; showFragment reuses these instances and adds each only the first time it
        // is shown.
        homePageFragment = HomePageFragment.newInstance();
        registerFragment = RegisterFragment.newInstance();
        consultFragment = ConsultFragment.newInstance();

        ManifestUtils manifestUtils = ManifestUtils.getInstance(this);
        ManifestOptions manifestOptions = new ManifestOptions.Builder()
                .setPermissions(mPermissionList)
                .build();
        manifestUtils.request(manifestOptions, null);
        showFragment(homePageFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfiguration.ENTER) {
            if (resultCode == RESULT_OK) {
                // -1 when the extra is missing, which matches none of the branches, so nothing
                // changes.
                int type = data.getIntExtra("enter", -1);
                if (type == AppConfiguration.ENTERHOME) {
                    enterHomePage();
                } else if (type == AppConfiguration.ENTERCONSULT) {
                    enterConsult();
                } else if (type == AppConfiguration.ENTERREGIST) {
                    enterRegister();
                }
            }
        } else if (requestCode == AppConfiguration.CHOOSE_CITY_AREA) {
            // Forwarded only if a fragment of that class is in the support fragment manager;
            // otherwise the result is dropped.
            findFragmentResult(HomePageFragment.class, requestCode, resultCode, data);
        } else if (requestCode == AppConfiguration.REGIST) {
            // The result code is not checked; enterType 2 returns to the home page, and any other
            // value, including the default 1, opens consult.
            int enterType = data.getIntExtra("enterType", 1);
            if (enterType == 2) {
                enterHomePage();
            } else {
                enterConsult();
            }
        } else if (requestCode == AppConfiguration.LOGIN) {
            findFragmentResult(ConsultFragment.class, requestCode, resultCode, data);
        }
    }

    /**
     * Looks the fragment up by class and passes the result on only when one is found.
     */
    private void findFragmentResult(Class<? extends Fragment> clazz, int requestCode, int resultCode, Intent data) {
        Fragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(), clazz);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void enterRegister() {
        super.enterRegister();
        // With no stored "user", shows the registration fragment; with one, opens MineActivity
        // under request code ENTER so its result is routed above.
        Member member = (Member) SharedPrefsUtil.getObject(HomePageActivity.this, "user");
        if (member == null) {
            showFragment(registerFragment);
        } else {
            Intent intent = new Intent(HomePageActivity.this, MineActivity.class);
            startActivityForResult(intent, AppConfiguration.ENTER);
        }
    }

    @Override
    public void enterConsult() {
        super.enterConsult();
        showFragment(consultFragment);
    }

    @Override
    public void enterHomePage() {
        super.enterHomePage();
        showFragment(homePageFragment);
    }

    private void showFragment(Fragment fragment) {
        if (fragment instanceof FragmentUtils.OnBackClickListener) {
            onBackClickListener = (FragmentUtils.OnBackClickListener) fragment;
        }
        // Hiding every fragment first leaves only the target visible.
        FragmentUtils.hideFragments(getSupportFragmentManager());
        // Each fragment is added only on its first display; later switches just show it, so its
        // view and state are kept.
        if (fragment.isAdded()) {
            FragmentUtils.showFragment(fragment);
        } else {
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.home_page_main_fl, false, false);
        }
    }

    @Override
    protected boolean isNeedPadding() {
        return false;
    }

    @Override
    protected boolean onBackPress() {
        // The current fragment gets the first chance; exit runs only when it returns false.
        return onBackClickListener.onBackClick() || exit();
    }

    /**
     * Example: the first press sets isExit, shows the toast, posts the reset for 2000 ms and
     * consumes back; a second press within 2 s returns false; after 2 s the flag is cleared and
     * the cycle restarts.
     */
    private boolean exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showToast(getString(R.string.press_exit));
            handler.sendEmptyMessageDelayed(0, 2000);
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }
}
