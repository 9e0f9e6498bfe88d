/*
 * Full-screen PopupWindow base with a transparent background, whose constructor builds the whole
 * popup: it inflates the subclass's layoutId, binds the subclass's ButterKnife fields, then calls
 * initData and initListener in that order. These hooks run inside the super constructor, so field
 * initialisers in a subclass have not run yet when they are called.
 */
package com.lanrafen.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * 全屏弹框的基类：加载 layoutId() 的布局并绑定视图，然后 initData()、initListener()
 */
public abstract class BasePopupWindow extends PopupWindow {

    private final Context baseContext;

    public BasePopupWindow(Context context) {
        super(context);
        baseContext = context;
        // Inflated without a parent, so the root layout's own size params are dropped and the
        // MATCH_PARENT width and height set below apply.
        View view = LayoutInflater.from(context).inflate(layoutId(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One flag drives both dismissal on outside touches and focus; focus is what lets the back
        // key reach the popup.
        setOutsideTouchable(outsideTouchable());
        setFocusable(outsideTouchable());
        initData();
        initListener();
    }

    public abstract int layoutId();

    public abstract void initListener();

    protected void initData() {
    }

    /**
     * 点弹框外面（和返回键）能否关闭弹框
     */
    protected boolean outsideTouchable() {
        return true;
    }

    public Context getBaseContext() {
        return baseContext;
    }

    public Activity getBaseActivity() {
        // Throws ClassCastException if the popup was built with a Context that is not an Activity.
        return (Activity) baseContext;
    }

    public void dissmiss() {
        dismiss();
    }

    /**
     * 设置页面背景的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window, for example 0.5f for half transparent and 1f
        // for normal; dismissing the popup does not restore it here, so the caller must.
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }
}
