/*
 * Main tabbed screen: a ViewPager holds the tab fragments from SortUtil.getMainFragment and is
 * kept in step with a custom bottom navigation, and the status bar style changes with the page.
 * Pager setup waits for an idle handler on the main looper, so mFragments and mAdapter stay null
 * until the first idle moment after onCreate. Back needs a double press, the public View-taking
 * methods open other screens through Navigator, and onDestroy releases XmPlayerManager.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.MyApplication;
import com.lanrafen.R;
import com.lanrafen.SortUtil;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.MainFragmentAdapter;
import com.lanrafen.ui.fragment.BaseMainTabFragment;
import com.lanrafen.ui.widget.MyBottomNavigationView2;
import com.lanrafen.ui.widget.dialog.ClosingAppDialog;
import com.lanrafen.utils.SharePreferencesUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MyBottomNavigationView2.OnNavigationItemSelectedListener {

    MainFragmentAdapter mAdapter;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    ArrayList<BaseMainTabFragment> mFragments;

    @BindView(R.id.navigation)
    MyBottomNavigationView2 navigation;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
//        取消侧滑返回
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        ButterKnife.bind(this);
        setStatusBarLight();

        // Returning false removes the idle handler after it has run once, so the pager and
        // navigation are built exactly once.
        Looper.myQueue().addIdleHandler(() -> {
            mFragments = SortUtil.getMainFragment();
            mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragments);
            // A limit larger than the page count keeps every fragment alive while paging; with 4
            // fragments the limit is 6.
            vp_container.setOffscreenPageLimit(mFragments.size()+2);
            vp_container.setAdapter(mAdapter);
            vp_container.addOnPageChangeListener(MainActivity.this);
            navigation.setFragments(mFragments);
            navigation.setOnNavigationItemSelectedListener(MainActivity.this);
            // Both are set to 0 so the navigation and the pager start on the same tab.
            navigation.setSelectedItemId(0);
            vp_container.setCurrentItem(0);
            return false;
        });
        ((MyApplication) getApplication()).checkNewVersion(this, false);

    }

    /**
     * Starting at 0 makes the first press always more than 2000 ms after it, so that press only
     * shows the toast.
     */
    long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses within 2000 ms exit, through the closing dialog while it may show. A first
        // press, or one after a longer gap, only shows the toast and restarts the window.
        if ((currentTimeMillis - this.lastBackPressTime) > 2000L) {
            this.lastBackPressTime = currentTimeMillis;
            ToastUtils.showShort("再按一次返回键返回桌面");
        } else if (SharePreferencesUtils.canClosingAppDialogShow()) {
            new ClosingAppDialog(this).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        XmPlayerManager.getInstance(this);
        XmPlayerManager.release();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the navigation in step with swipes; onNavigationItemSelected does the reverse for
        // taps.
        navigation.setSelectedItemId(position);
        // Pages 0–1 get a light status bar and pages 2–3 a dark one; any other index leaves the
        // bar as it is.
        switch (position)
        {
            case 0:
            case 1:
                setStatusBarLight();
                break;
            case 2:
            case 3:
                setStatusBarDark();
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onNavigationItemSelected(int index) {
        vp_container.setCurrentItem(index);
    }

    /**
     * These public methods that take a View fit the form used by android:onClick in layouts.
     */
    public void go2BookList(View view){
        Navigator.go2BookListActivity(this);
    }

    public void go2ToolPage(View view){
        Navigator.go2ToolActivity(this);
    }

    public void feedback(View view){
        Navigator.go2feedback(this);
    }

    public void go2vip(View view){
        Navigator.go2VipInfoActivity(this);
    }

    public void go2ximalaya(View view){

        ((MyApplication)getApplication()).initXimalaya();
        Navigator.go2XmlyHomeActivity(this);
    }

    public void article(View view){
        Navigator.go2Article(this);
    }

    public void go2store(View view){
        Navigator.go2store(this);
    }

    public void go2series(View view){
        Navigator.go2SeriesActivity(this);
    }
}
