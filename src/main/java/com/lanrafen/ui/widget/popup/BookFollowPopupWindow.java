/*
 * Shows follow settings with open-read and watch-record buttons, plus a root area that closes the
 * popup when tapped.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;

import butterknife.OnClick;

import com.lanrafen.R;

public class BookFollowPopupWindow extends BasePopupWindow {

    public BookFollowPopupWindow(Context baseContext) {
        super(baseContext);
    }

    @OnClick(R.id.openRead)
    public void openRead() {

    }

    @OnClick(R.id.watchRecord)
    public void watchRecord() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int layoutId() {
        return R.layout.pop_follow_setting;
    }

    @OnClick(R.id.root)
    public void exit() {
        // Sets the background alpha back to fully opaque before dismissing.
        backgroundAlpha(1f);
        dismiss();
    }
}
