/*
 * Strategy for the highlight shown on a tapped read-along frame; ClickReadTipsFactory picks the
 * implementation.
 */
package com.lanrafen.ui.widget.tips;

/**
 * 点读时对被点的框给出的提示效果
 */
public interface IClickReadTips {
    void showTips();
}
