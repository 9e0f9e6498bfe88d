/*
 * Shows a book's pages in a pager and plays each page's frame audio through a bound
 * BookReadService. onCreate binds the views, initView registers with EventBus, binds the service
 * and sets up the catalogue drawer, and initData loads the book detail; only when that load
 * returns are mBook, the catalogue rows and one SomeReadFragment per page filled in. Frame taps
 * come back from the fragments into onFrameClick, which sets currentFramePosition and hands a
 * frame list to the service binder. The service then posts BookReadAction events (1 prepare, 2
 * completion, 3 next page), which onMessageEvent turns into icon, hint, highlight and page
 * changes. currentPage, currentFramePosition, currentPlayList and readSetting are shared by all of
 * these, and pages past the free lessons are gated by isLocked and a VIP dialog.
 */
package com.lanrafen.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.BookReadAction;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Page;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.BookData;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.service.BookReadService;
import com.lanrafen.ui.adapter.BookCatalogueAdapter;
import com.lanrafen.ui.adapter.BookPagerAdapter;
import com.lanrafen.ui.fragment.SomeReadFragment;
import com.lanrafen.ui.presenter.SomeReadPresenter;
import com.lanrafen.ui.widget.FrameView2;
import com.lanrafen.ui.widget.ReadViewPager;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.ui.widget.popup.BookFollowPopupWindow;
import com.lanrafen.ui.widget.popup.ClickReadModePopupWindow;
import com.lanrafen.ui.widget.popup.ClickReadSettingPopupWindow;
import com.lanrafen.ui.widget.popup.InputAudioPopupWindow;
import com.lanrafen.utils.ClickReadTipsFactory;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随便听听
 */

