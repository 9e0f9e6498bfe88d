/*
 * Reuses GalleryBookAdapter's binding and tap handling, changing only the row layout to
 * item_gallery_book2.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;

import com.lanrafen.R;
import com.lanrafen.bean.Book;

import java.util.List;

/**
 * 课本详情页的相关教材，点击打开那本课本的详情
 */
public class GalleryBookAdapter2 extends GalleryBookAdapter {

    public GalleryBookAdapter2(Context context, List<Book> bookList) {
        super(context, bookList, R.layout.item_gallery_book2);
    }
}
