/*
 * Connects WebDetailsActivity to its layout: the title text and web view are found by id and
 * stored on the activity, and the back icon's clicks go to back. unbind clears both fields and the
 * listener, and throws if called twice.
 */
package com.ralnonix.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonix.app.R;

public class WebDetailsActivity_ViewBinding implements Unbinder {
  private WebDetailsActivity target;

  private View view2131558643;

  @UiThread
  public WebDetailsActivity_ViewBinding(WebDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebDetailsActivity_ViewBinding(final WebDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_public_title_tv, "field 'title_tv'", TextView.class);
    // The web view lookup fails if the layout lacks web_details_wv, since it is a required
    // binding.
    target.details_wv = Utils.findRequiredViewAsType(source, R.id.web_details_wv, "field 'details_wv'", WebView.class);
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
    WebDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.details_wv = null;

    // Removing the listener drops its hold on the activity.
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
  }
}
