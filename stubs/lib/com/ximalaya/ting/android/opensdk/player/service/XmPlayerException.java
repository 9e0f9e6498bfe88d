package com.ximalaya.ting.android.opensdk.player.service;

/**
 * Stand-in for the Ximalaya open SDK's XmPlayerException: a playback error, with the media
 * player's what and extra codes.
 */
public class XmPlayerException extends Exception {
    public XmPlayerException(int what, int extra) {
        super("play error what=" + what + " extra=" + extra);
    }
}
