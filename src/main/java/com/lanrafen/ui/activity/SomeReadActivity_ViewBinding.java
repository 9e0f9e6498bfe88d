/*
 * Looks up the reading screen's views in a given root, assigns them to fields of SomeReadActivity
 * and attaches click handlers, then undoes all of it in unbind. Every lookup is required, so the
 * binding must be built after the layout is set, and a missing id stops it. The target and each
 * view that got a listener are kept so unbind can null the fields and detach the listeners. After
 * unbind the instance is spent, and a second call throws.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.ReadViewPager;

public class SomeReadActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private SomeReadActivity target;

  /**
   * The stored views are kept only so unbind can detach the click listeners they were given; views
   * bound only as fields are not stored.
   */
  private View view2131230949;

  private View view2131230952;

  private View view2131230936;

  private View view2131230959;

  private View view2131230953;

  private View view2131230925;

  private View view2131230929;

  @UiThread
  public SomeReadActivity_ViewBinding(SomeReadActivity target) {
    // Binding against the window's decor view lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SomeReadActivity_ViewBinding(final SomeReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_open_category, "field 'ivOpenCategory' and method 'OnClick'");
    target.ivOpenCategory = Utils.castView(view, R.id.iv_open_category, "field 'ivOpenCategory'", ImageView.class);
    view2131230949 = view;
    // The debouncing listener ignores clicks that arrive before it has been re-enabled on the main
    // thread, which keeps a quick double tap from calling OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here forwards to the same OnClick with the tapped view, so the
        // activity tells the buttons apart by that view.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playMode, "field 'ivPlayMode' and method 'OnClick'");
    target.ivPlayMode = Utils.castView(view, R.id.iv_playMode, "field 'ivPlayMode'", ImageView.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'OnClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'OnClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playOrPause, "field 'ivPlayOrPause' and method 'OnClick'");
    target.ivPlayOrPause = Utils.castView(view, R.id.iv_playOrPause, "field 'ivPlayOrPause'", ImageView.class);
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These five views are bound only as fields with no listener, so unbind nulls them but has
    // nothing to detach.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ReadViewPager.class);
    target.rvCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_catalogue, "field 'rvCatalogue'", RecyclerView.class);
    target.tvTextHint = Utils.findRequiredViewAsType(source, R.id.tv_textHint, "field 'tvTextHint'", TextView.class);
    // The back and close-category views get a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_category, "method 'OnClick'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SomeReadActivity target = this.target;
    // A second unbind fails here before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbinding.
    target.ivOpenCategory = null;
    target.ivPlayMode = null;
    target.ivFollow = null;
    target.ivSetting = null;
    target.ivPlayOrPause = null;
    target.drawerLayout = null;
    target.rootView = null;
    target.viewPager = null;
    target.rvCatalogue = null;
    target.tvTextHint = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, from
    // views that may outlive it.
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
