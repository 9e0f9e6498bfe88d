package com.ximalaya.ting.android.opensdk.player.service;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/**
 * Stand-in for the Ximalaya open SDK's IXmPlayerStatusListener: what XmPlayerManager tells its
 * listeners, on the main thread.
 */
public interface IXmPlayerStatusListener {
    void onPlayStart();

    void onPlayPause();

    void onPlayStop();

    void onSoundPlayComplete();

    void onSoundPrepared();

    void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel);

    void onBufferingStart();

    void onBufferingStop();

    void onBufferProgress(int percent);

    /**
     * The position and the duration of the playing sound, in ms.
     */
    void onPlayProgress(int currPos, int duration);

    boolean onError(XmPlayerException exception);
}
