/*
 * Binds SplashAdActivity's cover image as a field and click target and its skip view as a click
 * target only, and reverses both in unbind.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  private View view2131230931;

  private View view2131231295;

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target) {
    // Uses the decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAdActivity_ViewBinding(final SplashAdActivity target, View source) {
    this.target = target;

    View view;
    // The cover view serves both as the iv_cover field and as the trigger for onCoverImageClick.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onCoverImageClick'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverImageClick();
      }
    });
    // The skip view gets only a click handler, with no field assigned.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skip'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;

    // Detaching both listeners releases the references to the activity that they hold.
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
  }
}
