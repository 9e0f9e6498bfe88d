/*
 * Red-border tip: showTips only sets the given frame's background to red and never resets it
 * itself.
 */
package com.lanrafen.ui.widget.tips;

import com.lanrafen.ui.widget.FrameView2;

/**
 * 描述：红框提示，正在播放的框画上红框，播放完成时由页面重置
 */
public class RedBorderTips implements IClickReadTips {

    private final FrameView2 frameView;

    public RedBorderTips(FrameView2 frameView) {
        this.frameView = frameView;
    }

    @Override
    public void showTips() {
        frameView.setBackgroundColor(FrameView2.BgColor.RED);
    }
}
