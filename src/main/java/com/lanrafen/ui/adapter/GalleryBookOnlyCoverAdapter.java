/*
 * Lists books by cover alone using BaseQuickAdapter. convert loads each cover with Glide. The item
 * click listener set in the constructor opens BookShowActivity for the book at the tapped
 * position.
 */
package com.lanrafen.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.ui.activity.BookShowActivity;

import java.util.List;

/**
 * 只显示封面的课本列表，点击打开课本详情
 */
public class GalleryBookOnlyCoverAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    public GalleryBookOnlyCoverAdapter(Activity activity, List<Book> bookList) {
        super(R.layout.item_gallery_book_only_cover, bookList);
        // getItem reads the adapter's current data at tap time, so the opened book matches the row
        // tapped.
        setOnItemClickListener((adapter, view, position) ->
                activity.startActivity(BookShowActivity.getIntent(activity, getItem(position))));
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        ImageView iv_cover_image = helper.getView(R.id.iv_cover_image);
        Glide.with(mContext).load(item.getCoverImageUrl()).into(iv_cover_image);
    }
}
