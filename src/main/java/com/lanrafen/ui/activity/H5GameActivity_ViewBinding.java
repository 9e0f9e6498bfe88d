/*
 * Connects H5GameActivity's web view and its two header icons to views under a root view. Each
 * icon is stored in a field and also given a click listener for onBackClick or onShareClick.
 * unbind clears the three fields and both listeners, and it can succeed only once.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

public class H5GameActivity_ViewBinding implements Unbinder {
  private H5GameActivity target;

  private View view7f0900b3;

  private View view7f0900b5;

  @UiThread
  public H5GameActivity_ViewBinding(H5GameActivity target) {
    // The root for all lookups is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5GameActivity_ViewBinding(final H5GameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the webview id is missing or the view is not a MyWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
    // Each header icon serves both a field and a click method, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'iv_header_back' and method 'onBackClick'");
    target.iv_header_back = Utils.castView(view, R.id.iv_header_back, "field 'iv_header_back'", ImageView.class);
    // Kept so that unbind can detach the back-icon listener.
    view7f0900b3 = view;
    // Debouncing filters rapid repeated taps on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_share, "field 'iv_header_share' and method 'onShareClick'");
    target.iv_header_share = Utils.castView(view, R.id.iv_header_share, "field 'iv_header_share'", ImageView.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.webView = null;
    target.iv_header_back = null;
    target.iv_header_share = null;

    // Removing the listeners drops their hold on the activity.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
