/*
 * Looks up the consult screen's title text, back icon, content layout and web view in an inflated
 * view and stores them in the fragment's fields, then clears those fields again on unbind. Each
 * lookup fails at once if its id is absent or its view has another type.
 */
package com.ralnonix.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonix.app.R;

public class ConsultFragment_ViewBinding implements Unbinder {
    private ConsultFragment target;

    @UiThread
    public ConsultFragment_ViewBinding(ConsultFragment target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_public_title_tv, "field 'title_tv'", TextView.class);
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.title_public_back_iv, "field 'back_iv'", ImageView.class);
        target.content_ll = Utils.findRequiredViewAsType(source, R.id.consult_content_ll, "field 'content_ll'", LinearLayout.class);
        target.content_wv = Utils.findRequiredViewAsType(source, R.id.consult_content_wv, "field 'content_wv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultFragment target = this.target;
        // The target is nulled just below, so a second unbind call stops here with an exception
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.back_iv = null;
        target.content_ll = null;
        target.content_wv = null;
    }
}
