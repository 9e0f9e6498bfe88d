package com.ximalaya.ting.android.opensdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the Ximalaya open SDK's PlayableModel: something the player plays, known by its
 * kind ("track") and its id.
 */
public class PlayableModel {
    @SerializedName("id")
    private long dataId;
    private String kind;

    protected PlayableModel(String kind) {
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }

    public long getDataId() {
        return dataId;
    }
}
