package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;

/**
 * Stand-in for the Ximalaya open SDK's Track: one sound of an album, with its title, intro, cover,
 * play URL and the album it belongs to.
 */
public class Track extends PlayableModel {
    private String trackTitle;
    private String trackIntro;
    private String coverUrlLarge;
    private String playUrl32;
    private SubordinatedAlbum album;

    public Track() {
        super("track");
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getTrackIntro() {
        return trackIntro;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public String getPlayUrl32() {
        return playUrl32;
    }

    public SubordinatedAlbum getAlbum() {
        return album;
    }
}
