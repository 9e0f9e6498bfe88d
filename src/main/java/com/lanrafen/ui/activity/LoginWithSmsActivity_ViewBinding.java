/*
 * Binds the phone and code fields of LoginWithSmsActivity and sets debounced click listeners:
 * tv_get_code calls getCode and tv_login calls login. Both clicked views are stored so that unbind
 * can remove their listeners along with clearing the fields.
 */
package com.lanrafen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class LoginWithSmsActivity_ViewBinding implements Unbinder {
  private LoginWithSmsActivity target;

  /**
   * Get-code button, kept so that unbind can remove its listener.
   */
  private View view2131231278;

  /**
   * Login button, kept so that unbind can remove its listener.
   */
  private View view2131231280;

  @UiThread
  public LoginWithSmsActivity_ViewBinding(LoginWithSmsActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithSmsActivity_ViewBinding(final LoginWithSmsActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'getCode'");
    view2131231278 = view;
    // Debouncing drops taps that arrive too close together, so one quick double tap sends one code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.et_phone = null;
    target.et_code = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
  }
}
