/*
 * Event-bus message for the start of a frame's audio in the old textbook; it wraps the frame in a
 * nested holder whose constructor is package-private, so only this package creates holders.
 */
package com.lanrafen.messageEvent;

import com.lanrafen.bean.Frame;

/**
 * 旧版课本开始播放某个框的音频
 */
public class MusicStartMessageEvent {
    private MusicMessageEvent musicMessageEvent;

    public MusicStartMessageEvent(Frame frame) {
        musicMessageEvent = new MusicMessageEvent(frame);
    }

    public MusicMessageEvent getMusicMessageEvent() {
        return musicMessageEvent;
    }

    public static class MusicMessageEvent {
        private Frame frame;

        MusicMessageEvent(Frame frame) {
            this.frame = frame;
        }

        public Frame getFrame() {
            return frame;
        }
    }
}
