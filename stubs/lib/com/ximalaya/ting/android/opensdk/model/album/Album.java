package com.ximalaya.ting.android.opensdk.model.album;

/**
 * Stand-in for the Ximalaya open SDK's Album: an album's id, title, intro and cover.
 */
public class Album {
    private long id;
    private String albumTitle;
    private String albumIntro;
    private String coverUrlMiddle;

    public long getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }
}
