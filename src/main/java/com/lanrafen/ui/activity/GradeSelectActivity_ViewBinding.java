/*
 * Connects GradeSelectActivity's RecyclerView field and its skip and go2Study click methods to
 * views found under a root view. unbind clears the field and both listeners, and it throws if
 * called a second time.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class GradeSelectActivity_ViewBinding implements Unbinder {
  private GradeSelectActivity target;

  private View view7f090127;

  private View view7f0900d4;

  @UiThread
  public GradeSelectActivity_ViewBinding(GradeSelectActivity target) {
    // The window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeSelectActivity_ViewBinding(final GradeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rcv_grade is missing or is not a RecyclerView.
    target.rcv_grade = Utils.findRequiredViewAsType(source, R.id.rcv_grade, "field 'rcv_grade'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skip'");
    // Held only so that unbind can remove this listener later.
    view7f090127 = view;
    // The debouncing listener filters rapid repeated taps, so a double tap starts MainActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_study, "method 'go2Study'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Study();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.rcv_grade = null;

    // Removing the listeners releases their hold on the activity.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
