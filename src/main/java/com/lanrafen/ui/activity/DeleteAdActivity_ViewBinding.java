/*
 * Connects DeleteAdActivity's annotated fields and click methods to its layout. The constructor
 * looks up five TextViews and two clickable views under a root view, then wires the pay and
 * pay-hint taps to pay() and paymentHint(). unbind undoes this by clearing the activity's fields
 * and the listeners, and it can succeed only once.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class DeleteAdActivity_ViewBinding implements Unbinder {
  private DeleteAdActivity target;

  /**
   * Kept so that unbind can detach the pay listener; view7f0901ae below does the same for the hint
   * view.
   */
  private View view7f0901ad;

  private View view7f0901ae;

  @UiThread
  public DeleteAdActivity_ViewBinding(DeleteAdActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteAdActivity_ViewBinding(final DeleteAdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted string names the field
    // in that error message.
    target.tv_device_id = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tv_device_id'", TextView.class);
    target.tv_production_name = Utils.findRequiredViewAsType(source, R.id.tv_production_name, "field 'tv_production_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_current_status = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tv_current_status'", TextView.class);
    target.tv_past_date = Utils.findRequiredViewAsType(source, R.id.tv_past_date, "field 'tv_past_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    view7f0901ad = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not start two
    // payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_hint, "method 'paymentHint'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentHint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteAdActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_device_id = null;
    target.tv_production_name = null;
    target.tv_amount = null;
    target.tv_current_status = null;
    target.tv_past_date = null;

    // Removing the listeners also drops the anonymous classes' hold on the activity.
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
