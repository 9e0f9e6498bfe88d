/*
 * Binds AnswerReadModePop's pager, indicator group and skip button, and forwards page selection
 * and skip clicks to the popup. There is only a two-argument constructor, so the caller must
 * supply the inflated root view. unbind nulls the popup's view fields and detaches the page
 * listener and the click listener. It may be called only once.
 */
package com.lanrafen.ui.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AnswerReadModePop_ViewBinding implements Unbinder {
  private AnswerReadModePop target;

  private View viewPagerView;

  /**
   * Kept so that unbind can remove this exact listener instance from the pager.
   */
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  private View skipView;

  @UiThread
  public AnswerReadModePop_ViewBinding(AnswerReadModePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll progress and scroll-state events are ignored.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    // Throws if the view is missing or is not a RadioGroup.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the popup's fields be nulled after this.target is cleared.
    AnswerReadModePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the popup must not use viewPager or indicatorView, since both are null.
    target.viewPager = null;
    target.indicatorView = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
