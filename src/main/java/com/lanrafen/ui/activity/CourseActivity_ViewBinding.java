/*
 * Connects CourseActivity to its layout by looking up each annotated view, storing it on the
 * activity, and wiring the star and VIP text to onFavoriteClick and go2Vip. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * runs once, clearing those fields and removing both click listeners.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyVideoPlayer;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  /**
   * Keeps the star view, and the field below keeps the VIP text, so unbind can remove their click
   * listeners.
   */
  private View view2131230962;

  private View view2131231257;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // Searches the window's decor view, which works only after setContentView, as
    // CourseActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // The player is bound only as a field; its back and fullscreen buttons get their listeners in
    // CourseActivity.initView.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    target.rcv_video_list = Utils.findRequiredViewAsType(source, R.id.rcv_video_list, "field 'rcv_video_list'", RecyclerView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'onFavoriteClick'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    view2131230962 = view;
    // A second tap that arrives before the main thread handles its next message is dropped, so a
    // quick double tap sends one favorite request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go2_vip, "field 'tv_go2_vip' and method 'go2Vip'");
    target.tv_go2_vip = Utils.castView(view, R.id.tv_go2_vip, "field 'tv_go2_vip'", TextView.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Vip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null.
    target.videoPlayer = null;
    target.rcv_video_list = null;
    target.tv_course_name = null;
    target.tv_read_count = null;
    target.iv_star = null;
    target.tv_go2_vip = null;

    // Removing the listeners drops the handlers that call back into the activity.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
  }
}
