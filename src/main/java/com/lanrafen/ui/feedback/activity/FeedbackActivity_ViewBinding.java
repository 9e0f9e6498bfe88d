/*
 * Binds FeedbackActivity's four views by id into its fields and routes taps on the send icon to
 * sendMessage. unbind undoes both.
 */
package com.lanrafen.ui.feedback.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View ivSendView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.rv_feedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rv_feedback'", RecyclerView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'sendMessage'");
    target.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    ivSendView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // does not call sendMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call throws. Clearing the listener as well as the fields stops the send view
    // from holding on to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_feedback = null;
    target.et_message = null;
    target.iv_send = null;
    target.refresh_layout = null;

    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}
