/*
 * Wires DownloadHintDialog to its views: it fills tv_hint and tv_download, routes clicks on
 * tv_download to download, and routes clicks on tv_cancel to onCancelClick. It keeps the two
 * clicked views so that unbind can remove their listeners as well as null the fields.
 */
package com.lanrafen.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class DownloadHintDialog_ViewBinding implements Unbinder {
  private DownloadHintDialog target;

  private View downloadView;

  private View cancelView;

  @UiThread
  public DownloadHintDialog_ViewBinding(DownloadHintDialog target) {
    // Uses the dialog window's decor view as the root for the id lookups, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadHintDialog_ViewBinding(final DownloadHintDialog target, View source) {
    this.target = target;

    View view;
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // One lookup serves both the field and the click method, so tv_download is required for either
    // of them.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'download'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    downloadView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts only one download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadHintDialog target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint = null;
    target.tv_download = null;

    // Removing the listeners drops the references to the dialog that the views hold through them.
    downloadView.setOnClickListener(null);
    downloadView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
