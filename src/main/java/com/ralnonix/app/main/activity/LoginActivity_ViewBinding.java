/*
 * Connects LoginActivity to its layout. The constructor looks up the title, the two input fields
 * and the register link by id and stores them in the activity's fields, then attaches click
 * listeners that forward to back, loginRegist and isClearlyPwd. unbind reverses this by nulling
 * those fields and detaching every listener, and it may run only once per binding.
 */
package com.ralnonix.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonix.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener later.
   */
  private View view2131558511;

  private View view2131558643;

  private View view2131558510;

  private View view2131558509;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_public_title_tv, "field 'title_tv'", TextView.class);
    target.userName_et = Utils.findRequiredViewAsType(source, R.id.login_user_name_et, "field 'userName_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'pwd_et'", EditText.class);
    // The register link is both a bound field and a click source, so it is found once and then
    // cast. Its clicks and those of login_tv both go to loginRegist, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.login_register_tv, "field 'register_tv' and method 'loginRegist'");
    target.register_tv = Utils.castView(view, R.id.login_register_tv, "field 'register_tv'", TextView.class);
    view2131558511 = view;
    // The debouncing listener drops repeat clicks that come too quickly, so a fast double tap is
    // handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginRegist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_public_back_iv, "method 'back'");
    view2131558643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'loginRegist'");
    view2131558510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginRegist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_isclearly_pwd_iv, "method 'isClearlyPwd'");
    view2131558509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClearlyPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here instead of failing later on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.userName_et = null;
    target.pwd_et = null;
    target.register_tv = null;

    // Detaching the listeners removes the anonymous classes that hold target, so the views no
    // longer keep the activity reachable.
    view2131558511.setOnClickListener(null);
    view2131558511 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
    view2131558510.setOnClickListener(null);
    view2131558510 = null;
    view2131558509.setOnClickListener(null);
    view2131558509 = null;
  }
}
