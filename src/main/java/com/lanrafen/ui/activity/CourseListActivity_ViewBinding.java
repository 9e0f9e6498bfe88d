/*
 * Assigns CourseListActivity's four views from the layout and connects clicks on tv_search to its
 * search method through a debouncing listener. The clicked view is kept in a field so that unbind
 * can remove the listener as well as clearing the view fields.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Holds the search button so that unbind can detach its listener.
   */
  private View view7f0901a0;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rcv_course = Utils.findRequiredViewAsType(source, R.id.rcv_course, "field 'rcv_course'", RecyclerView.class);
    // The description string names the target method in the error raised when the view is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    view7f0901a0 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps start a
    // single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.ll_search = null;
    target.et_keyword = null;
    target.tv_empty = null;
    target.rcv_course = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
