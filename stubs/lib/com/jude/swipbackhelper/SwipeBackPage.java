// Stand-in for SwipeBackHelper's SwipeBackPage: an activity's swipe-to-go-back page. No swipe gesture
// exists here, so turning it off changes nothing.
package com.jude.swipbackhelper;

public class SwipeBackPage {

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        return this;
    }
}
