/*
 * Records a read-along attempt for one frame from the microphone into a cache file and plays that
 * file back. Subclasses must call setFrame before startAudio or playback, because the file name is
 * built from the frame's audio path. stopAudio ends any recording and releases any player, and
 * onDestroy calls it. Failures to prepare or start the recorder, and IOExceptions from the player,
 * are passed to onRecordError.
 */
package com.lanrafen.ui.activity;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.lanrafen.bean.Frame;

import java.io.File;
import java.io.IOException;

/**
 * 跟读录音的基类：录下一个点读框的跟读（缓存文件），再回放；评分还没有做
 */
public abstract class BaseAudioInputActivity extends BaseActivity {

    private Frame frame;
    private MediaRecorder recorder;
    private MediaPlayer player;

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    /**
     * 当前框的录音文件
     */
    private File recordFile() {
        // The name comes from the last segment of the audio path. For an audio path ending in
        // a1.mp3 the recording is record_a1.mp3.3gp, so frames whose audio files share a name
        // share one recording file.
        return new File(getCacheDir(), "record_" + new File(frame.getAudio()).getName() + ".3gp");
    }

    public void startAudio() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(recordFile().getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // The recorder that failed is released, and the field is cleared so that stopAudio
            // will not call stop on it.
            recorder.release();
            recorder = null;
            onRecordError(e.getMessage());
        }
    }

    public void stopAudio() {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 回放刚才的录音
     */
    public void playback() {
        if (player != null) {
            // An earlier player is released before a new one is created, because the field is
            // overwritten on the next line.
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(recordFile().getAbsolutePath());
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
            player = null;
            onRecordError(e.getMessage());
        }
    }

    public abstract void onRecordSuccess(int score);

    public abstract void onRecordError(String message);

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the recorder and the player are released while the
        // activity is being destroyed.
        stopAudio();
        super.onDestroy();
    }
}
