/*
 * Album list adapter that binds each album's title, intro and middle-size cover, and opens
 * XmlyAlbumPlayActivity with the tapped album's id.
 */
package com.lanrafen.ui.ximalaya.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.ui.ximalaya.XmlyAlbumPlayActivity;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;

/**
 * 喜马拉雅专辑列表：标题、简介、封面，点击打开专辑播放
 */
public class AlbumAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {

    public AlbumAdapter(Context context) {
        super(R.layout.item_xmly_album, new ArrayList<>());
        // Uses the Context given to the constructor to start the activity, so it must be one that
        // can start activities; the position indexes the adapter's current data.
        setOnItemClickListener((adapter, view, position) ->
                context.startActivity(XmlyAlbumPlayActivity.getIntent(context, getItem(position).getId())));
    }

    @Override
    protected void convert(BaseViewHolder helper, Album item) {
        helper.setText(R.id.tv_album_title, item.getAlbumTitle());
        helper.setText(R.id.tv_album_intro, item.getAlbumIntro());
        ImageView iv_album_cover = helper.getView(R.id.iv_album_cover);
        // Glide loads asynchronously and replaces an earlier request on a recycled view, so a
        // reused row does not end up with the previous album's cover.
        Glide.with(mContext).load(item.getCoverUrlMiddle()).into(iv_album_cover);
    }
}
