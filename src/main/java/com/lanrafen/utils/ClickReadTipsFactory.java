/*
 * Lazily created singleton that turns a read-show type into an IClickReadTips.
 */
package com.lanrafen.utils;

import android.graphics.Bitmap;

import com.lanrafen.ui.widget.CropFrameView2;
import com.lanrafen.ui.widget.FrameView2;
import com.lanrafen.ui.widget.popup.ClickReadSettingPopupWindow;
import com.lanrafen.ui.widget.tips.AmplificationTips;
import com.lanrafen.ui.widget.tips.IClickReadTips;
import com.lanrafen.ui.widget.tips.RedBorderTips;

/**
 * 按点读效果（SomeReadSetting 的 readShowType：1 红框，2 放大）生成点读提示
 */
public class ClickReadTipsFactory {

    private static ClickReadTipsFactory instance;

    public static ClickReadTipsFactory getInstance() {
        // No locking, so two threads could each create an instance; the factory keeps no state, so
        // either one works.
        if (instance == null) {
            instance = new ClickReadTipsFactory();
        }
        return instance;
    }

    public IClickReadTips createClickReadTips(CropFrameView2 cropView, Bitmap bitmap, FrameView2 frameView, int readShowType) {
        if (readShowType == ClickReadSettingPopupWindow.TYPE_AMPLIFICATION) {
            return new AmplificationTips(cropView, bitmap, frameView);
        }
        // Every type other than TYPE_AMPLIFICATION, unknown ones included, falls back to the red
        // border, which ignores cropView and bitmap.
        return new RedBorderTips(frameView);
    }
}
