/*
 * Sets click listeners on BookFollowPopupWindow's open-read, watch-record and root views, each
 * forwarding to the matching popup method. It writes no popup fields, so unbind only clears the
 * target reference and the three listeners. The caller passes the inflated root to search. Each id
 * must be present there, or construction throws.
 */
package com.lanrafen.ui.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookFollowPopupWindow_ViewBinding implements Unbinder {
  private BookFollowPopupWindow target;

  private View openReadView;

  private View watchRecordView;

  private View rootView;

  @UiThread
  public BookFollowPopupWindow_ViewBinding(BookFollowPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.openRead, "method 'openRead'");
    openReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.watchRecord, "method 'watchRecord'");
    watchRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.watchRecord();
      }
    });
    // The root itself is clickable, so a tap on it closes the popup through exit. Clickable child
    // buttons consume their own taps first.
    view = Utils.findRequiredView(source, R.id.root, "method 'exit'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    openReadView.setOnClickListener(null);
    openReadView = null;
    watchRecordView.setOnClickListener(null);
    watchRecordView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
