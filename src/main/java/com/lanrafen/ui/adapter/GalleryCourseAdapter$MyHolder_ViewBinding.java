/*
 * Fills GalleryCourseAdapter.MyHolder's cover and name fields from the row root by id, throwing if
 * a view is absent or of another type. unbind() clears them and rejects a second call.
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

public class GalleryCourseAdapter$MyHolder_ViewBinding implements Unbinder {
  private GalleryCourseAdapter.MyHolder target;

  @UiThread
  public GalleryCourseAdapter$MyHolder_ViewBinding(GalleryCourseAdapter.MyHolder target, View source) {
    this.target = target;

    // Both ids must exist in item_gallery_course, the only layout this adapter inflates.
    target.iv_cover_image = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'iv_cover_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryCourseAdapter.MyHolder target = this.target;
    // target is read and cleared before the fields so that a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover_image = null;
    target.tv_name = null;
  }
}
