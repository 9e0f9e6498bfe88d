/*
 * Binds the four views of a CourseAdapter.MyHolderCibn holder by id and clears them again on
 * unbind. Each lookup is required, so a layout lacking one of these ids, or holding a view of
 * another type there, fails at construction. unbind may run only once, since a second call finds
 * target null and throws.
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

public class CourseAdapter$MyHolderCibn_ViewBinding implements Unbinder {
  private CourseAdapter.MyHolderCibn target;

  @UiThread
  public CourseAdapter$MyHolderCibn_ViewBinding(CourseAdapter.MyHolderCibn target, View source) {
    this.target = target;

    target.iv_cover_image = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'iv_cover_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.MyHolderCibn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail instead of nulling the fields a
    // second time.
    this.target = null;

    target.iv_cover_image = null;
    target.tv_name = null;
    target.tv_description = null;
    target.tv_read_count = null;
  }
}
