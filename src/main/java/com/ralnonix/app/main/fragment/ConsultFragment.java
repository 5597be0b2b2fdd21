/*
 * Shows the consult page, but only when a "user" object is stored. init sets the title, hides the
 * back icon, creates the presenter and runs showConsult. The check runs again each time the
 * fragment is unhidden. With a user, the content is shown and the presenter is asked for the page;
 * it answers through getConsult, which loads the URL. Without one, the content is hidden and a
 * login prompt appears. The LOGIN result then either reruns the check or sends the user home.
 */
package com.ralnonix.app.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonix.app.R;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.dialog.LoginDialog;
import com.ralnonix.app.main.activity.LoginActivity;
import com.ralnonix.app.main.presenter.ConsultPresenter;
import com.ralnonix.app.util.SharedPrefsUtil;

/**
 * 咨询: shown to a logged-in user only. Without a stored "user" a LoginDialog offers the home page
 * or LoginActivity (source 1), whose result comes back here through HomePageActivity.
 */
public class ConsultFragment extends MainBaseFragment implements MainContract.IConsultView {
    @BindView(R.id.title_public_title_tv)
    TextView title_tv;
    @BindView(R.id.title_public_back_iv)
    ImageView back_iv;
    @BindView(R.id.consult_content_ll)
    LinearLayout content_ll;
    @BindView(R.id.consult_content_wv)
    WebView content_wv;
    /**
     * Created in init before the first showConsult, which depends on it.
     */
    private MainContract.IConsultPresenter iConsultPresenter;

    public static ConsultFragment newInstance() {
        return new ConsultFragment();
    }

    @Override
    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void init() {
        title_tv.setText("咨询");
        back_iv.setVisibility(View.GONE);
        iConsultPresenter = new ConsultPresenter(this);
        // Screens are switched by hiding and showing fragments, so onHiddenChanged reruns this
        // check rather than onResume. Each time, the stored user is read again.
        showConsult();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showConsult();
        }
    }

    private void showConsult() {
        // Any object stored under "user" counts as logged in; its contents are not examined.
        if (SharedPrefsUtil.getObject(getContext(), "user") != null) {
            content_ll.setVisibility(View.VISIBLE);
            iConsultPresenter.initConsult();
        } else {
            content_ll.setVisibility(View.GONE);
            final LoginDialog loginDialog = new LoginDialog(getContext());
            loginDialog.setOnLoginDialogClickListener(new LoginDialog.OnLoginDialogClickListener() {
                @Override
                public void onClick(LoginDialog.LOGINDIALOGCLICK loginDialogClick) {
                    // The dialog is closed before either choice is acted on.
                    loginDialog.dismiss();
                    if (loginDialogClick == LoginDialog.LOGINDIALOGCLICK.HOMEPAGE) {
                        ((BaseActivity) getActivity()).enterHomePage();
                    } else {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("source", 1);
                        // Starting from the activity keeps the request code as LOGIN, without the
                        // fragment index the fragment version would add.
                        getActivity().startActivityForResult(intent, AppConfiguration.LOGIN);
                    }
                }
            });
            loginDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the LOGIN request is handled here. Cancelling, a failed login or a missing
        // isLoginSuccess flag all lead to the home page.
        if (requestCode == AppConfiguration.LOGIN) {
            if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("isLoginSuccess", false)) {
                showConsult();
            } else {
                ((BaseActivity) getActivity()).enterHomePage();
            }
        }
    }

    @Override
    public void getConsult(String url) {
        // Called by ConsultPresenter with the consult page address.
        content_wv.loadUrl(url);
    }
}
