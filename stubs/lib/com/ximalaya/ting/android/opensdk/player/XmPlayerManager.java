package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Ximalaya open SDK's XmPlayerManager: one player per process that plays a list of
 * tracks through Android's MediaPlayer (after init), moves on to the next track when one ends, and
 * tells its listeners on the main thread, with the progress every half second while playing. The
 * notification given to init shows while a track plays; release() stops it all.
 */
public class XmPlayerManager {
    private static final int PROGRESS_INTERVAL = 500;
    private static XmPlayerManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> listeners = new ArrayList<>();
    private List<Track> playList = new ArrayList<>();
    private int index = -1;
    private MediaPlayer mediaPlayer;
    /**
     * The track in the media player, which may differ from the list's current one after
     * setPlayList.
     */
    private Track loaded;
    private boolean prepared;
    private boolean playing;
    private int notificationId;
    private Notification notification;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            notifyProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private XmPlayerManager(Context context) {
        this.context = context;
    }

    /**
     * One player per process, made here in the app's own process, unlike the SDK, which keeps its
     * player in a separate service process.
     */
    public static XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager(context.getApplicationContext());
        }
        return instance;
    }

    public void init() {
        if (mediaPlayer != null) return;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            for (IXmPlayerStatusListener l : listeners()) l.onBufferingStop();
            for (IXmPlayerStatusListener l : listeners()) l.onSoundPrepared();
            start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            playing = false;
            handler.removeCallbacks(progressTick);
            for (IXmPlayerStatusListener l : listeners()) l.onSoundPlayComplete();
            if (index + 1 < playList.size()) {
                play(index + 1);
            } else {
                for (IXmPlayerStatusListener l : listeners()) l.onPlayStop();
            }
        });
        // the new position shows at once, also while paused
        mediaPlayer.setOnSeekCompleteListener(mp -> notifyProgress());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            playing = false;
            prepared = false;
            handler.removeCallbacks(progressTick);
            XmPlayerException exception = new XmPlayerException(what, extra);
            for (IXmPlayerStatusListener l : listeners()) l.onError(exception);
            return true;
        });
    }

    /**
     * @param id           the notification's id
     * @param notification shown while a track plays
     */
    public void init(int id, Notification notification) {
        this.notificationId = id;
        this.notification = notification;
        init();
    }

    public static void release() {
        if (instance == null) return;
        XmPlayerManager manager = instance;
        instance = null;
        manager.handler.removeCallbacks(manager.progressTick);
        manager.listeners.clear();
        if (manager.mediaPlayer != null) {
            manager.mediaPlayer.release();
            manager.mediaPlayer = null;
        }
        manager.playing = false;
        if (manager.notification != null) {
            ((NotificationManager) manager.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(manager.notificationId);
        }
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * The list's current track, or null when the list is empty.
     */
    public PlayableModel getCurrSound() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The stand-in plays no ads.
     */
    public boolean isAdPlaying() {
        return false;
    }

    /**
     * Stops playing and empties the list.
     */
    public void resetPlayList() {
        boolean wasPlaying = playing;
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null && loaded != null) mediaPlayer.reset();
        playing = false;
        prepared = false;
        loaded = null;
        playList = new ArrayList<>();
        index = -1;
        if (wasPlaying) {
            for (IXmPlayerStatusListener l : listeners()) l.onPlayStop();
        }
    }

    /**
     * Takes a copy of the list, with startIndex as its current track, without playing it.
     */
    public void setPlayList(List<Track> list, int startIndex) {
        playList = new ArrayList<>(list);
        index = startIndex;
    }

    public void playList(List<Track> list, int startIndex) {
        setPlayList(list, startIndex);
        play(startIndex);
    }

    /**
     * Plays (or resumes) the list's current track.
     */
    public void play() {
        Track track = (Track) getCurrSound();
        if (track == null || playing) return;
        if (track != loaded) {
            load(track);
        } else if (prepared) {
            start();
        }
    }

    /**
     * Plays the list's track at this index.
     */
    public void play(int i) {
        if (i < 0 || i >= playList.size()) return;
        index = i;
        Track track = playList.get(i);
        if (track == loaded) {
            play();
            return;
        }
        Track last = loaded;
        for (IXmPlayerStatusListener l : listeners()) l.onSoundSwitch(last, track);
        load(track);
    }

    public void pause() {
        if (!playing) return;
        mediaPlayer.pause();
        playing = false;
        handler.removeCallbacks(progressTick);
        for (IXmPlayerStatusListener l : listeners()) l.onPlayPause();
    }

    public void playPre() {
        if (index > 0) play(index - 1);
    }

    public void playNext() {
        if (index + 1 < playList.size()) play(index + 1);
    }

    /**
     * Seeks within the loaded track, percent from 0 to 1.
     */
    public void seekToByPercent(float percent) {
        if (!prepared) return;
        mediaPlayer.seekTo((int) (mediaPlayer.getDuration() * percent));
    }

    private void load(Track track) {
        handler.removeCallbacks(progressTick);
        playing = false;
        prepared = false;
        loaded = track;
        // Without init there is no media player, as the SDK plays nothing before it.
        if (mediaPlayer == null) return;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(track.getPlayUrl32());
        } catch (IOException e) {
            XmPlayerException exception = new XmPlayerException(MediaPlayer.MEDIA_ERROR_IO, 0);
            for (IXmPlayerStatusListener l : listeners()) l.onError(exception);
            return;
        }
        // No onBufferProgress ever follows in this stub, unlike the SDK, which reports the
        // buffered percent while a track streams.
        for (IXmPlayerStatusListener l : listeners()) l.onBufferingStart();
        mediaPlayer.prepareAsync();
    }

    private void start() {
        mediaPlayer.start();
        playing = true;
        if (notification != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
        }
        for (IXmPlayerStatusListener l : listeners()) l.onPlayStart();
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    private void notifyProgress() {
        int duration = mediaPlayer.getDuration();
        if (duration <= 0) return;
        int position = mediaPlayer.getCurrentPosition();
        for (IXmPlayerStatusListener l : listeners()) l.onPlayProgress(position, duration);
    }

    private List<IXmPlayerStatusListener> listeners() {
        return new ArrayList<>(listeners);
    }
}
