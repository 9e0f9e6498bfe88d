/*
 * Pages through the given fragments, one per page, by passing the list unchanged to
 * MainFragmentAdapter.
 */
package com.lanrafen.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 课本的页面，一页一个 fragment
 */
public class BookPagerAdapter extends MainFragmentAdapter {

    public BookPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
