/*
 * Stores a course cell's cover image, name and play-count views in MyHolder so onBindViewHolder
 * can fill them. unbind() nulls the holder reference and then the three fields, in that order.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

/**
 * Fills the three views of MyHolder from item_course_vertical; a missing or mistyped view makes the
 * lookup throw.
 */
public class CourseVerticalAdapter$MyHolder_ViewBinding implements Unbinder {
  private CourseVerticalAdapter.MyHolder target;

  /**
   * source is the inflated cell root, so ids are resolved within a single cell.
   */
  @UiThread
  public CourseVerticalAdapter$MyHolder_ViewBinding(CourseVerticalAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_cover_image = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'iv_cover_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVerticalAdapter.MyHolder target = this.target;
    // Because the first call nulls target, a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover_image = null;
    target.tv_name = null;
    target.tv_read_count = null;
  }
}
