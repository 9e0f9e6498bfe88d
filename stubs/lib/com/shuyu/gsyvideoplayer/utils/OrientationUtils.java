// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and landscape on a click and
// remembers which one it asked for.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * This stub ignores the player and has no sensor listener, unlike the library.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public int getScreenType() {
        return screenType;
    }

    /**
     * Portrait turns to landscape, anything else back to portrait.
     */
    public void resolveByClick() {
        if (activity == null) return;
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(screenType);
    }

    /**
     * Lets go of the activity; later clicks turn nothing.
     */
    public void releaseListener() {
        activity = null;
    }
}
