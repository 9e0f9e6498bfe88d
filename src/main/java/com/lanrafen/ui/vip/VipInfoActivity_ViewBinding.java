/*
 * Connects VipInfoActivity's view fields and click methods to the views in its layout by id, and
 * later releases them. The constructor looks up each view with Utils.findRequired…, which throws
 * if the id is missing or the view has the wrong type, then assigns the field and attaches a
 * debouncing click listener where a method is bound. unbind clears the fields and the listeners
 * and can run only once.
 */
package com.lanrafen.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class VipInfoActivity_ViewBinding implements Unbinder {
  private VipInfoActivity target;

  /**
   * Views that get listeners are kept here so unbind can detach them; ll_alipay and tv_pay have no
   * field on the activity.
   */
  private View weixinPayView;

  private View alipayView;

  private View payView;

  @UiThread
  public VipInfoActivity_ViewBinding(VipInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run first, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfoActivity_ViewBinding(final VipInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rcv_vip = Utils.findRequiredViewAsType(source, R.id.rcv_vip, "field 'rcv_vip'", RecyclerView.class);
    target.rcv_rights = Utils.findRequiredViewAsType(source, R.id.rcv_rights, "field 'rcv_rights'", RecyclerView.class);
    target.iv_alipay_check = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'iv_alipay_check'", ImageView.class);
    target.iv_weixin_check = Utils.findRequiredViewAsType(source, R.id.iv_weixin_check, "field 'iv_weixin_check'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // ll_weixinpay is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_weixinpay, "field 'll_weixinpay' and method 'onWeixinPayCick'");
    target.ll_weixinpay = Utils.castView(view, R.id.ll_weixinpay, "field 'll_weixinpay'", LinearLayout.class);
    weixinPayView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on pay does not call
    // pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeixinPayCick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onAlipayClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_vip = null;
    target.rcv_rights = null;
    target.iv_alipay_check = null;
    target.iv_weixin_check = null;
    target.tv_price = null;
    target.ll_weixinpay = null;

    // Removing the listeners drops their references to the activity held through target.
    weixinPayView.setOnClickListener(null);
    weixinPayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
