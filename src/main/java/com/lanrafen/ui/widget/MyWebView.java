package com.lanrafen.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView set up for the app's H5 pages: JavaScript and DOM storage on, links open inside.
 */
public class MyWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, before any page loads, so the first page already runs with
        // JavaScript and DOM storage.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links inside this view instead of handing them to a
        // browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }
}
