/*
 * Binds a HomePageOptionAdapter row holder to its image and text views, and clears those
 * references on unbind. The target field doubles as the bound flag, so unbind works only once; a
 * second call throws IllegalStateException.
 */
package com.ralnonix.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonix.app.R;

public class HomePageOptionAdapter$HomePageViewHolder_ViewBinding implements Unbinder {
  private HomePageOptionAdapter.HomePageViewHolder target;

  @UiThread
  public HomePageOptionAdapter$HomePageViewHolder_ViewBinding(HomePageOptionAdapter.HomePageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // has another type.
    target.option_iv = Utils.findRequiredViewAsType(source, R.id.adapter_home_page_option_iv, "field 'option_iv'", ImageView.class);
    target.option_tv = Utils.findRequiredViewAsType(source, R.id.adapter_home_page_option_tv, "field 'option_tv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    HomePageOptionAdapter.HomePageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option_iv = null;
    target.option_tv = null;
  }
}
