/*
 * Course video player view that adds nothing to StandardGSYVideoPlayer; its one constructor lets
 * layouts inflate it from XML.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 课程视频播放器
 */
public class MyVideoPlayer extends StandardGSYVideoPlayer {

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
