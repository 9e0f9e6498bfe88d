/*
 * Binds a recommendation group's name label, title bar and nested course list to MyViewHolder's
 * fields, looking each up by id under the row root. Each lookup throws if the view is missing or
 * has the wrong type. unbind() nulls the fields and works only once.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CourseRecommendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseRecommendAdapter.MyViewHolder target;

  @UiThread
  public CourseRecommendAdapter$MyViewHolder_ViewBinding(CourseRecommendAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_classify_name = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tv_classify_name'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // The nested list must be a RecyclerView in the layout, or the typed lookup throws.
    target.rcy_course = Utils.findRequiredViewAsType(source, R.id.rcy_course, "field 'rcy_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecommendAdapter.MyViewHolder target = this.target;
    // A repeated unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify_name = null;
    target.ll_title = null;
    target.rcy_course = null;
  }
}
