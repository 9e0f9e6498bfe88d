package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

/**
 * Stand-in for the Ximalaya open SDK's SearchAlbumList: the albums matching a keyword.
 */
public class SearchAlbumList {
    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }
}
