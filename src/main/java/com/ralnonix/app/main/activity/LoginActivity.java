/*
 * Shows a login form, checks that both fields are filled in, and passes the name and password to a
 * presenter, which reports back through onSuccess or onError. The int extra "source" decides how
 * the screen ends. With source 1 the caller gets a result carrying "source" and "isLoginSuccess".
 * With any other value the screen either just finishes or, after a successful login, opens
 * MineActivity. A successful login stores the returned member under the "user" preference key
 * before navigating.
 */
package com.ralnonix.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonix.app.R;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.main.presenter.RegisterLoginPresenter;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.util.ToastUtil;

/**
 * @Description: 登录界面
 */
public class LoginActivity extends BaseActivity implements MainContract.IRegisterLoginView {
    @BindView(R.id.title_public_title_tv)
    TextView title_tv;
    @BindView(R.id.login_user_name_et)
    EditText userName_et;
    @BindView(R.id.login_pwd_et)
    EditText pwd_et;
    @BindView(R.id.login_register_tv)
    TextView register_tv;


    /**
     * Stays -1 until isShowBottomMenu reads the "source" extra. A value of 1 sends results back to
     * the caller, and 0 shows the bottom menu.
     */
    private int source = -1;
    private MainContract.ILoginPresenter iLoginPresenter;

    /**
     * 返回事件
     */
    @OnClick(R.id.title_public_back_iv)
    public void back(){
        // With source 1 the caller is told the login did not happen; otherwise the screen closes
        // with no result set.
        if (source == 1){
            onResult(false);
        }else {
            finish();
        }
    }

    @OnClick({R.id.login_tv, R.id.login_register_tv})
    public void loginRegist(View view){
        switch (view.getId()){
            case R.id.login_tv:
                login();
                break;
            case R.id.login_register_tv:
                if (source == 0){
                    finish();
                }else {
                    finish();
                }

                break;
        }
    }

    @Override
    protected boolean isShowBottomMenu() {
        // The extra defaults to -1 when absent, so only a caller that passes 0 gets the bottom
        // menu.
        source = getIntent().getIntExtra("source", -1);
        return source == 0;// source 为 0 时显示底部栏按钮
    }

    /**
     * 登录
     */
    private void login() {
        String uname = userName_et.getText().toString();
        String pwd = pwd_et.getText().toString();
        // The && stops at the first empty field, so with both fields empty only the user-name
        // toast appears. A value made only of spaces is not empty and passes.
        if (isQualified(uname, getString(R.string.please_input_user_name)) && isQualified(pwd, getString(R.string.please_input_pwd))){
            iLoginPresenter.login(uname, pwd);
        }
    }

    /**
     * 是否合法
     * @param content 内容检测
     * @param toastStr 提示字符
     */
    private boolean isQualified(String content, String toastStr){
        boolean qualified = true;
        if (TextUtils.isEmpty(content)){
            qualified = false;
            ToastUtil.showToast(toastStr);
        }
        return qualified;
    }

    /**
     * 是否明文秘密
     */
    @OnClick(R.id.login_isclearly_pwd_iv)
    public void isClearlyPwd(){
        int inputType = pwd_et.getInputType();
        // The whole input type is compared with the bare password-variation flag. Any other value,
        // including the combined class-and-variation value set below, switches to the bare flag,
        // and the bare flag switches back to the combined one.
        if (inputType != InputType.TYPE_TEXT_VARIATION_PASSWORD){
            // 如果是非点亮状态，则更改成点亮状态明文显示
            pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else {
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // source is set only in isShowBottomMenu; if that has not run by this point, it is still
        // -1 and the register link stays visible.
        if (source == 1){
            register_tv.setVisibility(View.GONE);
        }

        title_tv.setText("登录");

        iLoginPresenter = new RegisterLoginPresenter(this);
    }

    @Override
    public void onSuccess(Member member) {
        ToastUtil.showToast(getResources().getString(R.string.welcome_login));
        // 将用户信息保存在本地
        SharedPrefsUtil.putObject(LoginActivity.this, "user", member);
        Intent intent = new Intent();
        // With source 1 the success is reported to the caller by finishing with isLoginSuccess
        // true. Otherwise the keyboard is hidden before MineActivity opens with request code
        // AppConfiguration.ENTER.
        if (source == 1){
            onResult(true);
        }else {
            hideInputSoft();
            intent.setClass(LoginActivity.this, MineActivity.class);
            startActivityForResult(intent, AppConfiguration.ENTER);
        }
    }

    @Override
    protected boolean onBackPress() {
        // Unlike back(), this always goes through onResult, which hides the keyboard first; a
        // result is still set only when source is 1.
        onResult(false);
        return true;
    }

    /**
     * 处理数据
     * @param isLoginSuccess
     */
    private void onResult(boolean isLoginSuccess){
        hideInputSoft();
        // The result is set before finish so it reaches the caller. RESULT_OK is used for both
        // outcomes, so the caller must read isLoginSuccess to tell them apart.
        if (source == 1){
            Intent intent = new Intent();
            intent.putExtra("source", source);
            intent.putExtra("isLoginSuccess", isLoginSuccess);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding works through the password field's window token, which this window's fields
        // share.
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(pwd_et.getWindowToken(), 0);
        }
    }

    @Override
    public void onError(String reason) {
        // reason is not shown; every failure gets the same fixed message.
        ToastUtil.showToast("登录失败，请检查您的网络连接！");
    }
}
