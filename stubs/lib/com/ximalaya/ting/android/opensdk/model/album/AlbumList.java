package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

/**
 * Stand-in for the Ximalaya open SDK's AlbumList: one page of a category's albums, with the paging.
 */
public class AlbumList {
    private int currentPage;
    private int totalPage;
    private List<Album> albums;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Album> getAlbums() {
        return albums;
    }
}
