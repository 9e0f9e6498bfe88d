/*
 * Connects UserCenterActivity's three text fields to their views and sends taps on tv_login_out to
 * loginOut(). The tapped view is held in a field so unbind() can remove its listener. unbind()
 * works once and throws if called again.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * Holds the sign-out view only so unbind() can detach its listener.
   */
  private View view2131231281;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
    // The sign-out view has no field, so it is found only to attach the handler. A missing id
    // throws with the method description.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'loginOut'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_nick_name = null;
    target.tv_vip_status = null;

    // Dropping the listener stops later taps from reaching a released activity.
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
  }
}
