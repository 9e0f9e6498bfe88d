package com.lanrafen.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrafen.ui.fragment.SomeReadFragment;

import java.util.List;

/**
 * 点读课本的页面，一页一个 SomeReadFragment
 */
public class BookPagerAdapter extends FragmentPagerAdapter {
    private List<SomeReadFragment> fragments;

    public BookPagerAdapter(FragmentManager fm, List<SomeReadFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
