// Stand-in for SwipeBackHelper's SwipeBackHelper: keeps one SwipeBackPage per activity.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> pages = new WeakHashMap<>();

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = pages.get(activity);
        if (page == null) {
            page = new SwipeBackPage();
            pages.put(activity, page);
        }
        return page;
    }
}
