/*
 * Fetches one page of an album's tracks from the Ximalaya SDK and hands it to the activity. The
 * album id is read from the activity on each call, and the caller chooses the page number and
 * tracks which pages it has.
 */
package com.lanrafen.ui.ximalaya.presenter;

import android.support.annotation.Nullable;

import com.lanrafen.ui.ximalaya.XmlyAlbumPlayActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.HashMap;
import java.util.Map;

/**
 * 专辑播放：按页加载专辑的声音
 */
public class XmlyAlbumPlayPresenter {
    private static final int PAGE_SIZE = 20;
    private XmlyAlbumPlayActivity activity;

    public XmlyAlbumPlayPresenter(XmlyAlbumPlayActivity activity) {
        this.activity = activity;
    }

    public void getTrackList(int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", String.valueOf(activity.getAlbumId()));
        params.put("page", String.valueOf(pageNo));
        params.put("count", String.valueOf(PAGE_SIZE));
        CommonRequest.getTracks(params, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(@Nullable TrackList trackList) {
                // hasNext is currentPage < totalPage: page 2 of 3 gives true, page 3 of 3 gives
                // false.
                activity.renderTrackList(trackList, trackList.getCurrentPage() < trackList.getTotalPage());
            }

            // An error does not reach the activity at all, so it gets no callback for that page.
            @Override
            public void onError(int code, String message) {

            }
        });
    }
}
