/*
 * Binds ClickReadSettingPopupWindow to its inflated layout: the constructor finds each required id
 * in source, stores the view in the popup's field and attaches a listener that forwards to the
 * matching popup method. Views that carry a listener are also kept in this object's own fields so
 * unbind can detach them, and unbind nulls the popup's fields and its own. Click listeners use
 * ButterKnife's DebouncingOnClickListener, which ignores a click arriving while an earlier one is
 * still being handled; the three switches use plain check listeners.
 */
package com.lanrafen.ui.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ClickReadSettingPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ClickReadSettingPopupWindow target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View loginClickView;
  private View chineseSwitchView;
  private View missSwitchView;
  private View clickTipsSwitchView;
  private View okButtonView;
  private View popBgView;
  private View helpView;

  @UiThread
  public ClickReadSettingPopupWindow_ViewBinding(final ClickReadSettingPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing, naming the quoted
    // field or method in the message.
    target.speedController = Utils.findRequiredViewAsType(source, R.id.speedController, "field 'speedController'", SeekBar.class);
    target.clickReadEffectTipsController = Utils.findRequiredViewAsType(source, R.id.clickReadEffectTipsController, "field 'clickReadEffectTipsController'", RadioGroup.class);

    // loginView is both a field and a click target, so it is found once, cast to LinearLayout and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.loginView, "field 'loginView' and method 'toLogin'");
    target.loginView = Utils.castView(view, R.id.loginView, "field 'loginView'", LinearLayout.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });

    // line8 is typed as plain View, so no cast is needed.
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    view = Utils.findRequiredView(source, R.id.chineseTranslationSwitch, "field 'chineseTranslationSwitch' and method 'chineseTranslation'");
    target.chineseTranslationSwitch = Utils.castView(view, R.id.chineseTranslationSwitch, "field 'chineseTranslationSwitch'", Switch.class);
    // Every checked change, including setChecked calls from the popup's initData, goes straight to
    // chineseTranslation, which saves the setting.
    chineseSwitchView = view;

    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        target.chineseTranslation(checked);
      }
    });

    view = Utils.findRequiredView(source, R.id.missTipsSwitch, "field 'missTipsSwitch' and method 'missTipsSwitch'");
    target.missTipsSwitch = Utils.castView(view, R.id.missTipsSwitch, "field 'missTipsSwitch'", Switch.class);
    missSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        target.missTipsSwitch(checked);
      }
    });

    view = Utils.findRequiredView(source, R.id.clickReadTipsSwitch, "field 'clickReadTipsSwitch' and method 'clickReadTipsSwitch'");
    target.clickReadTipsSwitch = Utils.castView(view, R.id.clickReadTipsSwitch, "field 'clickReadTipsSwitch'", Switch.class);
    clickTipsSwitchView = view;

    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        target.clickReadTipsSwitch(checked);
      }
    });

    // OK and the background both call exit with the tapped view, and exit tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'exit'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.popBg, "method 'exit'");
    popBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.helpView, "method 'jump2Help'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2Help();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickReadSettingPopupWindow target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedController = null;
    target.clickReadEffectTipsController = null;
    target.loginView = null;
    target.line8 = null;
    target.chineseTranslationSwitch = null;
    target.missTipsSwitch = null;
    target.clickReadTipsSwitch = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the popup.
    loginClickView.setOnClickListener(null);
    loginClickView = null;

    ((CompoundButton) chineseSwitchView).setOnCheckedChangeListener(null);
    chineseSwitchView = null;

    ((CompoundButton) missSwitchView).setOnCheckedChangeListener(null);
    missSwitchView = null;

    ((CompoundButton) clickTipsSwitchView).setOnCheckedChangeListener(null);
    clickTipsSwitchView = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;

    popBgView.setOnClickListener(null);
    popBgView = null;

    helpView.setOnClickListener(null);
    helpView = null;
  }
}
