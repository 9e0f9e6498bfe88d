/*
 * Pages through a list of drawable ids. It creates one ImageView per page when the pager asks for
 * it and removes that view when the page is dropped. The public constructor uses three fixed help
 * images, and subclasses in this package pass their own list. Each page's view is also its key
 * object, so isViewFromObject compares by identity.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrafen.R;

import java.util.Arrays;
import java.util.List;

/**
 * 使用帮助的图片页，一页一张图
 */
public class UseHelpAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<Integer> datas;

    public UseHelpAdapter(Context context) {
        this(context, Arrays.asList(R.mipmap.guide_some_read, R.mipmap.guide_some_read2, R.mipmap.guide_some_read4));
    }

    /**
     * The list is kept as given, and its size is the page count.
     */
    UseHelpAdapter(Context context, List<Integer> datas) {
        mContext = context;
        this.datas = datas;
    }

    /**
     * Returns the stored list itself.
     */
    public List<Integer> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(datas.get(position));
        // The view must be added to the container here, because the pager only receives the
        // returned object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes instantiateItem by removing the same view that it returned.
        container.removeView((View) object);
    }
}
