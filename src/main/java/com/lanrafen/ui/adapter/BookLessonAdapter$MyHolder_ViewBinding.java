/*
 * Looks up a lesson row's unit, title, page-hint and lock views under the row root and stores them
 * in the holder. Each lookup throws if the id is absent or the view has another type, so the row
 * layout must contain all four. unbind() releases the holder first, then nulls the fields, and
 * throws if called again.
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
 * Fills the four views of a lesson row from cell_lesson.
 */
public class BookLessonAdapter$MyHolder_ViewBinding implements Unbinder {
  private BookLessonAdapter.MyHolder target;

  @UiThread
  public BookLessonAdapter$MyHolder_ViewBinding(BookLessonAdapter.MyHolder target, View source) {
    this.target = target;

    // Searching from source, the row's root, keeps each lookup inside that one row.
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_page_hint = Utils.findRequiredViewAsType(source, R.id.tv_page_hint, "field 'tv_page_hint'", TextView.class);
    target.iv_vip_lock = Utils.findRequiredViewAsType(source, R.id.iv_vip_lock, "field 'iv_vip_lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookLessonAdapter.MyHolder target = this.target;
    // A second unbind() fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_unit = null;
    target.tv_title = null;
    target.tv_page_hint = null;
    target.iv_vip_lock = null;
  }
}
