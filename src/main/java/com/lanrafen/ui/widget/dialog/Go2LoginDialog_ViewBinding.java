/*
 * Attaches click listeners to Go2LoginDialog's three buttons: password login, SMS login and close.
 * It writes none of the dialog's fields. The one-argument constructor uses the dialog window's
 * decor view as its search root, so it works only after setContentView. unbind clears the
 * listeners in the order they were set and refuses a second call.
 */
package com.lanrafen.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class Go2LoginDialog_ViewBinding implements Unbinder {
  private Go2LoginDialog target;

  /**
   * Each stored view exists only so that unbind can remove its listener.
   */
  private View goLoginView;

  private View goRegisterView;

  private View cancelView;

  @UiThread
  public Go2LoginDialog_ViewBinding(Go2LoginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Go2LoginDialog_ViewBinding(final Go2LoginDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the root; the message names the handler.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'go2login'");
    goLoginView = view;
    // Rapid repeat taps are ignored, so one burst of taps opens one login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_register, "method 'go2register'");
    goRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2register();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goLoginView.setOnClickListener(null);
    goLoginView = null;
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
