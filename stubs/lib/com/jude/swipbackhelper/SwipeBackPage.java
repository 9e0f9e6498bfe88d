// Stand-in for SwipeBackHelper's SwipeBackPage: an activity's swipe-to-go-back setting (no gesture is drawn here).
package com.jude.swipbackhelper;

public class SwipeBackPage {
    private boolean swipeBackEnable = true;

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }
}
