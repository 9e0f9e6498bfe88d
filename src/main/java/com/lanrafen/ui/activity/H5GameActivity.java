/*
 * Hosts a web game in MyWebView and loads the "url" extra from the launch intent. A WebViewClient
 * intercepts each navigation. weixin pay and alipays URLs go to other apps through ACTION_VIEW
 * intents, and any other URL is reloaded with a Referer header that follows the chain of
 * intercepted URLs. Swipe-back is turned off; system back steps through web history before
 * closing, the header back icon closes at once, and share opens ShareThirdParty.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;
import com.lanrafen.utils.ShareThirdParty;

import java.util.HashMap;
import java.util.Map;

public class H5GameActivity extends BaseActivity {

    @BindView(R.id.webview)
    MyWebView webView;

    @BindView(R.id.iv_header_back)
    ImageView iv_header_back;

    @BindView(R.id.iv_header_share)
    ImageView iv_header_share;


    String url;

    /**
     * Only the "url" extra is read in onCreate.
     */
    public static Intent getInitIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, H5GameActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_game);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");

//        取消侧滑返回
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        webView.setWebViewClient(new WebViewClient() {
            // Starts as a fixed site address and is replaced by each URL loaded in the else
            // branch, so each request names the previous one as Referer.
            String refer = "http://www.shandw.com/";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 根据url拦截处理
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", refer);
//                如果是微信支付,直接跳转微信支付
                if (url.startsWith("weixin://wap/pay?")) {
                    // The app-installed check comes before launching; either way true is returned,
                    // so the WebView never tries to load the scheme URL itself.
                    if (AppUtils.isAppInstalled("com.tencent.mm")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        ToastUtils.showShort("请先安装微信!");
                        return true;
                    }
                }
                else if (url.startsWith("alipays://platformapi")){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                else {
                    // Other URLs are loaded here with the Referer header, so the WebView does not
                    // load them again; then refer moves on to this URL for the next request.
                    view.loadUrl(url, extraHeaders);
                    refer = url;
                    return true;
                }
            }
        });
        // This first load bypasses shouldOverrideUrlLoading, so it goes out without the Referer
        // header.
        webView.loadUrl(url);
    }

    @OnClick(R.id.iv_header_back)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.iv_header_share)
    void onShareClick() {
        ShareThirdParty.show(H5GameActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first and closes the activity only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else
            super.onBackPressed();
    }
}
