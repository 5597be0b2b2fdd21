/*
 * Wires a MemberRegisterFragment to its inflated layout. The constructor looks up ten input and
 * display views by id and stores them straight into the fragment's fields. It then attaches click
 * handlers to the register button and the login text, which call the fragment's register() and
 * login(). unbind() undoes all of this, so each binding is created once per view and unbound once
 * when that view goes away.
 */
package com.ralnonix.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonix.app.R;

public class MemberRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null target is how a second unbind() call is detected.
   */
  private MemberRegisterFragment target;

  /**
   * Kept only so unbind() can detach the click listener, since the fragment has no field for this
   * view.
   */
  private View registerView;
  private View loginView;

  @UiThread
  public MemberRegisterFragment_ViewBinding(final MemberRegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class. The quoted
    // string names the field in that error message, so a layout change fails here at bind time
    // rather than later as a null field.
    target.userName_et = Utils.findRequiredViewAsType(source, R.id.member_register_user_name_et, "field 'userName_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.member_register_pwd_et, "field 'pwd_et'", EditText.class);
    target.surePwd_et = Utils.findRequiredViewAsType(source, R.id.member_register_sure_pwd_et, "field 'surePwd_et'", EditText.class);
    target.service_ll = Utils.findRequiredViewAsType(source, R.id.member_register_service_ll, "field 'service_ll'", LinearLayout.class);
    target.idCard_et = Utils.findRequiredViewAsType(source, R.id.member_register_id_card_et, "field 'idCard_et'", EditText.class);
    target.man_rb = Utils.findRequiredViewAsType(source, R.id.member_register_man_rb, "field 'man_rb'", RadioButton.class);
    target.woman_rb = Utils.findRequiredViewAsType(source, R.id.member_register_woman_rb, "field 'woman_rb'", RadioButton.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.member_register_phone_et, "field 'phone_et'", EditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.member_register_email_et, "field 'email_et'", EditText.class);
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.member_register_agreement_tv, "field 'agreement_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.member_register_register_btn, "method 'register'");
    registerView = view;
    // The Butter Knife debouncing listener suppresses a repeat click that arrives before it
    // re-enables, so a fast double tap calls register() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_register_login_tv, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRegisterFragment target = this.target;
    // Guards against unbinding twice. The local copy still reaches the fragment after this.target
    // has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName_et = null;
    target.pwd_et = null;
    target.surePwd_et = null;
    target.service_ll = null;
    target.idCard_et = null;
    target.man_rb = null;
    target.woman_rb = null;
    target.phone_et = null;
    target.email_et = null;
    target.agreement_tv = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
