/*
 * Connects NetContractActivity to its layout by finding the title, keyword field and list by id.
 * Clicks on the search text and the back icon go to startSearch and close. unbind nulls those
 * fields and detaches both listeners, and it throws if run a second time.
 */
package com.ralnonix.app.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonix.app.R;

public class NetContractActivity_ViewBinding implements Unbinder {
  private NetContractActivity target;

  private View view2131558515;

  private View view2131558643;

  @UiThread
  public NetContractActivity_ViewBinding(NetContractActivity target) {
    // Searches from the window's decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetContractActivity_ViewBinding(final NetContractActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_public_title_tv, "field 'title_tv'", TextView.class);
    target.key_et = Utils.findRequiredViewAsType(source, R.id.net_contract_key_et, "field 'key_et'", EditText.class);
    target.content_lv = Utils.findRequiredViewAsType(source, R.id.net_contract_content_lv, "field 'content_lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.net_contract_search_tv, "method 'startSearch'");
    view2131558515 = view;
    // The listener is debounced, so a rapid double tap on search sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_public_back_iv, "method 'close'");
    view2131558643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetContractActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.key_et = null;
    target.content_lv = null;

    // Detaching the listeners removes their references to the activity.
    view2131558515.setOnClickListener(null);
    view2131558515 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;
  }
}
