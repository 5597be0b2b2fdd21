/*
 * Looks up GuideActivity's guide_iv in a root view and assigns it to the activity's field; unbind
 * clears that field again.
 */
package com.ralnonix.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonix.app.R;

/**
 * Binds GuideActivity's picture.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no root given, the search starts at the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws if guide_iv is missing or is not an ImageView; the quoted field name appears in that
    // exception's message.
    target.guide_iv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'guide_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_iv = null;
  }
}
