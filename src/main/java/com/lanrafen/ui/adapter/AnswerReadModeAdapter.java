/*
 * Feeds the first count of three intro images to UseHelpAdapter's pager. count must be 0 to 3, or
 * subList throws.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;

import com.lanrafen.R;

import java.util.Arrays;

/**
 * 点读模式说明的几页图片，页数与指示点的个数一致
 */
public class AnswerReadModeAdapter extends UseHelpAdapter {

    public AnswerReadModeAdapter(Context context, int count) {
        super(context, Arrays.asList(R.mipmap.click_read_intro_1, R.mipmap.click_read_intro_2,
                R.mipmap.click_read_intro_3).subList(0, count));
    }
}
