/*
 * Shows a book's pages in a ViewPager, one BookPageFragment per page, with a lesson list in a
 * drawer that jumps to the first page of a lesson. The full book is loaded from BookData using the
 * id of the book passed in the intent, and the pages and lesson list are built only when it
 * arrives. Tapping a frame plays its audio in one shared MediaPlayer and posts
 * MusicStartMessageEvent, with a null frame once playback completes. Lessons from index
 * TRY_LESSON_COUNT on are locked unless the user is VIP or textbooks are free, and paging or
 * jumping into them shows the buy-VIP dialog.
 */
package com.lanrafen.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.BookSettingConfig;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Lesson;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.BookData;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.MusicStartMessageEvent;
import com.lanrafen.ui.adapter.BookLessonAdapter;
import com.lanrafen.ui.adapter.BookPagerAdapter;
import com.lanrafen.ui.fragment.BookPageFragment;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 旧版课本：逐页显示课本，点击点读框播放音频，目录跳转到课的页
 */
public class TextbookOldActivity extends BaseActivity implements BookPageFragment.BookPageFragmentListener,
        BookLessonAdapter.OnLessonItemClickListener {

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fl_header)
    FrameLayout fl_header;
    @BindView(R.id.iv_frame_hint)
    ImageView iv_frame_hint;
    @BindView(R.id.rv_lesson)
    RecyclerView rv_lesson;

    /**
     * Kept so that onDestroy can release the view bindings.
     */
    Unbinder unbinder;
    /**
     * Null until the detail load delivers the book; getBook hands it to the page fragments.
     */
    private Book mBook;
    /**
     * Shared with every page through getBookSettingConfig; only the frame-hint flag is changed
     * here.
     */
    private BookSettingConfig bookSettingConfig = new BookSettingConfig();
    private BookLessonAdapter lessonAdapter;
    /**
     * The same fragments the pager shows, kept so that a hint toggle reaches every page.
     */
    private List<BookPageFragment> fragmentList = new ArrayList<>();
    /**
     * One player for all frames: it is reset before each clip and released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textbook_old);
        unbinder = ButterKnife.bind(this);

        // The intent must carry the book as a parcelable under the key obj; its name and grade
        // make up the title.
        Book intentBook = getIntent().getParcelableExtra("obj");
        setBack();
        setTitle(intentBook.getName() + intentBook.getGradeName());
        rv_lesson.setLayoutManager(new LinearLayoutManager(this));
        lessonAdapter = new BookLessonAdapter(this);
        // 播放结束后没有正在播放的框，所有描边都去掉
        mediaPlayer.setOnCompletionListener(mp -> EventBus.getDefault().post(new MusicStartMessageEvent(null)));

        // The pages need the book when they attach, so they are made once the detail has loaded.
        BookData.getBookDetail(intentBook.getObjectId()).subscribe(book -> {
            mBook = book;
            // VIP status is read once, when the detail arrives.
            lessonAdapter.setVipStatus(UserData.isVip());
            lessonAdapter.updateLessonList(mBook.getLessonList());
            // The adapter counts its list, so it is set only after the list is there.
            rv_lesson.setAdapter(lessonAdapter);
            // Fragments are added in page order, so pager position n shows item n of the page
            // list.
            for (int i = 0; i < mBook.getPageList().size(); i++) {
                fragmentList.add(BookPageFragment.newInstance(mBook.getPageList().get(i)));
            }
            viewPager.setAdapter(new BookPagerAdapter(getSupportFragmentManager(), fragmentList));
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // 翻到试听课之后的页：提示开通VIP，关掉后回到最后一个试听页
                    int trial = BookLessonAdapter.TRY_LESSON_COUNT;
                    List<Lesson> lessons = mBook.getLessonList();
                    // If the first locked lesson begins on page 12, pager positions 11 and higher
                    // count as locked, because beginPage starts at 1 and positions start at 0.
                    if (lessons.size() > trial && position >= lessons.get(trial).getBeginPage() - 1 && isLocked(trial)) {
                        // When the dialog is dismissed, the pager moves to beginPage - 2: position
                        // 10 in that example, the last page before the locked lesson.
                        Go2ByVipDialog.showDialog(TextbookOldActivity.this).setOnDismissListener(dialog ->
                                viewPager.setCurrentItem(lessons.get(trial).getBeginPage() - 2));
                    }
                }
            });
        });
    }

    /**
     * 试听课之后的课只对VIP开放，课本免费时都开放
     */
    private boolean isLocked(int lessonPosition) {
        // Takes a lesson index; every index below TRY_LESSON_COUNT is open to all users.
        return lessonPosition >= BookLessonAdapter.TRY_LESSON_COUNT && !UserData.isVip()
                && !AppConfig.getInstance().isTextbookFree();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is released together with the screen.
        mediaPlayer.release();
        // Clears the view fields bound in onCreate.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_frame_hint)
    void onFrameHintClick() {
        // The shared config is flipped first, so the icon and every page read the new value.
        bookSettingConfig.setShowFrameHint(!bookSettingConfig.isShowFrameHint());
        iv_frame_hint.setImageResource(bookSettingConfig.isShowFrameHint() ? R.mipmap.frame_hint_on : R.mipmap.frame_hint_off);
        for (BookPageFragment fragment : fragmentList) {
            fragment.onShowFrameHintChange(bookSettingConfig.isShowFrameHint());
        }
    }

    @OnClick(R.id.iv_catalogue)
    void openCatalogue() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onFrameClick(Frame frame) {
        try {
            // reset returns the player to idle, so a new source can be set even while an earlier
            // clip is still playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(frame.getAudio());
            // prepare is synchronous, so the clip is loaded on the main thread before start.
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Posted only after start succeeds, so a failed clip shows the toast and no frame is
            // outlined.
            EventBus.getDefault().post(new MusicStartMessageEvent(frame));
        } catch (IOException e) {
            ToastUtils.showShort("音频播放失败");
        }
    }

    @Override
    public Book getBook() {
        return mBook;
    }

    @Override
    public BookSettingConfig getBookSettingConfig() {
        return bookSettingConfig;
    }

    @Override
    public void onViewPagerClick() {
        // A tap on a page shows or hides the header bar.
        fl_header.setVisibility(fl_header.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLessonItemClick(int position) {
        // A locked lesson opens the VIP dialog; the pager does not move and the drawer stays open.
        if (isLocked(position)) {
            Go2ByVipDialog.showDialog(this);
            return;
        }
        // beginPage 从1开始
        viewPager.setCurrentItem(mBook.getLessonList().get(position).getBeginPage() - 1);
        // The drawer closes only after a jump has been made.
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
