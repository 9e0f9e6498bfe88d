/*
 * View binding for AllClassifyActivity: the constructor finds the classify RecyclerView in the
 * decor view or a given root and assigns it, and unbind clears both references.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AllClassifyActivity_ViewBinding implements Unbinder {
  private AllClassifyActivity target;

  @UiThread
  public AllClassifyActivity_ViewBinding(AllClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllClassifyActivity_ViewBinding(AllClassifyActivity target, View source) {
    this.target = target;

    // A missing view or wrong type makes this throw, naming the field in the message.
    target.rcv_classify = Utils.findRequiredViewAsType(source, R.id.rcv_classify, "field 'rcv_classify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassifyActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_classify = null;
  }
}
