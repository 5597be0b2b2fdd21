/*
 * Connects the shared register/login view to RegisterLoginImpl. Each method passes the user's
 * input straight through, along with this presenter and two callbacks. The success callback hands
 * the Member to the view. The error callback drops the code and hands over the message, or a fixed
 * network hint when the message is empty. Both callbacks do nothing while the view is null.
 */
package com.ralnonix.app.main.presenter;

import android.text.TextUtils;

import com.ralnonix.app.api.IRegisterLoginImpl;
import com.ralnonix.app.api.OnErrorListener;
import com.ralnonix.app.api.OnSuccessObjectListener;
import com.ralnonix.app.api.impl.RegisterLoginImpl;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.contract.MainContract;

public class RegisterLoginPresenter implements MainContract.IRegisterPresenter, MainContract.ILoginPresenter {

    /**
     * Set only in the constructor; every callback checks it for null before use.
     */
    private MainContract.IRegisterLoginView iRegisterView;

    private IRegisterLoginImpl iRegister;

    public RegisterLoginPresenter(MainContract.IRegisterLoginView iRegisterView) {
        this.iRegisterView = iRegisterView;

        // Each presenter gets its own implementation instance.
        iRegister = new RegisterLoginImpl();
    }

    /**
     * Register and login share one view, so both report success through the same
     * onSuccess(Member).
     */
    @Override
    public void regist(String uname, String pwd, String type, String tel, String email, String pid, String sex) {
        // The arguments are passed on unchanged and in this order; no input is validated here.
        iRegister.register(uname, pwd, type, tel, email, pid, sex, this, new OnSuccessObjectListener<Member>() {
            @Override
            public void onSuccess(Member member) {
                if (iRegisterView != null) {
                    iRegisterView.onSuccess(member);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {
                if (iRegisterView != null) {
                    // An empty or null server message is replaced by a fixed network hint so the
                    // view always gets text.
                    iRegisterView.onError(TextUtils.isEmpty(message) ? "注册失败，请检查您的网络连接！" : message);
                }
            }
        });
    }

    @Override
    public void login(String uname, String pwd) {
        iRegister.login(uname, pwd, this, new OnSuccessObjectListener<Member>() {
            @Override
            public void onSuccess(Member member) {
                if (iRegisterView != null) {
                    iRegisterView.onSuccess(member);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onError(String code, String message) {
                if (iRegisterView != null) {
                    // Only the message reaches the view; the error code is ignored. An empty
                    // message is replaced by the login wording of the same fallback used for
                    // registration.
                    iRegisterView.onError(TextUtils.isEmpty(message) ? "登录失败，请检查您的网络连接！" : message);
                }
            }
        });
    }
}
