package com.lanrafen.ui.ximalaya.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrafen.ui.ximalaya.AlbumListFragment;

import java.util.List;

public class AlbumListFragmentAdapter extends FragmentPagerAdapter {
    private List<AlbumListFragment> fragments;

    public AlbumListFragmentAdapter(FragmentManager fm, List<AlbumListFragment> fragments) {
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
