package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

/**
 * Stand-in for the Ximalaya open SDK's TrackList: one page of an album's tracks, with the album's
 * intro and the paging.
 */
public class TrackList {
    private String albumIntro;
    private int currentPage;
    private int totalPage;
    private List<Track> tracks;

    public String getAlbumIntro() {
        return albumIntro;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
