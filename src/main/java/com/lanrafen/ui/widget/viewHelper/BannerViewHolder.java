/*
 * Banner page holder that builds one center-cropped ImageView and loads each banner's cover image
 * into it with Glide.
 */
package com.lanrafen.ui.widget.viewHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrafen.bean.Banner;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * banner 的一页：封面图
 */
public class BannerViewHolder implements MZViewHolder<Banner> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // createView must run before onBind, since onBind loads into the view kept here; each
        // holder owns exactly one view.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, Banner banner) {
        Glide.with(context).load(banner.getCoverImage()).into(imageView);
    }
}
