/*
 * Assigns BookListActivity's rcv_book field from the view with id rcv_book, which must be a
 * RecyclerView, and unbind clears the field again.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target, View source) {
    this.target = target;

    target.rcv_book = Utils.findRequiredViewAsType(source, R.id.rcv_book, "field 'rcv_book'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_book = null;
  }
}
