// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a video area (TextureView) with the title, a back button and
// a fullscreen button. Plays through Android's own MediaPlayer (held by GSYVideoManager) straight from the URL,
// without a cache. Fullscreen moves the player to fill the window's content and back. It has no touch gestures, lock
// button or Wi-Fi prompt: their switches do nothing.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.io.IOException;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    private String url;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    // the host is paused; the video it paused (or that got ready meanwhile) goes on at resume
    private boolean paused;
    private boolean startOnResume;

    private boolean ifCurrentIsFullscreen;
    private Activity fullscreenActivity;
    private ViewGroup originParent;
    private int originIndex;
    private ViewGroup.LayoutParams originParams;


    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // In fullscreen the back button does what the back key does, as the fullscreen window's own
        // back button would.
        backButton = new ImageView(context) {
            @Override
            public boolean performClick() {
                if (ifCurrentIsFullscreen) {
                    fullscreenActivity.onBackPressed();
                    return true;
                }
                return super.performClick();
            }
        };
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.LEFT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleParams.leftMargin = size;
        addView(titleView, titleParams);

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    /**
     * Prepares the URL in a new MediaPlayer (the one before stops) and starts it once prepared, or
     * at resume if the host is paused.
     */
    public void startPlayLogic() {
        startOnResume = false;
        mediaPlayer = GSYVideoManager.newMediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            if (!isCurrent(mp)) return;
            if (paused) {
                startOnResume = true;
            } else {
                mp.start();
            }
        });
        mediaPlayer.prepareAsync();
    }

    private boolean isCurrent(MediaPlayer mp) {
        return mp != null && mp == GSYVideoManager.getMediaPlayer();
    }

    public void onVideoPause() {
        paused = true;
        if (isCurrent(mediaPlayer) && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            startOnResume = true;
        }
    }

    public void onVideoResume() {
        paused = false;
        if (startOnResume && isCurrent(mediaPlayer)) {
            mediaPlayer.start();
        }
        startOnResume = false;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Moves the player out of its parent to fill the window's content; statusBar hides the status
     * bar. (The app's theme has no action bar, so actionBar changes nothing.)
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Unlike the library, this stub creates no new fullscreen player and returns nothing; this
        // same view moves instead.
        if (ifCurrentIsFullscreen) return;
        Activity activity = (Activity) context;
        fullscreenActivity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        originParent = (ViewGroup) getParent();
        originIndex = originParent.indexOfChild(this);
        originParams = getLayoutParams();
        originParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ifCurrentIsFullscreen = true;
    }

    /**
     * Puts the player back where it was before fullscreen.
     */
    public void onBackFullscreen() {
        if (!ifCurrentIsFullscreen) return;
        ((ViewGroup) getParent()).removeView(this);
        originParent.addView(this, originIndex, originParams);
        fullscreenActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ifCurrentIsFullscreen = false;
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    // The player has no gestures, lock button, animation, Wi-Fi prompt or event callbacks, so these
    // switches change nothing.
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (isCurrent(mediaPlayer)) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (isCurrent(mediaPlayer)) {
            mediaPlayer.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
