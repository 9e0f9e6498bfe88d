/*
 * Builds the main screen's tab fragments in a fixed order.
 */
package com.lanrafen;

import com.lanrafen.ui.fragment.BaseMainTabFragment;
import com.lanrafen.ui.fragment.CourseFragment;
import com.lanrafen.ui.fragment.CustomHomeFragment;
import com.lanrafen.ui.fragment.MineFragment;
import com.lanrafen.ui.vip.VipInfoFragment;

import java.util.ArrayList;

/**
 * 主页tab的顺序：首页、微课、会员、我的
 */
public class SortUtil {
    /**
     * Each call returns a new list of new fragment instances. A fragment's index in the list is
     * its tab position, so changing the order of the adds changes the order of the tabs.
     */
    public static ArrayList<BaseMainTabFragment> getMainFragment() {
        ArrayList<BaseMainTabFragment> fragments = new ArrayList<>();
        fragments.add(CustomHomeFragment.newInstance());
        fragments.add(CourseFragment.newInstance());
        fragments.add(VipInfoFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        return fragments;
    }
}
