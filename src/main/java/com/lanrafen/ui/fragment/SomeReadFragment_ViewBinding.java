/*
 * Connects SomeReadFragment's fields to the views in its layout by resource id and sends taps on
 * the page image to onImageClick through a click listener that ignores rapid repeat taps. unbind
 * reverses this: it nulls every bound field and removes the click listener, after which it cannot
 * be called again.
 */
package com.lanrafen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.CropFrameView2;

public class SomeReadFragment_ViewBinding implements Unbinder {
  private SomeReadFragment target;

  /**
   * Kept so unbind can remove the click listener from the image view.
   */
  private View ivLessonView;

  @UiThread
  public SomeReadFragment_ViewBinding(final SomeReadFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.iv_lesson, "field 'ivLesson' and method 'onImageClick'");
    target.ivLesson = Utils.castView(view, R.id.iv_lesson, "field 'ivLesson'", ImageView.class);
    ivLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropFrameView2.class);
    target.aTips = Utils.findRequiredViewAsType(source, R.id.aTips, "field 'aTips'", CropFrameView2.class);
    target.bTips = Utils.findRequiredViewAsType(source, R.id.bTips, "field 'bTips'", CropFrameView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SomeReadFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLesson = null;
    target.fl_container = null;
    target.cropView = null;
    target.aTips = null;
    target.bTips = null;

    ivLessonView.setOnClickListener(null);
    ivLessonView = null;
  }
}
