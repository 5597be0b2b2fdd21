/*
 * Sets the title from the intent and enables JavaScript in the WebView. It registers itself as
 * "imageListener" and loads the page. After each page finishes, a script attaches a click handler
 * to every img that calls openImage with the picture's src. openImage moves to the UI thread and
 * hands the WebView and URL to BrowseBigPicUtil. The back key first closes an open picture before
 * the screen itself can close.
 */
package com.ralnonix.app.main.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonix.app.R;
import com.ralnonix.app.base.BaseActivity;
import com.ralnonix.app.util.BrowseBigPicUtil;

/**
 * Shows the "url" extra under the "title" extra. Once the page has loaded, a tap on one of its
 * pictures opens it full size.
 */
public class WebDetailsActivity extends BaseActivity {
    @BindView(R.id.title_public_title_tv)
    TextView title_tv;
    @BindView(R.id.web_details_wv)
    WebView details_wv;
    private BrowseBigPicUtil browseBigPicUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, because BaseActivity inflates this screen's layout
        // inside its own onCreate.
        ButterKnife.bind(this);
        browseBigPicUtil = new BrowseBigPicUtil(this);
        title_tv.setText(getIntent().getStringExtra("title"));
        details_wv.getSettings().setJavaScriptEnabled(true);
        // This name must match the object the injected script calls, imageListener.openImage.
        details_wv.addJavascriptInterface(this, "imageListener");
        details_wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, so pages reached later by navigation are wired too.
                // Images added to the page after this runs get no handler.
                view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                        + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){imageListener.openImage(this.src);};}})()");
            }
        });
        details_wv.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Called by the page's pictures, off the main thread.
     */
    @JavascriptInterface
    public void openImage(final String url) {
        // The picture popup touches views, so the call moves to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                browseBigPicUtil.browse(details_wv, url);
            }
        });
    }

    @OnClick(R.id.title_public_back_iv)
    public void back() {
        finish();
    }

    @Override
    protected boolean onBackPress() {
        // closePop is false when it closed an open picture.
        return !browseBigPicUtil.closePop();
    }

    /**
     * BaseActivity inflates this layout into its content container.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_details;
    }
}
