/*
 * Connects MineActivity to its layout: it finds the title, picture, name and logout views by id
 * and assigns them to the activity. Clicks on the picture, the logout text and the back icon go to
 * selectPic, exitLogin and back. unbind clears those fields and listeners once; a second call
 * throws.
 */
package com.ralnonix.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonix.app.R;
import com.ralnonix.app.widget.RoundCornerImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MineActivity target;

  private View view2131558512;

  private View view2131558514;

  private View view2131558643;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_public_title_tv, "field 'title_tv'", TextView.class);
    // The picture is found once as a plain view and cast to RoundCornerImageView for the field,
    // and the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.mine_head_pic_iv, "field 'headPic_iv' and method 'selectPic'");
    target.headPic_iv = Utils.castView(view, R.id.mine_head_pic_iv, "field 'headPic_iv'", RoundCornerImageView.class);
    view2131558512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic();
      }
    });
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.mine_nickname_tv, "field 'nickname_tv'", TextView.class);
    // Same pattern as the picture: one lookup serves both the field and the logout click.
    view = Utils.findRequiredView(source, R.id.mine_exit_login_tv, "field 'exitLogin_tv' and method 'exitLogin'");
    target.exitLogin_tv = Utils.castView(view, R.id.mine_exit_login_tv, "field 'exitLogin_tv'", TextView.class);
    view2131558514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.headPic_iv = null;
    target.nickname_tv = null;
    target.exitLogin_tv = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    view2131558512.setOnClickListener(null);
    view2131558512 = null;
    view2131558514.setOnClickListener(null);
    view2131558514 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
  }
}
