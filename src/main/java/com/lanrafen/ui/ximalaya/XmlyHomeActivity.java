/*
 * Shows audio categories as swipeable pages under a tab strip. onCreate binds views, initializes
 * the player manager and calls the presenter's init, which later hands the categories to
 * renderCategoryList. That method builds a tab title and an AlbumListFragment for each category in
 * the same order, so tab i and page i match. It then links the indicator and pager so each follows
 * the other. The search bar opens the album search screen.
 */
package com.lanrafen.ui.ximalaya;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.XimalayaCategroy;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.ximalaya.adapter.AlbumListFragmentAdapter;
import com.lanrafen.ui.ximalaya.presenter.XmlyPresenter;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class XmlyHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Built at field initialization, before onCreate, with this activity as its view.
     */
    XmlyPresenter xmlyPresenter = new XmlyPresenter(this);
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_categroy)
    ViewPager vp_categroy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmly_home);
        ButterKnife.bind(this);
        initView();
        xmlyPresenter.init();


    }

    private void initView() {
        // Initialized without a notification here.
        XmPlayerManager.getInstance(this).init();
    }

    /**
     * List order sets tab and page order; an empty list gives no tabs and no pages.
     */
    public void renderCategoryList(final List<XimalayaCategroy> categroyList) {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categroyList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(categroyList.get(i).getCategroyName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp_categroy.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of the title's content, not of the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        List<AlbumListFragment> fragmentList = new ArrayList<>();

        for (XimalayaCategroy ximalayaCategroy : categroyList) {
            AlbumListFragment albumListFragment=AlbumListFragment.getInstance(ximalayaCategroy.getCategroyId());
            fragmentList.add(albumListFragment);
        }
        // The limit equals the page count, so every category fragment stays alive once created and
        // switching tabs does not rebuild it; this costs memory.
        vp_categroy.setOffscreenPageLimit(fragmentList.size());
        AlbumListFragmentAdapter adapter = new AlbumListFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vp_categroy.setAdapter(adapter);
        vp_categroy.addOnPageChangeListener(this);
        // Pager scrolls and selections are passed on to the indicator; tab clicks go the other way
        // through setCurrentItem.
        ViewPagerHelper.bind(magic_indicator, vp_categroy);
    }

    /**
     * Page changes need no handling here; the indicator already follows through ViewPagerHelper.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.ll_search )
    void go2Search() {
        Navigator.go2XmlyAlbumSearchActivity(this);
    }
}
