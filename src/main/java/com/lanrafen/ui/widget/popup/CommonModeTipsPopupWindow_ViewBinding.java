/*
 * Binds CommonModeTipsPopupWindow to its layout: it finds the title, icon and content views,
 * routes btnOk taps to ok and root taps to exit through debouncing click listeners, and unbind
 * clears all of it.
 */
package com.lanrafen.ui.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CommonModeTipsPopupWindow_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CommonModeTipsPopupWindow target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View okButtonView;
  private View rootView;

  @UiThread
  public CommonModeTipsPopupWindow_ViewBinding(final CommonModeTipsPopupWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or of another type, with the quoted name in the
    // message.
    target.titileView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titileView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btnOk, "method 'ok'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });

    view = Utils.findRequiredView(source, R.id.root, "method 'exit'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonModeTipsPopupWindow target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titileView = null;
    target.iconView = null;
    target.contentView = null;

    // Listeners come off before the references are dropped.
    okButtonView.setOnClickListener(null);
    okButtonView = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
