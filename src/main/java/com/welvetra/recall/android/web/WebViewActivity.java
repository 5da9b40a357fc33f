/*
 * Web page screen. It takes url and title from a "data" bundle in the launching intent, falling
 * back to top-level extras when no url came from it. It loads the url into a WebView with
 * JavaScript enabled and a UrlOverrideWebViewClient, and shows the title in the title bar. Back
 * presses walk the WebView history before leaving, and onDestroy destroys the WebView.
 */
package com.welvetra.recall.android.web;

import app.sleep.ClickHandler;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welvetra.recall.android.base.BaseActivity;
import com.welvetra.recall.android.base.R;
import com.welvetra.recall.android.view.TitleBar;

import webview.UrlOverrideWebViewClient;

/**
 * 网页Activity
 */
public class WebViewActivity extends BaseActivity {

    /**
     * 网页的原始链接
     */
    public String url;

    public String title;

    /**
     * WebView控件
     */
    public WebView webView;

    @Override
    public final void onBackPressed() {
        // Each back press steps one page back until the history is exhausted; only then does the
        // activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("data");
            if (bundle != null) {
                url = bundle.getString("url");
                title = bundle.getString("title");
            }
            //如果data bundle没有，则使用跟url参数
            if (TextUtils.isEmpty(url)) {
                String url = getIntent().getStringExtra("url");
                String title = getIntent().getStringExtra("title");
                if (!TextUtils.isEmpty(url)) {
                    this.url = url;
                }
                if (!TextUtils.isEmpty(title)) {
                    this.title = title;
                }
            }
        }

        webView = findViewById(R.id.webView);

        webView.loadUrl(url);
        // titleBar is an inherited field, not declared in this class.
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(title);
        titleBar.setOnBackClickListener(new ClickHandler(this, 24));
        // Catching Throwable keeps a failure here from aborting onCreate; the error is only
        // printed.
        try{
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }catch (Throwable e) {
            e.printStackTrace();
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new UrlOverrideWebViewClient());
    }

    @Override
    public final void onDestroy() {
        // The field is cleared after destroy so the destroyed WebView is not reused.
        super.onDestroy();
        webView.destroy();
        webView = null;
    }
}
