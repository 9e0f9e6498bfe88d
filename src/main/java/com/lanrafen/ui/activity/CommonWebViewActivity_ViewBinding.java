/*
 * Looks up the header view and the web view in the activity's layout and assigns them to
 * CommonWebViewActivity's fields; unbind sets both back to null.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    // rl_header is found as a plain View, so its type is not checked; webView must be a MyWebView.
    target.rl_header = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.webView = null;
  }
}
