/*
 * Connects MineFragment's annotated fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view by id and assigns it to the fragment field, casting
 * where the field has a narrower type. For each clickable view it keeps a private reference and
 * installs a DebouncingOnClickListener that calls the matching fragment method. unbind reverses
 * this: it clears the target, nulls every fragment field and removes each listener, and a second
 * call throws.
 */
package com.lanrafen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; no other code
   * shown here reads them.
   */
  private View view2131230885;

  private View view2131230889;

  private View view2131230884;

  private View view2131230883;

  private View view2131230886;

  private View view2131230888;

  private View view2131230887;

  private View view2131230924;

  private View view2131231273;

  private View view2131231283;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.fuc_delete_ad, "field 'fuc_delete_ad' and method 'deleteAd'");
    target.fuc_delete_ad = view;
    view2131230885 = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap calls deleteAd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_share, "field 'fuc_share' and method 'share'");
    target.fuc_share = view;
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_check_version, "field 'fuc_check_version' and method 'checkVersion'");
    target.fuc_check_version = view;
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_about_us, "field 'fuc_about_us' and method 'aboutUs'");
    target.fuc_about_us = view;
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_feedback, "field 'fuc_feedback' and method 'feedback'");
    target.fuc_feedback = view;
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_privacy_policy, "field 'fuc_privacy_policy' and method 'privacy'");
    target.fuc_privacy_policy = view;
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuc_grade, "field 'fuc_grade' and method 'gradeSelect'");
    target.fuc_grade = view;
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gradeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onAvatarClick'");
    // The avatar field is typed as CircleImageView, so the view is cast with castView, which
    // throws if the view has a different class.
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    // Crown and VIP status have no click handler, so lookup and cast happen in one step and no
    // reference is stored for unbind.
    target.iv_crown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'iv_crown'", ImageView.class);
    target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
    // Nickname and phone also call onAvatarClick, so three separate views lead to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name' and method 'onAvatarClick'");
    target.tv_nick_name = Utils.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onAvatarClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment object
    // lives on; the fragment must not use these fields after unbind.
    target.fuc_delete_ad = null;
    target.fuc_share = null;
    target.fuc_check_version = null;
    target.fuc_about_us = null;
    target.fuc_feedback = null;
    target.fuc_privacy_policy = null;
    target.fuc_grade = null;
    target.iv_avatar = null;
    target.iv_crown = null;
    target.tv_vip_status = null;
    target.tv_nick_name = null;
    target.tv_phone = null;

    // Listeners are removed through the stored references, because the fragment's fields were
    // already nulled above.
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
  }
}
