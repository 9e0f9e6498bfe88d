/*
 * Mutable holder for a single reading flag, which is false until set.
 */
package com.lanrafen.bean;

/**
 * 旧版课本的阅读设置
 */
public class BookSettingConfig {
    private boolean showFrameHint;

    public boolean isShowFrameHint() {
        return showFrameHint;
    }

    public void setShowFrameHint(boolean showFrameHint) {
        this.showFrameHint = showFrameHint;
    }
}
