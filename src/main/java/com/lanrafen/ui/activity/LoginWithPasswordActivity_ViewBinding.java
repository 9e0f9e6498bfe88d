/*
 * Binds the phone and password fields of LoginWithPasswordActivity and sets debounced click
 * listeners: tv_login calls login and tv_sms_login calls smsLogin. Both clicked views are kept so
 * that unbind can detach their listeners as well as clearing the fields.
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

public class LoginWithPasswordActivity_ViewBinding implements Unbinder {
  private LoginWithPasswordActivity target;

  /**
   * Login button, kept so that unbind can remove its listener.
   */
  private View view2131231280;

  /**
   * SMS-login button, kept so that unbind can remove its listener.
   */
  private View view2131231290;

  @UiThread
  public LoginWithPasswordActivity_ViewBinding(LoginWithPasswordActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithPasswordActivity_ViewBinding(final LoginWithPasswordActivity target, View source) {
    this.target = target;

    // The same local variable is reused for each clicked view.
    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "method 'smsLogin'");
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.et_phone = null;
    target.et_password = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
  }
}
