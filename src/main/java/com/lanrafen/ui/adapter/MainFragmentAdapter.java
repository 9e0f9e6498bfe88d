package com.lanrafen.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager over a fixed list of fragments: the main tabs, and (through its subclasses) a book's
 * pages and the audio categories.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public MainFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager has no fragment for this position yet; after that, the one
        // held by the FragmentManager is reused.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
