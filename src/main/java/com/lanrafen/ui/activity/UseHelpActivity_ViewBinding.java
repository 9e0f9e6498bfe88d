/*
 * Binds UseHelpActivity's pager as a field and attaches a page-change listener and a touch
 * listener that forward to the activity. unbind removes both listeners and clears the field. The
 * one pager view carries all three bindings, so a single stored reference is enough for unbinding.
 */
package com.lanrafen.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class UseHelpActivity_ViewBinding implements Unbinder {
  private UseHelpActivity target;

  private View view2131231335;

  /**
   * Kept so unbind can remove exactly this listener from the pager.
   */
  private ViewPager.OnPageChangeListener view2131231335PageChangeListener;

  @UiThread
  public UseHelpActivity_ViewBinding(UseHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public UseHelpActivity_ViewBinding(final UseHelpActivity target, View source) {
    this.target = target;

    View view;
    // The description names all three bindings and appears in the exception if the pager id is
    // missing.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager', method 'onPageSelected', and method 'onTouch'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view2131231335 = view;
    // Only onPageSelected is forwarded; the two scroll callbacks are left empty.
    view2131231335PageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view2131231335PageChangeListener);
    // The activity's return value is passed straight through, so the activity decides whether the
    // pager also receives the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseHelpActivity target = this.target;
    // A second unbind throws here before touching the pager.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    ((ViewPager) view2131231335).removeOnPageChangeListener(view2131231335PageChangeListener);
    // The listener was removed from the pager first because the pager keeps its own list, and
    // there it would still reference the activity.
    view2131231335PageChangeListener = null;
    view2131231335.setOnTouchListener(null);
    view2131231335 = null;
  }
}
