/*
 * Assigns a book cell's cover and name views to GalleryBookAdapter.MyHolder by id, throwing if
 * either is missing or mistyped. unbind() clears them and may run only once.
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

public class GalleryBookAdapter$MyHolder_ViewBinding implements Unbinder {
  private GalleryBookAdapter.MyHolder target;

  @UiThread
  public GalleryBookAdapter$MyHolder_ViewBinding(GalleryBookAdapter.MyHolder target, View source) {
    this.target = target;

    // GalleryBookAdapter binds this holder against whichever layout it was given, so every such
    // layout must provide both ids.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryBookAdapter.MyHolder target = this.target;
    // Nulling target first lets a second call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_name = null;
  }
}
