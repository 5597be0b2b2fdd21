/*
 * Attaches a NetContractAdapter row holder to its thumbnail and three text views, and releases
 * them on unbind. The target field acts as the bound flag. unbind clears it before the views, so a
 * second unbind throws IllegalStateException instead of clearing again.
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

public class NetContractAdapter$NetContractViewHolder_ViewBinding implements Unbinder {
  private NetContractAdapter.NetContractViewHolder target;

  @UiThread
  public NetContractAdapter$NetContractViewHolder_ViewBinding(NetContractAdapter.NetContractViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing from the row or
    // names a view of another type.
    target.thumbnail_iv = Utils.findRequiredViewAsType(source, R.id.adapter_net_contract_thumbnail_iv, "field 'thumbnail_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.adapter_net_contract_title_tv, "field 'title_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.adapter_net_contract_time_tv, "field 'time_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.adapter_net_contract_content_tv, "field 'content_tv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    NetContractAdapter.NetContractViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer keeps any of its four views reachable.
    target.thumbnail_iv = null;
    target.title_tv = null;
    target.time_tv = null;
    target.content_tv = null;
  }
}
