// Stand-in for SwipeBackHelper's SwipeBackHelper: hands out the activity's swipe-back page.
package com.jude.swipbackhelper;

import android.app.Activity;

public class SwipeBackHelper {

    public static SwipeBackPage getCurrentPage(Activity activity) {
        // This stub gives a fresh page on each call, while the library returns the page that
        // onCreate registered.
        return new SwipeBackPage();
    }
}
