/*
 * Bound service that plays frame audio through one MediaPlayer. A client binds, sets the frame
 * list, mode and speed through the binder, then calls playAudio; each clip is prepared
 * asynchronously, starts in onPrepared and is reported over EventBus, and the completion handler
 * picks what plays next by mode.
 */
package com.lanrafen.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.lanrafen.bean.BookReadAction;
import com.lanrafen.bean.Frame;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 点读音频的播放服务：按播放模式播放一页的点读框音频，开始时发 BookReadAction 1，播完发 2，
 * 连读模式读完一页发 3 请求下一页
 */
public class BookReadService extends Service {

    private final AudioBinder audioBinder = new AudioBinder();
    private MediaPlayer mediaPlayer;
    private List<Frame> playData;
    /**
     * 0 点读，1 连读，2 句子跟读，3 AB复读
     */
    private int playMode;
    /**
     * Read only when a clip is prepared, so a new speed applies from the next clip, not the one
     * playing.
     */
    private float speed = 1.0f;
    private int position;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            mp.start();
            EventBus.getDefault().post(new BookReadAction(1, position));
        });
        // Mode 1 moves on while frames remain: with 5 frames, finishing index 4 posts action 3
        // instead of playing. Mode 3 wraps, so index 4 goes back to 0. Other modes stop after the
        // clip.
        mediaPlayer.setOnCompletionListener(mp -> {
            EventBus.getDefault().post(new BookReadAction(2, position));
            if (playMode == 1) {
                if (position + 1 < playData.size()) {
                    play(position + 1);
                } else {
                    EventBus.getDefault().post(new BookReadAction(3, position));
                }
            } else if (playMode == 3) {
                play((position + 1) % playData.size());
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return audioBinder;
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    private void play(int position) {
        this.position = position;
        try {
            // reset returns the player to idle, which setDataSource needs whatever state the last
            // clip left it in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playData.get(position).getAudio());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad source is only logged; no event is posted for that index.
            Log.e("BookReadService", "play " + position, e);
        }
    }

    public class AudioBinder extends Binder {

        public void setPlayData(List<Frame> frameList) {
            playData = frameList;
        }

        public void setPlayMode(int mode) {
            playMode = mode;
        }

        public void setSpeed(float playSpeed) {
            speed = playSpeed;
        }

        public void playAudio(int position) {
            play(position);
        }

        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        public void pauseAudio() {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }
}
