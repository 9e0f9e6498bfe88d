package com.ximalaya.ting.android.opensdk.model.album;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the Ximalaya open SDK's SubordinatedAlbum: the album a track belongs to.
 */
public class SubordinatedAlbum {
    @SerializedName("id")
    private long albumId;

    public long getAlbumId() {
        return albumId;
    }
}
