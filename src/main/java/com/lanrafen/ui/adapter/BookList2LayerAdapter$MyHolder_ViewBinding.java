/*
 * Stores a row's three LinearLayout slots, rl_1, rl_2 and rl_3, in the holder and clears them in
 * unbind(). Each lookup throws if the id is missing or the view is not a LinearLayout.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookList2LayerAdapter$MyHolder_ViewBinding implements Unbinder {
  private BookList2LayerAdapter.MyHolder target;

  @UiThread
  public BookList2LayerAdapter$MyHolder_ViewBinding(BookList2LayerAdapter.MyHolder target, View source) {
    this.target = target;

    // All three slots are required, so any layout bound with this holder must define every id.
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", LinearLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", LinearLayout.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookList2LayerAdapter.MyHolder target = this.target;
    // unbind() may be called only once: target is nulled first, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
  }
}
