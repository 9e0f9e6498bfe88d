/*
 * Base for the read-mode popups that, when a mode is picked, reads the saved play setting and
 * shows that mode's explanation popup only while its first-time flag is still set. Subclasses get
 * the full-screen popup setup from BasePopupWindow. firstShowTips needs the popup's Context to be
 * an Activity whenever the root view has no window, because it then anchors the tips to that
 * activity's decor view.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.utils.SharePreferencesUtils;

/**
 * 点读模式弹框的基类：第一次选某个模式时显示它的说明
 */
public abstract class BaseClickReadModePopupWindow extends BasePopupWindow {

    public BaseClickReadModePopupWindow(Context context) {
        super(context);
    }

    /**
     * 按 SomeReadSetting 的首次标记显示模式说明（0 点读，1 连读，2 句子跟读，3 AB复读），
     * 说明弹框点确定或跳过时清除标记
     */
    public void firstShowTips(int position, View root) {
        // The mode popup closes itself before asking, which leaves its root without a window; the
        // tips then show over the page.
        View parent = root.getWindowToken() != null ? root : getBaseActivity().getWindow().getDecorView();
        // Read fresh on each call, so a flag cleared by an earlier tips popup is seen;
        // getPlaySetting never returns null, so no check is needed.
        SomeReadSetting setting = SharePreferencesUtils.getPlaySetting();
        // Positions outside 0 to 3 show nothing. The tips type is not the position: mode 1 shows
        // type 2 and mode 2 shows type 1.
        switch (position) {
            case 0:
                if (setting.isFirstSomeRead()) {
                    // Mode 0 uses its own popup, anchored to the top-left corner with no offset;
                    // modes 1 to 3 use showAtLocation with only the parent.
                    new AnswerReadModePop(getBaseContext()).showAtLocation(parent, Gravity.TOP | Gravity.LEFT, 0, 0);
                }
                break;
            case 1:
                if (setting.isFirstContinuous()) {
                    new CommonModeTipsPopupWindow(getBaseContext(), 2).showAtLocation(parent);
                }
                break;
            case 2:
                if (setting.isFirstAnswerRead()) {
                    new CommonModeTipsPopupWindow(getBaseContext(), 1).showAtLocation(parent);
                }
                break;
            case 3:
                if (setting.isFirstABAnswerRead()) {
                    new CommonModeTipsPopupWindow(getBaseContext(), 3).showAtLocation(parent);
                }
                break;
        }
    }
}
