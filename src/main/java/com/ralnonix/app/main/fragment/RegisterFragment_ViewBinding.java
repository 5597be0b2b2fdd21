/*
 * Binds the seven views of the registration host screen into RegisterFragment's fields by id when
 * constructed, and nulls them all in unbind(). It attaches no listeners, since RegisterFragment
 * sets those up itself in init().
 */
package com.ralnonix.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonix.app.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second call throws instead of clearing again.
   */
  private RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at bind time, with the quoted field name in
    // the message.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.title_public_back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_public_title_tv, "field 'title_tv'", TextView.class);
    target.switch_rg = Utils.findRequiredViewAsType(source, R.id.register_switch_rg, "field 'switch_rg'", RadioGroup.class);
    target.member_rb = Utils.findRequiredViewAsType(source, R.id.register_member_rb, "field 'member_rb'", RadioButton.class);
    target.service_rb = Utils.findRequiredViewAsType(source, R.id.register_service_rb, "field 'service_rb'", RadioButton.class);
    target.indicator_iv = Utils.findRequiredViewAsType(source, R.id.register_indicator_iv, "field 'indicator_iv'", ImageView.class);
    target.content_vp = Utils.findRequiredViewAsType(source, R.id.register_content_vp, "field 'content_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Reading into a local first lets this.target be cleared before the fields while the fragment
    // stays reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.switch_rg = null;
    target.member_rb = null;
    target.service_rb = null;
    target.indicator_iv = null;
    target.content_vp = null;
  }
}
