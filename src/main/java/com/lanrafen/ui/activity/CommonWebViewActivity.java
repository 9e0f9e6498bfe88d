/*
 * Shows one web page in MyWebView, with the title, URL and header options carried in the launching
 * intent. getInitIntent writes the extras under the same keys that onCreate reads, so the two must
 * change together. Back presses step back through the page history before they leave the screen.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

/**
 * 通用网页
 */
public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.rl_header)
    View rl_header;

    @BindView(R.id.webview)
    MyWebView webView;

    /**
     * @param showHeader 是否显示标题栏
     * @param showBack   是否显示返回按钮
     */
    public static Intent getInitIntent(Context context, String title, String url, boolean showHeader, boolean showBack) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("showHeader", showHeader);
        intent.putExtra("showBack", showBack);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        ButterKnife.bind(this);

        // Both flags default to true when the extra is missing, so an intent not built by
        // getInitIntent shows the header and the back button.
        rl_header.setVisibility(getIntent().getBooleanExtra("showHeader", true) ? View.VISIBLE : View.GONE);
        if (getIntent().getBooleanExtra("showBack", true)) {
            setBack();
        }
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The back key goes back one page while the web view has history; only at the first page
        // does it close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
