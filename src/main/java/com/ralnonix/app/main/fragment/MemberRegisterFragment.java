/*
 * Collects a member's registration form, checks it field by field and sends it to
 * RegisterLoginPresenter, whose answer comes back through onSuccess or onError. The registerType
 * argument shapes the form: 1 hides the service block, any other value shows it and builds the
 * agreement text, and only 2 requires an id card and a sex. On success the member is saved under
 * user, the form is cleared and an optional listener hears result 1.
 */
package com.ralnonix.app.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonix.app.R;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.bean.Member;
import com.ralnonix.app.config.AppConfiguration;
import com.ralnonix.app.contract.MainContract;
import com.ralnonix.app.main.activity.LoginActivity;
import com.ralnonix.app.main.presenter.RegisterLoginPresenter;
import com.ralnonix.app.util.LogUtils;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.util.ToastUtil;

public class MemberRegisterFragment extends MainBaseFragment implements MainContract.IRegisterLoginView {
    @BindView(R.id.member_register_user_name_et)
    EditText userName_et;
    @BindView(R.id.member_register_pwd_et)
    EditText pwd_et;
    @BindView(R.id.member_register_sure_pwd_et)
    EditText surePwd_et;
    @BindView(R.id.member_register_id_card_et)
    EditText idCard_et;
    @BindView(R.id.member_register_man_rb)
    RadioButton man_rb;
    @BindView(R.id.member_register_woman_rb)
    RadioButton woman_rb;
    @BindView(R.id.member_register_phone_et)
    EditText phone_et;
    @BindView(R.id.member_register_email_et)
    EditText email_et;
    /**
     * Stays -1 when no arguments are given. Its decimal value is sent to the server as the
     * registration type.
     */
    private int registerType = -1;
    private MainContract.IRegisterPresenter iRegisterPresenter;
    @BindView(R.id.member_register_agreement_tv)
    TextView agreement_tv;
    @BindView(R.id.member_register_service_ll)
    LinearLayout service_ll;
    private OnRegisterResultListener onRegisterResultListener;

    public static MemberRegisterFragment newInstance() {
        return new MemberRegisterFragment();
    }

