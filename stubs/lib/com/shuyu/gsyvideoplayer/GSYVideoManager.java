// Stand-in for GSYVideoPlayer's GSYVideoManager: holds the one MediaPlayer (Android's own) that plays videos;
// releaseAllVideos stops and frees it.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {
    private static MediaPlayer mediaPlayer;

    /**
     * A new player for the next video; the one before it is released, so only one video plays.
     */
    public static MediaPlayer newMediaPlayer() {
        releaseAllVideos();
        mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static void releaseAllVideos() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
