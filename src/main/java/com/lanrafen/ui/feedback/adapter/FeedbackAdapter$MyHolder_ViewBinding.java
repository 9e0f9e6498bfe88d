/*
 * Binds the holder's tv_time and tv_content fields to the views with those ids in a feedback row,
 * and sets them to null again on unbind. The same holder serves both the reply layout and the
 * own-message layout, so both layouts must contain these ids.
 */
package com.lanrafen.ui.feedback.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class FeedbackAdapter$MyHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.MyHolder target;

  @UiThread
  public FeedbackAdapter$MyHolder_ViewBinding(FeedbackAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks tv_time or if that view is not a TextView.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.MyHolder target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_content = null;
  }
}
