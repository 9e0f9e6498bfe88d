package com.lanrafen.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrafen.ui.fragment.BaseMainTabFragment;

import java.util.List;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseMainTabFragment> fragments;

    public MainFragmentAdapter(FragmentManager fm, List<BaseMainTabFragment> fragments) {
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
