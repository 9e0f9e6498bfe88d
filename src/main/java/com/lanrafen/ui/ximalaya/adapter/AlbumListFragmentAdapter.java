/*
 * Pager adapter holding one AlbumListFragment per category tab; it overrides nothing, so all
 * behaviour comes from MainFragmentAdapter.
 */
package com.lanrafen.ui.ximalaya.adapter;

import android.support.v4.app.FragmentManager;

import com.lanrafen.ui.adapter.MainFragmentAdapter;
import com.lanrafen.ui.ximalaya.AlbumListFragment;

import java.util.List;

public class AlbumListFragmentAdapter extends MainFragmentAdapter {

    public AlbumListFragmentAdapter(FragmentManager fm, List<AlbumListFragment> fragments) {
        super(fm, fragments);
    }
}
