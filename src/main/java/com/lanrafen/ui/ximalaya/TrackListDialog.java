/*
 * Bottom-sheet track list for XmlyAlbumPlayActivity that only shows what the activity hands it:
 * setNewData replaces the list, addMoreData appends a page and sets whether more remain, and
 * setPlayingTrack marks one track. Load-more requests and item taps go straight back to the
 * activity, which owns paging and playback.
 */
package com.lanrafen.ui.ximalaya;

import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑的声音列表：标出正在播放的声音，上拉加载下一页，点击播放
 */
public class TrackListDialog extends BottomSheetDialog {
    private TrackAdapter trackAdapter;
    /**
     * Track now playing, matched by data id when rows are bound; null marks no row.
     */
    private Track playingTrack;

    public TrackListDialog(XmlyAlbumPlayActivity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_xmly_track_list, null);
        RecyclerView rcy_track = view.findViewById(R.id.rcy_track);
        rcy_track.setLayoutManager(new LinearLayoutManager(activity));
        trackAdapter = new TrackAdapter();
        rcy_track.setAdapter(trackAdapter);
        // The activity's onLoadMoreRequested runs when this list scrolls to its end; the paging
        // state stays in the activity.
        trackAdapter.setOnLoadMoreListener(activity::onLoadMoreRequested, rcy_track);
        // The position is the row index in this dialog's list, so it lines up with the activity's
        // list only while both hold the same tracks in the same order.
        trackAdapter.setOnItemClickListener((adapter, v, position) -> activity.playWithPosition(position));
        setContentView(view);
    }

    public void setNewData(List<Track> trackList) {
        // 复制一份：页面自己的列表加载更多时还会再加，新的一页由 addMoreData 传进来
        trackAdapter.setNewData(new ArrayList<>(trackList));
    }

    /**
     * hasNext false shows the adapter's end state and stops further load-more calls.
     */
    public void addMoreData(List<Track> trackList, boolean hasNext) {
        trackAdapter.addData(trackList);
        if (hasNext) {
            trackAdapter.loadMoreComplete();
        } else {
            trackAdapter.loadMoreEnd();
        }
    }

    public void setPlayingTrack(Track track) {
        playingTrack = track;
        // Rebinds every row, so both the previously playing track and the new one redraw.
        trackAdapter.notifyDataSetChanged();
    }

    class TrackAdapter extends BaseQuickAdapter<Track, BaseViewHolder> {

        TrackAdapter() {
            super(R.layout.item_xmly_track, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Track item) {
            // Compared by data id, not by reference, so a different Track object for the same
            // sound still matches.
            boolean playing = playingTrack != null && playingTrack.getDataId() == item.getDataId();
            helper.setText(R.id.tv_track_title, item.getTrackTitle());
            helper.setTextColor(R.id.tv_track_title, ContextCompat.getColor(mContext, playing ? R.color.colorAccent : R.color.text_color_black));
            // The boolean is the visibility, so the playing label shows only on the playing row
            // and is gone on the others.
            helper.setGone(R.id.tv_track_playing, playing);
        }
    }
}
