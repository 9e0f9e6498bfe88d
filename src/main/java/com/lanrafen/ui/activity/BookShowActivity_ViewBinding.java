/*
 * Connects BookShowActivity to its layout: it looks up each annotated view in a source view,
 * stores it in the activity's field, and attaches click listeners that call the activity's handler
 * methods. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is set. unbind undoes the work exactly once, clearing the activity's
 * view fields and detaching every listener attached here.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookShowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the bindings as cleared.
   */
  private BookShowActivity target;

  /**
   * This and the five fields below keep each clickable view so unbind can remove its listener; two
   * of them, the share and recommend-video views, are never stored on the activity.
   */
  private View view2131230783;

  private View view2131230784;

  private View view2131230785;

  private View view2131230966;

  private View view2131230960;

  private View view2131230782;

  @UiThread
  public BookShowActivity_ViewBinding(BookShowActivity target) {
    // Uses the whole window as the search root, which works only once setContentView has run, as
    // BookShowActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookShowActivity_ViewBinding(final BookShowActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, when the layout lacks the view or
    // it has another type, instead of leaving the field null.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_cover_bg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'iv_cover_bg'", ImageView.class);
    // The view is found once as a plain View, cast for the field, and kept for unbind; the
    // description names both the field and the click method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_textbook_new, "field 'btn_textbook_new' and method 'onTextbookClickNew'");
    target.btn_textbook_new = Utils.castView(view, R.id.btn_textbook_new, "field 'btn_textbook_new'", ConstraintLayout.class);
    view2131230783 = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread handles its next
    // message, so a quick double tap does not start the reader or download flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextbookClickNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_textbook_old, "field 'btn_textbook_old' and method 'onTextbookClickOld'");
    target.btn_textbook_old = Utils.castView(view, R.id.btn_textbook_old, "field 'btn_textbook_old'", TextView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextbookClickOld();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_textvideo, "field 'btn_textvideo' and method 'onTextvideoClick'");
    target.btn_textvideo = Utils.castView(view, R.id.btn_textvideo, "field 'btn_textvideo'", TextView.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextvideoClick();
      }
    });
    target.ll_recommend_book_1 = Utils.findRequiredViewAsType(source, R.id.ll_recommend_book_1, "field 'll_recommend_book_1'", LinearLayout.class);
    target.rcv_recommend_book_1 = Utils.findRequiredViewAsType(source, R.id.rcv_recommend_book_1, "field 'rcv_recommend_book_1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_banner, "field 'iv_vip_banner' and method 'go2payVip'");
    target.iv_vip_banner = Utils.castView(view, R.id.iv_vip_banner, "field 'iv_vip_banner'", ImageView.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2payVip();
      }
    });
    target.tv_book_title = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tv_book_title'", TextView.class);
    // Only a click method is bound for the share icon, so the activity has no field for it and the
    // view is kept only here.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend_video, "method 'go2RecommendCourse'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2RecommendCourse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShowActivity target = this.target;
    // A second call throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so any later use of them in the
    // activity fails.
    target.iv_cover = null;
    target.iv_cover_bg = null;
    target.btn_textbook_new = null;
    target.btn_textbook_old = null;
    target.btn_textvideo = null;
    target.ll_recommend_book_1 = null;
    target.rcv_recommend_book_1 = null;
    target.iv_vip_banner = null;
    target.tv_book_title = null;

    // Listeners are removed so the views no longer hold handlers that call back into the activity.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