public class SomeReadActivity extends BaseAudioInputActivity implements BaseQuickAdapter.OnItemChildClickListener,
        SomeReadFragment.BookPageFragmentListener {

    /**
     * Pager with one fragment per page; its selected item is copied into currentPage by
     * onPageSelected.
     */
    @BindView(R.id.view_pager)
    ReadViewPager viewPager;
    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_playOrPause)
    ImageView ivPlayOrPause;
    @BindView(R.id.iv_playMode)
    ImageView ivPlayMode;
    @BindView(R.id.tv_textHint)
    TextView tvTextHint;
    /**
     * Drawer that holds rvCatalogue on the START side, toggled by openCategory and closeCategory.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rv_catalogue)
    RecyclerView rvCatalogue;
    @BindView(R.id.iv_open_category)
    ImageView ivOpenCategory;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;

    /**
     * Released in onDestroy after the views are no longer needed.
     */
    Unbinder unbinder;
    /**
     * Null until the getBookDetail callback in initData runs; playAudio, isLocked and
     * onMessageEvent all read it.
     */
    private Book mBook;
    private SomeReadPresenter readPresenter;

    private BookCatalogueAdapter catalogueAdapter;

    /**
     * The list last handed to audioBinder, so event positions from the service index into it: in
     * mode 3 it is the page's A-B subset, otherwise the whole frame list of the page.
     */
    private List<Frame> currentPlayList;
    /**
     * Mostly an index into the current page's frame list; the three-argument playAudio sets it to
     * an index in the list it receives, and the prepare event in mode 3 maps it back to the page
     * list.
     */
    private int currentFramePosition = 0;

    /**
     * Index shared by fragmentList and mBook.getPageList(), which line up because both come from
     * the same page list.
     */
    private int currentPage;
    /**
     * Cached play settings; handlers re-read it from SharePreferencesUtils so values saved by the
     * popups take effect.
     */
    private SomeReadSetting readSetting;
    private ClickReadSettingPopupWindow bookSettingPop;
    private BookFollowPopupWindow followPop;
    private ClickReadModePopupWindow readModePopupWindow;
    /**
     * Frame view enlarged in amplification mode and its previous color, kept so the completion
     * event can put the color back.
     */
    private FrameView2.BgColor oldBackgroundColor;
    private FrameView2 curFrameView;
    private BookReadService.AudioBinder audioBinder;
    //是否是跟读
    private boolean isFollowRead;
    //当前的播放模式，3 为AB复读模式
    private int currentReadMode;

    private InputAudioPopupWindow inputAudioPopupWindow;

    /**
     * One fragment per page in page order; empty until the book detail arrives, and every lookup
     * by currentPage relies on it being filled.
     */
    private List<SomeReadFragment> fragmentList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_some_read);
        // Views must be bound before initView and initData, which both touch them.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();

    }

    private void initView() {
        // Paired with unregister in onDestroy; onMessageEvent and loginSuccessEvent are delivered
        // on the main thread.
        EventBus.getDefault().register(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later through
        // connection.onServiceConnected, and unbindService in onDestroy ends the binding.
        bindService(new Intent(this, BookReadService.class), connection, BIND_AUTO_CREATE);

        rvCatalogue.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; setNewData fills it once the book detail loads.
        catalogueAdapter = new BookCatalogueAdapter(null);
        rvCatalogue.setAdapter(catalogueAdapter);
        // Clicks on row children go to onItemChildClick, which jumps the pager to that lesson.
        catalogueAdapter.setOnItemChildClickListener(this);
        //第一次预览此界面才显示指南
        if (!SharePreferencesUtils.getPreViewClickReadGuide()) {
            // showGuideView saves the seen flag itself, so this runs only on the first visit.
            showGuideView();
        }
    }


    private void initData() {
        Intent intent = getIntent();
        // The "obj" extra must carry a Book; only its objectId is used, to record the open time
        // and to load the full detail.
        Book intentBook = intent.getParcelableExtra("obj");
        BookData.updateOpenTime(intentBook.getObjectId());
        // Everything page-related is built inside this callback: the book, the catalogue rows and
        // the fragments, so page actions depend on it having run.
        BookData.getBookDetail(intentBook.getObjectId()).subscribe(book -> {
            mBook = book;
            catalogueAdapter.setNewData(mBook.getLessonList());
            setFragmentView(mBook.getPageList());
        });
        readPresenter = SomeReadPresenter.getInstance();
        readSetting = SharePreferencesUtils.getPlaySetting();
        // The mode starts as the saved play mode and later changes only through the mode popup.
        currentReadMode = readSetting.getPlayMode();
        // The same mode icon is set again below, after the follow state has been read. The
        // result is unchanged.
        setClickReadMode(currentReadMode);
        isFollowRead = SharePreferencesUtils.getFollowRead();
        // The follow flag only picks the icon here; onFrameLongClick reads it again from
        // preferences.
        ivFollow.setImageResource(isFollowRead ? R.mipmap.follow_on : R.mipmap.follow_off);
        Log.e("init curMode", readSetting.getPlayMode() + "");
        setClickReadMode(readSetting.getPlayMode());
    }

    /**
     * Creates a fragment for each page, makes this activity its listener so frame taps and setting
     * lookups come back here, then installs the pager adapter and the page-change listener.
     */
    private void setFragmentView(List<Page> pageList) {
        for (int i = 0; i < pageList.size(); i++) {
            SomeReadFragment someReadFragment = SomeReadFragment.newInstance(pageList.get(i));
            someReadFragment.setBookPageFragmentListener(this);
            fragmentList.add(someReadFragment);
        }
        BookPagerAdapter pagerAdapter = new BookPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @OnClick({R.id.iv_back, R.id.iv_open_category, R.id.iv_playMode, R.id.iv_playOrPause, R.id.iv_setting,
            R.id.iv_close_category, R.id.iv_follow})
    public void OnClick(View v) {
        // Buttons bound through @OnClick are dispatched by view id; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_open_category:
                openCategory();
                break;
            case R.id.iv_close_category:
                closeCategory();
                break;
            case R.id.iv_playMode:
                openReadModePop();
                break;
            case R.id.iv_playOrPause:
                if (isSkip()) {
                    return;
                }
                // Toggles playback: a playing binder is paused, otherwise playAudio restarts from
                // currentFramePosition with freshly pushed settings.
                if (audioBinder.isPlaying()) {
                    audioBinder.pauseAudio();
                } else {
                    playAudio();
                }
                break;
            case R.id.iv_setting:
                openSettingPop();
                break;
            case R.id.iv_follow:
                openFollowPop();
                break;
        }
    }

    /**
     * AB复读模式下未选择A、B点时跳过播放
     */
    private boolean isSkip() {
        // Blocks play only in mode 3 when the current fragment reports no A/B selection; for
        // example mode 3 with nothing chosen shows the toast and returns true, any other mode
        // returns false.
        if (currentReadMode == 3 && !fragmentList.get(currentPage).isABShow()) {
            Toast.makeText(this, "当前为AB复读模式，需要选择A，B点句子", Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    public void playAudio() {
        // AB repeat goes on looping its A-B frames from the current frame. Other modes play the
        // whole frame list of the page shown, starting at currentFramePosition. audioBinder is
        // null until onServiceConnected runs, so a tap before binding finishes throws.
        if (currentReadMode == 3) {
            List<Frame> frames = fragmentList.get(currentPage).getABFrames();
            Frame current = mBook.getPageList().get(currentPage).getFrameList().get(currentFramePosition);
            // indexOf gives -1 when the current frame is not inside the A-B range, and Math.max
            // turns that into 0, so play then starts at the first A-B frame.
            playAudio(frames, 3, Math.max(0, frames.indexOf(current)));
            return;
        }
        currentPlayList = mBook.getPageList().get(currentPage).getFrameList();
        // Data, mode and speed are pushed before playAudio(position) so the service plays this
        // page with the current settings.
        audioBinder.setPlayData(currentPlayList);
        audioBinder.setPlayMode(readSetting.getPlayMode());
        audioBinder.setSpeed(readSetting.getSpeed());
        audioBinder.playAudio(currentFramePosition);
    }

    /**
     * Plays an arbitrary frame list with an explicit mode instead of the saved one; playPosition
     * indexes frameList and becomes currentFramePosition.
     */
    public void playAudio(List<Frame> frameList, int readMode, int playPosition) {
        Page page = mBook.getPageList().get(currentPage);
        currentPlayList = frameList;
        audioBinder.setPlayData(currentPlayList);
        audioBinder.setPlayMode(readMode);
        audioBinder.setSpeed(readSetting.getSpeed());
        currentFramePosition = playPosition;
        audioBinder.playAudio(currentFramePosition);
    }

    /**
     * 停止播放
     *
     * @param position 上个音频的结束位置
     */
    public void stop(int position) {
        // Posts the same action as a completion (2) so onMessageEvent clears the hint, the
        // enlargement and the frame highlight at position, then pauses if still playing.
        EventBus.getDefault().post(new BookReadAction(2, position));
        if (audioBinder.isPlaying()) {
            audioBinder.pauseAudio();
        }
    }

    /**
     * Used on every page change: stops sound and rewinds to the first frame of the new page.
     */
    private void resetData() {
        if (audioBinder.isPlaying()) {
            audioBinder.pauseAudio();
        }
        currentFramePosition = 0;
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A locked page opens the VIP dialog and returns before currentPage changes; the
            // dialog's dismiss listener then moves the pager back to page 0.
            if (isLocked(position)) {
                showBuyVipDialog();
                return;
            }
            currentPage = position;
            resetData();

            readSetting = SharePreferencesUtils.getPlaySetting();
            // Nothing more happens while the can-read area is shown; otherwise, when the miss hint
            // is on, every fragment gets resetcurPage, not just the new one.
            if (readSetting.isShowCanReadArea()) {
                return;
            } else {
                if (readSetting.isShowMissHint()) {
                    int size = fragmentList.size();
                    for (int i = 0; i < size; i++) {
                        fragmentList.get(i).resetcurPage();
                    }
                }
            }
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        catalogueAdapter.setCurrentPage(position);
        // getBeginPage counts from 1 and pager items from 0, so a lesson starting on page 5 opens
        // item 4; the resulting page selection still passes through the paywall check.
        viewPager.setCurrentItem(catalogueAdapter.getItem(position).getBeginPage() - 1);
        closeCategory();
    }

    /**
     * Pages from the first page of the first lesson past the free ones are for VIPs only, or for
     * everyone when the textbook is free: if that lesson begins on page 10, position 9 or later is
     * locked. getLessonList() must have more entries than getFreeCount(), or this throws.
     */
    private boolean isLocked(int position) {
        int freePage = mBook.getLessonList().get(catalogueAdapter.getFreeCount()).getBeginPage();
        // A VIP user or a free textbook unlocks every page; otherwise any position at or after the
        // first paid lesson's start is locked.
        return !UserData.isVip() && position >= freePage - 1 && !AppConfig.getInstance().isTextbookFree();
    }

    private void showBuyVipDialog() {
        // Runs on any dismissal of the dialog, so the pager and the catalogue highlight both
        // return to page 0.
        Go2ByVipDialog.showDialog(this).setOnDismissListener(dialog -> {
            currentPage = 0;
            viewPager.setCurrentItem(currentPage);
            catalogueAdapter.setCurrentPage(currentPage);
        });
    }


    @Override
    public SomeReadSetting getBookSetting() {
        // Fragments read the activity's cached setting through this listener call instead of
        // loading their own.
        return readSetting;
    }

    @Override
    public void onFrameClick(Bitmap bitmap, FrameView2 v, int position) {
        // The previously tapped frame is reset before the index moves, so only one frame stays
        // marked.
        resetFrame(currentFramePosition);
        currentFramePosition = position;
        // In mode 3 a tap marks an A/B point through the fragment instead of playing.
        if (currentReadMode == 3) {
            showABTips(v, currentPage, currentFramePosition);
        } else {
            if (readSetting.getReadShowType() == ClickReadSettingPopupWindow.TYPE_AMPLIFICATION) {
                // The view and its color are stored for the completion event, which restores the
                // color.
                curFrameView = v;
                oldBackgroundColor = v.getCurColor();
                v.setBackgroundColor(FrameView2.BgColor.WHITE);
            }
            playAudio();
            // Audio starts first, then the tip built from the tapped bitmap and the show type
            // appears.
            showTips(bitmap, v);
        }
    }


    @Override
    public void onFrameLongClick(Bitmap bitmap, FrameView2 v, int position) {
    }

    @Override
    public void onFrameLongClick(FrameView2 v, Frame frame, int position) {
        // Refreshes isFollowRead from preferences; nothing else happens on this long press.
        isFollowRead = SharePreferencesUtils.getFollowRead();

    }


    /**
     * Maps a mode to its icon: 0 and 1 use play_mode_0 and play_mode_1, 2 uses play_mode_3, 3 uses
     * play_mode_4; any other value leaves the icon as it was.
     */
    private void setClickReadMode(int mode) {
        if (mode == 0) {
            ivPlayMode.setImageResource(R.mipmap.play_mode_0);
        } else if (mode == 2) {
            ivPlayMode.setImageResource(R.mipmap.play_mode_3);
        } else if (mode == 1) {
            ivPlayMode.setImageResource(R.mipmap.play_mode_1);
        } else if (mode == 3) {
            ivPlayMode.setImageResource(R.mipmap.play_mode_4);
        }
    }

    private ClickReadModePopupWindow.OnClickReadModeListener clickReadModeListener = new ClickReadModePopupWindow.OnClickReadModeListener() {
        @Override
        public void clickReadMode(int mode) {
            Log.e("set curMode", mode + "");
            // The setting is read again, so the first-time flags the tips popups cleared stay
            // cleared.
            readSetting = SharePreferencesUtils.getPlaySetting();
            // When the saved mode was AB repeat, its tips on the current page are hidden before
            // switching away.
            if (readSetting.getPlayMode() == 3) {
                hideABTips();
            }
            currentReadMode = mode;
            readSetting.setPlayMode(currentReadMode);
            // The new mode is saved, pushed to the binder and shown, so audioBinder must already
            // be connected.
            SharePreferencesUtils.savePlaySetting(readSetting);
            audioBinder.setPlayMode(mode);
            setClickReadMode(mode);
        }
    };

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The only place audioBinder is set; onServiceDisconnected leaves the old reference in
            // place.
            audioBinder = (BookReadService.AudioBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    //执行AB复读
    private void showABTips(FrameView2 v, int currentPage, int currentFramePosition) {
        // Delegates to the fragment of the page given, which marks the tapped frame as an A or B
        // point.
        fragmentList.get(currentPage).showABTips(v, currentPage, currentFramePosition);
    }

    //隐藏AB复读
    private void hideABTips() {
        fragmentList.get(currentPage).hideABTips();
    }

    //重置框的背景状态
    private void resetFrame(int position) {
        // Clears the marking of the frame at position on the current page's fragment.
        fragmentList.get(currentPage).reset(position);
    }

    //展示汉语翻译
    private void showTips(Bitmap bitmap, FrameView2 v) {
        SomeReadFragment someReadFragment = fragmentList.get(currentPage);
        ClickReadTipsFactory tipsFactory = ClickReadTipsFactory.getInstance();
        // The factory builds the tip from the fragment's crop view, the tapped bitmap and frame
        // view, and the chosen show type.
        tipsFactory.createClickReadTips(someReadFragment.getCropView(), bitmap, v, readSetting.getReadShowType()).showTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookReadAction action) {
        // Settings are re-read on each event so a change saved in a popup applies to the next
        // frame.
        readSetting = SharePreferencesUtils.getPlaySetting();
        SomeReadFragment someReadFragment = fragmentList.get(currentPage);
        switch (action.getAction()) {
            case 1: //Read.Prepare
                // The event position indexes currentPlayList, which must be the same list the
                // service was given.
                Frame f = currentPlayList.get(action.getPosition());
                if (currentReadMode == 3) {
                    // AB复读的播放列表只是本页的一段：记下正在放的框在本页的下标，
                    // 像点了它一样标出它，播完时按这个下标重置
                    currentFramePosition = mBook.getPageList().get(currentPage).getFrameList().indexOf(f);
                    someReadFragment.showTips(currentFramePosition);
                }
                ivPlayOrPause.setImageResource(R.mipmap.detail_pause);
                String tips = f.getExplainText();
                // The hint bar shows only when the frame has explain text and the Chinese display
                // setting is on; otherwise it is hidden.
                if (!TextUtils.isEmpty(tips) && readSetting.isShowChinese()) {
                    tvTextHint.setText(tips);
                    tvTextHint.setVisibility(View.VISIBLE);
                } else {
                    tvTextHint.setVisibility(View.GONE);
                }
                if (readSetting.getReadShowType() == ClickReadSettingPopupWindow.TYPE_AMPLIFICATION) {
                    // The crop view is shown only in amplification mode and hidden again at
                    // completion.
                    someReadFragment.getCropView().setVisibility(readSetting.getReadShowType() == ClickReadSettingPopupWindow.TYPE_AMPLIFICATION ? View
                            .VISIBLE : View.GONE);
                }


                break;
            case 2: //Read.Completion
                ivPlayOrPause.setImageResource(R.mipmap.detail_play);
                if (tvTextHint.getVisibility() == View.VISIBLE) {
                    tvTextHint.setVisibility(View.GONE);
                }
                if (readSetting.getReadShowType() == ClickReadSettingPopupWindow.TYPE_AMPLIFICATION) {
                    someReadFragment.getCropView().setVisibility(View.GONE);
                    if (curFrameView != null) {
                        // curFrameView stays null until an amplified tap, so the color is restored
                        // only after one.
                        curFrameView.setBackgroundColor(oldBackgroundColor);
                    }
                }
                // In mode 3 the event position counts within the A-B list, so the page index saved
                // at prepare is used: finishing the second of A-B frames 4 and 5 gives position 1
                // but resets frame 5.
                resetFrame(currentReadMode == 3 ? currentFramePosition : action.getPosition());
                // Mode 2 turns the page automatically once the last frame of the current play list
                // finishes, except on the book's last page. Any other mode stays on the page.
                if (currentReadMode == 2) {
                    // With six frames in the list, position 5 on item 2 of 10 moves the pager to
                    // item 3; on the last item nothing moves.
                    if (action.getPosition() == currentPlayList.size() - 1 && viewPager.getCurrentItem() + 1 < fragmentList.size()) {
                        currentPage = viewPager.getCurrentItem() + 1;
                        viewPager.setCurrentItem(currentPage);
                    }
                }
                break;
            // The service asks for the next page. At the book's last page play stops there. The
            // paywall check runs before the pager moves, with the same limit as onPageSelected.
            // For a blocked page, the dialog's dismiss listener then sends everything back to
            // page 0.
            case 3: //Read.PlayNext
                if (currentPage + 1 >= fragmentList.size()) {
                    break;
                }
                // currentPage advances before the lock check, which then uses the new page.
                currentPage++;
                if (isLocked(currentPage)) {
                    // Playback stops and the play icon returns before the dialog appears.
                    audioBinder.pauseAudio();
                    ivPlayOrPause.setImageResource(R.mipmap.detail_play);
                    showBuyVipDialog();
                    return;
                }
                viewPager.setCurrentItem(currentPage);
                // The new page's full frame list replaces the old one and play starts from its
                // first frame.
                currentPlayList = mBook.getPageList().get(currentPage).getFrameList();
                if (audioBinder != null) {
                    audioBinder.setPlayData(currentPlayList);
                    audioBinder.playAudio(0);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(UserLoginMessageEvent event) {//登陆成功
        // The setting popup may be null if it was never opened.
        if (bookSettingPop != null) {
            bookSettingPop.dissmissLoginView();
        }
        // Catalogue rows are redrawn after a login.
        catalogueAdapter.notifyDataSetChanged();
    }


    private void openReadModePop() {
        // The popup is created once and reused; opening it also pauses playback.
        if (readModePopupWindow == null) {
            readModePopupWindow = new ClickReadModePopupWindow(this);
        }
        readModePopupWindow.showAsDropDown(rootView);
        readModePopupWindow.setClickReadModeListener(clickReadModeListener);
        if (audioBinder.isPlaying()) {
            audioBinder.pauseAudio();
        }
    }

    private void openFollowPop() {
        // Created on the first open and reused afterwards.
        if (followPop == null) {
            followPop = new BookFollowPopupWindow(this);
        }
        followPop.showAsDropDown(rootView);
    }

    private void openSettingPop() {
        if (bookSettingPop == null) {
            bookSettingPop = new ClickReadSettingPopupWindow(this);
        }
        bookSettingPop.showAsDropDown(rootView);
        // A fresh listener replaces the previous one on each open.
        bookSettingPop.setBookSettingListener(new ClickReadSettingPopupWindow.BookSettingListener() {
            @Override
            public void OnConfirm() {
                //刷新当前页可以练习的框、没有录音的框
                readSetting = SharePreferencesUtils.getPlaySetting();
                boolean isShowCanReadArea = readSetting.isShowCanReadArea();
                int size = fragmentList.size();
                for (int i = 0; i < size; i++) {
                    SomeReadFragment someReadFragment = fragmentList.get(i);
                    if (isShowCanReadArea) {
                        someReadFragment.setcurPage2Blue();
                    } else {
                        someReadFragment.resetcurPage();
                    }

                }
            }

            @Override
            public void jump2Help() {
                // Shows the guide again from the help entry, regardless of the saved seen flag.
                showGuideView();
            }
        });
        if (audioBinder.isPlaying()) {
            audioBinder.pauseAudio();
        }
    }

    private void showInputAudioPop(FrameView2 v, Frame frame) {
        if (inputAudioPopupWindow == null) {
            inputAudioPopupWindow = new InputAudioPopupWindow(this);
            // The record listener is installed only when the popup is first created, so start()
            // uses the frame captured then; later calls update the popup through setFrame.
            inputAudioPopupWindow.setOnRecordListener(new InputAudioPopupWindow.OnRecordListener() {
                @Override
                public void start() {
                    setFrame(frame);
                    startAudio();
                }

                @Override
                public void stop() {
                    stopAudio();
                    // Playback of the recording waits 500 ms, posted on ivFollow.
                    ivFollow.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playback();
                        }
                    }, 500);
                }

                @Override
                public void playBack() {
                    playback();
                }
            });
        }
        inputAudioPopupWindow.setFrame(frame);
        inputAudioPopupWindow.showAtLocation(v);
    }

    private void showInputAudioPop(Bitmap bitmap, FrameView2 v) {
        // Only creates the popup if absent; nothing is shown.
        if (inputAudioPopupWindow == null) {
            inputAudioPopupWindow = new InputAudioPopupWindow(this);
        }

    }

    private void openCategory() {
        // Opens only when closed; the null check covers calls after the views are unbound.
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    private void closeCategory() {
        // Closes only when open; used both by the close button and after a catalogue jump.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    private void showGuideView() {
        // The seen flag is saved before showing, so leaving the guide early still keeps it from
        // reappearing at startup.
        SharePreferencesUtils.savePreViewClickReadGuide();
        // Three cancelable pages highlight the catalogue button, the play mode button and the
        // settings button in turn; alwaysShow(true) lets the guide appear again when opened from
        // help.
        NewbieGuide.with(this)
                .setLabel("1")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivOpenCategory, HighLight.Shape.ROUND_RECTANGLE, 32)
                        .setBackgroundColor(0x80000000)
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.view_someread_guide)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            ImageView ivGuide = view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.guide_some_read);
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivPlayMode, HighLight.Shape.CIRCLE, 20)
                        .setBackgroundColor(0x80000000)
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.view_someread_guide)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            ImageView ivGuide = view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.guide_some_read2);
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivSetting, HighLight.Shape.CIRCLE, 20)
                        .setBackgroundColor(0x80000000)
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.view_someread_guide)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            ImageView ivGuide = view.findViewById(R.id.iv_guide);
                            ivGuide.setImageResource(R.mipmap.guide_some_read4);
                        }))
                .alwaysShow(true)
                .show();
    }

    @Override
    public void onRecordSuccess(int score) {
        // Passes the score to the record popup, which must exist by then.
        inputAudioPopupWindow.setScore(score);
    }

    @Override
    public void onRecordError(String message) {
        // String concatenation turns a null message into the text "null" instead of failing.
        Toast.makeText(this, "" + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        // Unbinds the service and EventBus before views and popups are torn down, then lets the
        // base class finish.
        unbindService(connection);
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (bookSettingPop != null) {
            bookSettingPop.dismiss();
            bookSettingPop = null;
        }
        if (followPop != null) {
            followPop.dismiss();
            followPop = null;
        }
        if (readModePopupWindow != null) {
            readModePopupWindow.dismiss();
            readModePopupWindow = null;
        }
        super.onDestroy();
    }

    private void initStatusView() {
    }
}
