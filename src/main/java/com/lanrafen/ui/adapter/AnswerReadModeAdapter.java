package com.lanrafen.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrafen.R;

/**
 * 点读模式说明的几页图片，页数与指示点的个数一致
 */
public class AnswerReadModeAdapter extends PagerAdapter {
    private static final int[] PAGES = {R.mipmap.click_read_intro_1, R.mipmap.click_read_intro_2,
            R.mipmap.click_read_intro_3};

    private final Context mContext;
    private final int count;

    public AnswerReadModeAdapter(Context context, int count) {
        mContext = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(PAGES[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
