/*
 * Finds a mode row's icon, label and check mark under the row root and stores them in the holder
 * that ClickReadModeAdapter fills. unbind() nulls them once and throws if called again.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ClickReadModeAdapter$MyHolder_ViewBinding implements Unbinder {
  private ClickReadModeAdapter.MyHolder target;

  @UiThread
  public ClickReadModeAdapter$MyHolder_ViewBinding(ClickReadModeAdapter.MyHolder target, View source) {
    this.target = target;

    // All three are required: a missing id or a view of another type throws at bind time.
    target.iv_mode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'iv_mode'", ImageView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickReadModeAdapter.MyHolder target = this.target;
    // target is cleared before the fields so that a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mode = null;
    target.tv_mode = null;
    target.iv_check = null;
  }
}
