/*
 * Connects a CourseFragment to its inflated layout. The constructor looks up seven views by id and
 * stores them in the fragment's fields. It then wires five views to the fragment's navigation
 * methods through debounced click listeners. It keeps those clickable views in its own fields so
 * unbind can detach the listeners. unbind undoes everything exactly once, nulling the fragment
 * fields and listeners; a second call fails.
 */
package com.lanrafen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.zhouwei.mzbanner.MZBannerView;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CourseFragment target;

  /**
   * Held only so unbind can remove the listener set in the constructor; the same holds for the
   * other View fields below.
   */
  private View rlTextbookCourseHeader;

  private View rlAllCourseHeader;

  private View tvAllCourse;

  private View rlFavoriteHeader;

  private View rlAllClassifyHeader;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, quoting the
    // description string in the error, so a layout without one of these ids fails here rather than
    // with a later null dereference.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
    target.rcv_recommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcv_recommend'", RecyclerView.class);
    target.view_banner_bg = Utils.findRequiredViewAsType(source, R.id.view_banner_bg, "field 'view_banner_bg'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.ll_textbook_course = Utils.findRequiredViewAsType(source, R.id.ll_textbook_course, "field 'll_textbook_course'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_textbook_course_header, "method 'go2TextbookCourse'");
    rlTextbookCourseHeader = view;
    // Debouncing listeners drop repeated rapid clicks, so a quick double tap runs
    // go2TextbookCourse only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2TextbookCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allcourse_header, "method 'go2AllCourse'");
    rlAllCourseHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2AllCourse();
      }
    });
    // Both the all-course header row and this text view route to go2AllCourse, so either tap leads
    // to the same action.
    view = Utils.findRequiredView(source, R.id.tv_all_course, "method 'go2AllCourse'");
    tvAllCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2AllCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favorite_header, "method 'go2favorite'");
    rlFavoriteHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2favorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allclassify_header, "method 'go2AllClassify'");
    rlAllClassifyHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2AllClassify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.bannerView = null;
    target.rcv_recommend = null;
    target.view_banner_bg = null;
    target.scroll_view = null;
    target.ll_header = null;
    target.ll_textbook_course = null;

    rlTextbookCourseHeader.setOnClickListener(null);
    rlTextbookCourseHeader = null;
    rlAllCourseHeader.setOnClickListener(null);
    rlAllCourseHeader = null;
    tvAllCourse.setOnClickListener(null);
    tvAllCourse = null;
    rlFavoriteHeader.setOnClickListener(null);
    rlFavoriteHeader = null;
    rlAllClassifyHeader.setOnClickListener(null);
    rlAllClassifyHeader = null;
  }
}