    /**
     * Without arguments, registerType stays -1 and service_ll keeps its layout visibility. With
     * arguments but no registerType key, the default -1 takes the else branch.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            registerType = getArguments().getInt("registerType", -1);
            if (registerType == 1) {
                service_ll.setVisibility(View.GONE);
            } else {
                service_ll.setVisibility(View.VISIBLE);
                initAgreement();
            }
        }
    }

    @Override
    protected void init() {
        iRegisterPresenter = new RegisterLoginPresenter(this);
    }

    private void initAgreement() {
        String agreeDocument = getString(R.string.agree_document);
        // The span runs from 《 up to and including 》, hence the +1 on an exclusive end; with 《 at
        // index 4 and 》 at 9 it covers 4 to 10. The string must contain 《 before 》, otherwise
        // setSpan gets an invalid range.
        int[] startEndPos = new int[] {agreeDocument.indexOf("《"), agreeDocument.indexOf("》") + 1};
        SpannableString sStr = new SpannableString(agreeDocument);
        sStr.setSpan(new AgreementClick(getContext()), startEndPos[0], startEndPos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement_tv.setText(sStr);
        // LinkMovementMethod is what makes the clickable span respond to taps inside the TextView.
        agreement_tv.setMovementMethod(LinkMovementMethod.getInstance());
        agreement_tv.setHighlightColor(getResources().getColor(R.color.color_0949eb));
        agreement_tv.setVisibility(View.GONE);
    }

    @OnClick(R.id.member_register_register_btn)
    public void register() {
        String userName = getInputString(userName_et);
        boolean isOk = isQualified(userName, getString(R.string.please_input_user_name));
        String pwd = getInputString(pwd_et);
        // The && chain stops at the first empty field, so the user sees only that field's toast.
        // For example, with user name and password both empty, only the user name prompt appears.
        isOk = isOk && isQualified(pwd, getString(R.string.please_input_pwd));
        String surePwd = getInputString(surePwd_et);
        isOk = isOk && isQualified(surePwd, getString(R.string.please_input_sure_pwd));
        String phone = getInputString(phone_et);
        isOk = isOk && isQualified(phone, getString(R.string.please_input_phone));
        String email = getInputString(email_et);
        isOk = isOk && isQualified(email, getString(R.string.please_input_email));
        if (isOk) {
            // Format checks run only after all five required fields are present, and the phone
            // check comes before the email check.
            if (!isMobile(phone)) {
                ToastUtil.showToast("手机号格式不正确！");
                return;
            } else if (!isEmail(email)) {
                ToastUtil.showToast("邮箱格式不正确！");
                return;
            }
            String idCard = "";
            if (registerType == 2) {
                idCard = getInputString(idCard_et);
                if (!isQualified(idCard, getString(R.string.please_input_id_card))) return;
                if (!man_rb.isChecked() && !woman_rb.isChecked()) {
                    // isQualified is called with an empty string just to show the toast; here it
                    // returns false every time.
                    isQualified("", getString(R.string.please_choose_sex));
                    return;
                }
            }
            if (!pwd.equals(surePwd)) {
                isQualified("", getString(R.string.pwd_not_unanimous));
                return;
            }
            // idCard stays empty for every type except 2, and the sex string follows man_rb alone.
            iRegisterPresenter.regist(userName, pwd, String.valueOf(registerType), phone, email, idCard, man_rb.isChecked() ? "男" : "女");
        }
    }

    @OnClick(R.id.member_register_login_tv)
    public void login() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Passes source 0 to LoginActivity; the result goes through the host activity with request
        // code ENTER.
        intent.putExtra("source", 0);
        ((BaseActivity) getContext()).startActivityForResult(intent, AppConfiguration.ENTER);
    }

    /**
     * The id card and radio buttons are cleared only for type 2, the one form that uses them.
     */
    @Override
    public void onSuccess(Member member) {
        ToastUtil.showToast("注册成功！");
        SharedPrefsUtil.putObject(getContext(), "user", member);
        userName_et.setText("");
        pwd_et.setText("");
        surePwd_et.setText("");
        if (registerType == 2) {
            idCard_et.setText("");
            man_rb.setChecked(false);
            woman_rb.setChecked(false);
        }
        phone_et.setText("");
        email_et.setText("");
        if (onRegisterResultListener != null) {
            onRegisterResultListener.onResult(1);
        }
    }

    @Override
    public void onError(String reason) {
        ToastUtil.showToast(reason);
    }

    private String getInputString(EditText input_et) {
        return input_et.getText().toString();
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so a field holding
     * only spaces counts as filled in.
     */
    private boolean isQualified(String content, String toastStr) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(toastStr);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_register;
    }

    public void setOnRegisterResultListener(OnRegisterResultListener onRegisterResultListener) {
        this.onRegisterResultListener = onRegisterResultListener;
    }

    /**
     * onSuccess is the only caller here, and it always passes 1.
     */
    public interface OnRegisterResultListener {
        void onResult(int result);
    }

    /**
     * 验证手机号码的正确性
     */
    private boolean isMobile(String number) {
        //"[1]"代表第1位为数字1，
        //"[358]"代表第二位可以为3、5、8中的一个，
        //"\\d{9}"代表后面是可以是0～9的数字，有9位。
        String num = "[1][358]\\d{9}";
        //matches()判断是否就行后面的正则表达式。
        if (TextUtils.isEmpty(number)) {
            // For example, 13812345678 matches, while 12812345678 fails on its second digit and a
            // ten-digit number fails on length.
            return false;
        } else {
            //当number中符合num正则表达式格式时，则返回true否则则返回false。
            return number.matches(num);
        }
    }

    /**
     * 邮箱验证
     *
     * @param strEmail 待检验的邮箱地址
     */
    private boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    /**
     * The agreement link is drawn in color_AFB0B2 without an underline, and tapping it only writes
     * a log line.
     */
    private class AgreementClick extends ClickableSpan {
        private Context mContext;

        AgreementClick(Context context) {
            mContext = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(mContext.getResources().getColor(R.color.color_AFB0B2));
        }

        @Override
        public void onClick(View widget) {
            LogUtils.e("点击协议");
        }
    }
}
