/*
 * Connects VipInfoFragment's view fields and click methods to the views under the fragment's
 * inflated root, and later releases them. The only constructor takes that root explicitly, as
 * onCreateView passes it, because a fragment has no window to search. Each view is looked up with
 * Utils.findRequired…, which throws if the id is missing or the type is wrong; clickable views
 * also get a debouncing listener and are kept in a field. unbind clears the fragment's fields,
 * detaches every listener and throws if called a second time.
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

public class VipInfoFragment_ViewBinding implements Unbinder {
  private VipInfoFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener; views with no click method are
   * not stored.
   */
  private View vipCardView;

  private View courseCnView;

  private View courseMaView;

  private View courseEnView;

  private View payView;

  @UiThread
  public VipInfoFragment_ViewBinding(final VipInfoFragment target, View source) {
    this.target = target;

    View view;
    // iv_vip_card and tv_pay both call go2pay, each through its own listener and stored view.
    view = Utils.findRequiredView(source, R.id.iv_vip_card, "field 'iv_vip_card' and method 'go2pay'");
    target.iv_vip_card = Utils.castView(view, R.id.iv_vip_card, "field 'iv_vip_card'", ImageView.class);
    vipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2pay();
      }
    });
    // These views have no click method, so only a typed lookup is needed.
    target.iv_vip_right = Utils.findRequiredViewAsType(source, R.id.iv_vip_right, "field 'iv_vip_right'", ImageView.class);
    target.rcy_book_list = Utils.findRequiredViewAsType(source, R.id.rcy_book_list, "field 'rcy_book_list'", RecyclerView.class);
    target.rcy_course_list = Utils.findRequiredViewAsType(source, R.id.rcy_course_list, "field 'rcy_course_list'", RecyclerView.class);
    // Each of the three subject tabs is bound to its own select method, which passes its subject
    // code on.
    view = Utils.findRequiredView(source, R.id.tv_course_cn, "field 'tv_course_cn' and method 'selectCourseByCn'");
    target.tv_course_cn = Utils.castView(view, R.id.tv_course_cn, "field 'tv_course_cn'", TextView.class);
    courseCnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCourseByCn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_ma, "field 'tv_course_ma' and method 'selectCourseByMa'");
    target.tv_course_ma = Utils.castView(view, R.id.tv_course_ma, "field 'tv_course_ma'", TextView.class);
    courseMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCourseByMa();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_en, "field 'tv_course_en' and method 'selectCourseByEn'");
    target.tv_course_en = Utils.castView(view, R.id.tv_course_en, "field 'tv_course_en'", TextView.class);
    courseEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCourseByEn();
      }
    });
    // The field lets the fragment set the button text from the loaded data; the click opens
    // payment.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'go2pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2pay();
      }
    });
    // The fragment shows or hides this view depending on audit mode.
    target.ll_audit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'll_audit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipInfoFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_vip_card = null;
    target.iv_vip_right = null;
    target.rcy_book_list = null;
    target.rcy_course_list = null;
    target.tv_course_cn = null;
    target.tv_course_ma = null;
    target.tv_course_en = null;
    target.tv_pay = null;
    target.ll_audit = null;

    // Removing the listeners drops their references to the fragment held through target.
    vipCardView.setOnClickListener(null);
    vipCardView = null;
    courseCnView.setOnClickListener(null);
    courseCnView = null;
    courseMaView.setOnClickListener(null);
    courseMaView = null;
    courseEnView.setOnClickListener(null);
    courseEnView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
