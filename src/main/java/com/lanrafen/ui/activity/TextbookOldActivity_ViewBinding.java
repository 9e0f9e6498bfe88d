/*
 * Looks up the activity's views by id, stores them in its fields, and installs two debounced click
 * listeners. Each clicked view is kept in a field so unbind() can detach its listener later. The
 * one-argument constructor searches the window's decor view, while the two-argument one accepts
 * any root. unbind() may run only once: it clears the target reference first, then nulls the
 * fields and listeners, and a second call throws.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

/**
 * Binds the old textbook's drawer, pager, header and lesson list, and routes iv_frame_hint and
 * iv_catalogue clicks to onFrameHintClick() and openCatalogue().
 */
public class TextbookOldActivity_ViewBinding implements Unbinder {
  private TextbookOldActivity target;

  /**
   * Kept only so unbind() can remove the listener set on the frame-hint view.
   */
  private View view7f0901a0;

  /**
   * Kept only so unbind() can remove the listener set on the catalogue view.
   */
  private View view7f0900b2;

  @UiThread
  public TextbookOldActivity_ViewBinding(TextbookOldActivity target) {
    // Searching the decor view means the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextbookOldActivity_ViewBinding(final TextbookOldActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.fl_header = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'fl_header'", FrameLayout.class);
    // iv_frame_hint is both a field and a click target. It is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_frame_hint, "field 'iv_frame_hint' and method 'onFrameHintClick'");
    target.iv_frame_hint = Utils.castView(view, R.id.iv_frame_hint, "field 'iv_frame_hint'", ImageView.class);
    view7f0901a0 = view;
    // The debouncing listener stops a burst of rapid taps from calling the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrameHintClick();
      }
    });
    target.rv_lesson = Utils.findRequiredViewAsType(source, R.id.rv_lesson, "field 'rv_lesson'", RecyclerView.class);
    // iv_catalogue has no field, so the view is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_catalogue, "method 'openCatalogue'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCatalogue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextbookOldActivity target = this.target;
    // The null check makes a second unbind() fail loudly instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.viewPager = null;
    target.fl_header = null;
    target.iv_frame_hint = null;
    target.rv_lesson = null;

    // Removing the listeners stops later taps from calling back into the released activity.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
  }
}
