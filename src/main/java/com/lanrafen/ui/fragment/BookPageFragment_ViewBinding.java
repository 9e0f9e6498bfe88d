/*
 * Binds BookPageFragment's page image and frame container from the inflated view and sends taps on
 * the rl_page area to onRlContainerClick. unbind clears both fields and the listener.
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

public class BookPageFragment_ViewBinding implements Unbinder {
  private BookPageFragment target;

  private View rlPageView;

  @UiThread
  public BookPageFragment_ViewBinding(final BookPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.iv_page = Utils.findRequiredViewAsType(source, R.id.iv_page, "field 'iv_page'", ImageView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    View view;
    // rl_page has no field, so the click listener is its only binding. The view is kept only so
    // the listener can be detached in unbind.
    view = Utils.findRequiredView(source, R.id.rl_page, "method 'onRlContainerClick'");
    rlPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookPageFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_page = null;
    target.fl_container = null;

    rlPageView.setOnClickListener(null);
    rlPageView = null;
  }
}
