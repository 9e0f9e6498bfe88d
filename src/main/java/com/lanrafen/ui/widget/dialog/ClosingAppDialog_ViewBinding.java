/*
 * Connects ClosingAppDialog's layout views to its fields and click handlers, and undoes that in
 * unbind. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content view must already be set. The two-argument form searches any root it is given. Each
 * lookup throws if its id is absent from that root.
 */
package com.lanrafen.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ClosingAppDialog_ViewBinding implements Unbinder {
  private ClosingAppDialog target;

  /**
   * Kept only so unbind can clear the click listener set on it.
   */
  private View tvFinishView;

  private View tvShareView;

  @UiThread
  public ClosingAppDialog_ViewBinding(ClosingAppDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClosingAppDialog_ViewBinding(final ClosingAppDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onFinish'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps runs onFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onShare'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    target.cb_never_hint = Utils.findRequiredViewAsType(source, R.id.cb_never_hint, "field 'cb_never_hint'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosingAppDialog target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_finish = null;
    target.tv_share = null;
    target.cb_never_hint = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
