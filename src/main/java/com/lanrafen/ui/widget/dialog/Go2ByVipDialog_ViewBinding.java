/*
 * Wires the two buttons of Go2ByVipDialog to its go2BuyVip and close handlers. It stores no views
 * in the dialog's fields; it only sets listeners. The one-argument constructor searches the dialog
 * window's decor view, so the content view must already be set. unbind may be called only once,
 * and it clears both listeners.
 */
package com.lanrafen.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class Go2ByVipDialog_ViewBinding implements Unbinder {
  private Go2ByVipDialog target;

  private View goView;

  private View closeView;

  @UiThread
  public Go2ByVipDialog_ViewBinding(Go2ByVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Go2ByVipDialog_ViewBinding(final Go2ByVipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'go2BuyVip'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2BuyVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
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
    // There are no dialog fields to null out here, so unbind clears only the target reference and
    // the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    goView.setOnClickListener(null);
    goView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
