/*
 * Displays the page at the url extra under a title bar that shows the title extra.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvezo.xjcscreentip.R;

/**
 * A web page: the extras "title" and "url".
 */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_webview);
        initTitleBar(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.id_webview);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing
        // links to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
