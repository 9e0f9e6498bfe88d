/*
 * Binds ClickReadModePopupWindow's root layout, list and help entry, and forwards root and help
 * clicks to exit and jump2UseHelp. The root view is both stored in the popup's root field and
 * given a click listener. The caller provides the search root; a missing id or a wrong view type
 * throws. unbind nulls the popup's fields and both listeners, and it works only once.
 */
package com.lanrafen.ui.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ClickReadModePopupWindow_ViewBinding implements Unbinder {
  private ClickReadModePopupWindow target;

  private View rootView;

  private View userHelpView;

  @UiThread
  public ClickReadModePopupWindow_ViewBinding(ClickReadModePopupWindow target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the exit handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'exit'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.userHelp, "method 'jump2UseHelp'");
    userHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2UseHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held locally because this.target is nulled before the popup's fields are cleared.
    ClickReadModePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.recyclerView = null;

    rootView.setOnClickListener(null);
    rootView = null;
    userHelpView.setOnClickListener(null);
    userHelpView = null;
  }
}
