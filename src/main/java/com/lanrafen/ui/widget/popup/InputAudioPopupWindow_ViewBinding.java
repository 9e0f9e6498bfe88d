/*
 * Binds InputAudioPopupWindow to its layout: it finds the result, score and text views, and wires
 * start1, start2 and playBack as fields that also forward debounced clicks to the popup's start
 * and playBack methods. unbind nulls those fields and removes the three click listeners.
 */
package com.lanrafen.ui.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class InputAudioPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means already unbound.
   */
  private InputAudioPopupWindow target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View start1ClickView;
  private View start2ClickView;
  private View playBackClickView;

  @UiThread
  public InputAudioPopupWindow_ViewBinding(final InputAudioPopupWindow target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or of the wrong type.
    target.outputResultView = Utils.findRequiredViewAsType(source, R.id.outputResultView, "field 'outputResultView'", RelativeLayout.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.scoreView, "field 'scoreView'", TextView.class);
    target.displayText = Utils.findRequiredViewAsType(source, R.id.displayText, "field 'displayText'", TextView.class);

    view = Utils.findRequiredView(source, R.id.start1, "field 'start1' and method 'start'");
    target.start1 = Utils.castView(view, R.id.start1, "field 'start1'", ImageView.class);
    start1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });

    // start2 forwards to the same start method as start1, so taps on either advance the one shared
    // counter.
    view = Utils.findRequiredView(source, R.id.start2, "field 'start2' and method 'start'");
    target.start2 = Utils.castView(view, R.id.start2, "field 'start2'", ImageView.class);
    start2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });

    // playBack is both a field and a click target, found once and cast to ImageView.
    view = Utils.findRequiredView(source, R.id.playBack, "field 'playBack' and method 'playBack'");
    target.playBack = Utils.castView(view, R.id.playBack, "field 'playBack'", ImageView.class);
    playBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAudioPopupWindow target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outputResultView = null;
    target.scoreView = null;
    target.displayText = null;
    target.start1 = null;
    target.start2 = null;
    target.playBack = null;

    // Listeners are cleared before the references are dropped, so the views stop calling the
    // popup.
    start1ClickView.setOnClickListener(null);
    start1ClickView = null;

    start2ClickView.setOnClickListener(null);
    start2ClickView = null;

    playBackClickView.setOnClickListener(null);
    playBackClickView = null;
  }
}
