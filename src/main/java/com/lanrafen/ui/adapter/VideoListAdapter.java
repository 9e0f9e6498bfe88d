/*
 * Shows a course's videos in a RecyclerView, one row per video inflated from item_video. The row
 * whose video is currently playing gets red text and a visible tv_playing label. Callers push the
 * list with updateData and the current video with setVideoPlaying, and each of these rebinds every
 * row. A tap on a row goes straight to the OnVideoClickListener given at construction, with that
 * row's Video.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程的视频列表，正在播放的一条标红
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyHolder> {
    private Context context;
    private OnVideoClickListener onVideoClickListener;
    /**
     * Starts empty, so getItemCount is 0 before the first updateData.
     */
    private List<Video> videoList = new ArrayList<>();
    private Video playingVideo;

    public VideoListAdapter(Context context, OnVideoClickListener onVideoClickListener) {
        this.context = context;
        this.onVideoClickListener = onVideoClickListener;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list show up at
     * the next rebind.
     */
    public void updateData(List<Video> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    public void setVideoPlaying(Video video) {
        playingVideo = video;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Video video = videoList.get(position);
        // This is a reference comparison, so setVideoPlaying must receive the same instance that
        // sits in videoList; an equal copy highlights nothing, and null leaves every row unmarked.
        boolean playing = video == playingVideo;
        holder.tv_name.setText(video.getName());
        holder.tv_name.setTextColor(context.getResources().getColor(playing ? R.color.common_red : R.color.text_color_black));
        holder.tv_playing.setVisibility(playing ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so a recycled row reports the video now at its
        // position and not the one it showed before.
        holder.itemView.setOnClickListener(v -> onVideoClickListener.onVideoClick(video));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public interface OnVideoClickListener {
        void onVideoClick(Video video);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_playing)
        TextView tv_playing;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
