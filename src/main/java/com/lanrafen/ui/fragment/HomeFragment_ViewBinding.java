/*
 * Attaches a HomeFragment to its inflated layout. The constructor resolves eleven views into the
 * fragment's fields and gives two views debounced click listeners that call go2SeriesFragment and
 * bottomShare. It also keeps those two views so unbind can remove their listeners. HomeFragment
 * calls unbind from onDestroyView through the Unbinder it stores. unbind nulls all fields and
 * listeners once, and a second call throws.
 */
package com.lanrafen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private HomeFragment target;

  private View llGoSeries;

  private View tvBottomShare;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Every field lookup throws if its id is missing from the inflated layout or the view has
    // another class, so the fragment's layout must contain all eleven ids.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.tv_last_read = Utils.findRequiredViewAsType(source, R.id.tv_last_read, "field 'tv_last_read'", TextView.class);
    target.ll_last_read = Utils.findRequiredViewAsType(source, R.id.ll_last_read, "field 'll_last_read'", LinearLayout.class);
    target.ll_last_watch = Utils.findRequiredViewAsType(source, R.id.ll_last_watch, "field 'll_last_watch'", LinearLayout.class);
    target.rcv_last_read = Utils.findRequiredViewAsType(source, R.id.rcv_last_read, "field 'rcv_last_read'", RecyclerView.class);
    target.rcv_last_watch = Utils.findRequiredViewAsType(source, R.id.rcv_last_watch, "field 'rcv_last_watch'", RecyclerView.class);
    target.rv_course_list = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rv_course_list'", RecyclerView.class);
    target.view_banner_bg = Utils.findRequiredViewAsType(source, R.id.view_banner_bg, "field 'view_banner_bg'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    // ll_go_series has no @BindView field in the fragment; it is looked up only to carry this
    // listener for the fragment's @OnClick method.
    view = Utils.findRequiredView(source, R.id.ll_go_series, "method 'go2SeriesFragment'");
    llGoSeries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2SeriesFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_share, "method 'bottomShare'");
    tvBottomShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's bound fields are null, which is why
    // HomeFragment.onRefresh checks refresh_layout before touching views.
    target.bannerView = null;
    target.refresh_layout = null;
    target.tv_last_read = null;
    target.ll_last_read = null;
    target.ll_last_watch = null;
    target.rcv_last_read = null;
    target.rcv_last_watch = null;
    target.rv_course_list = null;
    target.view_banner_bg = null;
    target.scroll_view = null;
    target.ll_header = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    llGoSeries.setOnClickListener(null);
    llGoSeries = null;
    tvBottomShare.setOnClickListener(null);
    tvBottomShare = null;
  }
}
