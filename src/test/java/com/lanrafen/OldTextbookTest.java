/*
 * Drives the old textbook reader end to end under Robolectric. bookShow logs in with a fresh phone
 * number and builds the book detail for "3a-en". openReader then clicks through the detail's
 * button and download dialog until the reader has frames on page 0. The helpers page, frames and
 * lessonRow find views inside the running reader. pixel draws one frame into a bitmap so tests can
 * read its fill and stroke colours. Each test then checks the pager, the hint switch, VIP locks,
 * frame audio, the control toggle or the lesson catalogue.
 */
package com.lanrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrafen.bean.Frame;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.ui.activity.BookShowActivity;
import com.lanrafen.ui.activity.TextbookOldActivity;
import com.lanrafen.ui.fragment.BookPageFragment;
import com.lanrafen.ui.widget.FrameView;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The old textbook reader, opened from the book detail with the book downloaded there.
 */
public class OldTextbookTest extends AppTest {
    /**
     * Counts logins across the whole run so that each test gets a different phone number. It is
     * static and nothing here resets it, so the numbers keep rising from test to test.
     */
    private static int phones;

    /**
     * A logged-in user (VIP or not) opens "3a-en" (6 pages, lessons on pages 1, 2, 4, 6) through
     * the book detail's old-textbook button and its download dialog.
     */
    private static TextbookOldActivity openReader(boolean vip) {
        return openReader(bookShow(vip));
    }

    private static BookShowActivity bookShow(boolean vip) {
        // The number is "1380000" followed by 1000 plus the counter. The first call logs in
        // 13800001000 and the second 13800001001, which stays eleven digits while the counter is
        // below 9000.
        login("1380000" + (1000 + phones++), vip);
        // setup() takes the activity through create, start and resume, so its views, including the
        // old-textbook button, exist when this returns.
        return Robolectric.buildActivity(BookShowActivity.class,
                BookShowActivity.getIntent(RuntimeEnvironment.getApplication(), BookDaoHelper.findById("3a-en"))).setup().get();
    }

    /**
     * Split from openReader(boolean) so one test can first cancel the other button's dialog on the
     * same detail screen.
     */
    private static TextbookOldActivity openReader(BookShowActivity show) {
        show.findViewById(R.id.btn_textbook_old).performClick();
        // The condition is already true, so this call only stands between the button click and the
        // lookup of the dialog that click shows.
        waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        // peekNextStartedActivity leaves the reader's intent queued, so nextActivity can still
        // take it.
        waitFor(() -> shadowOf(show).peekNextStartedActivity() != null);
        TextbookOldActivity reader = nextActivity(show, TextbookOldActivity.class);
        // Returns only once page 0's fragment has its view and at least one frame view, so callers
        // can read frames straight away.
        waitFor(() -> frames(reader, 0).size() > 0);
        return reader;
    }

    /**
     * Matches a fragment to a page by reference: its "page" argument must be the very object at
     * that index of the reader's page list. Returns null while the pager has not yet created that
     * page's fragment.
     */
    private static BookPageFragment page(TextbookOldActivity reader, int index) {
        for (Fragment fragment : reader.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookPageFragment
                    && fragment.getArguments().getParcelable("page") == reader.getBook().getPageList().get(index)) {
                return (BookPageFragment) fragment;
            }
        }
        return null;
    }

    private static List<FrameView> frames(TextbookOldActivity reader, int index) {
        List<FrameView> frames = new ArrayList<>();
        BookPageFragment page = page(reader, index);
        // A missing fragment, or one without a view, yields an empty list. That is what lets
        // callers poll frames(...).size() > 0 until the page is built.
        if (page == null || page.getView() == null) return frames;
        ViewGroup container = page.getView().findViewById(R.id.fl_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            // Casts every child of fl_container, so the container is expected to hold only
            // FrameViews.
            frames.add((FrameView) container.getChildAt(i));
        }
        return frames;
    }

    /**
     * The frame as drawn: its centre shows the hint fill (translucent), its corner the stroke.
     */
    private static int pixel(FrameView view, boolean corner) {
        // The bitmap takes the frame's laid-out size, which must be non-zero. Callers therefore
        // wait for getWidth() > 0 before calling this.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Pixel (1, 1) falls inside the top-left corner. The centre, for example (150, 60) on a
        // 300 by 120 frame, falls in the fill.
        return corner ? bitmap.getPixel(1, 1) : bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Returns a packed ARGB int, in the same form as pixel's result, so the two can be compared
     * directly.
     */
    private static int color(int res) {
        return RuntimeEnvironment.getApplication().getResources().getColor(res);
    }

    @Test
    public void showsEachPageWithItsFramesAndSwitchesTheHintOnEveryPage() {
        TextbookOldActivity reader = openReader(false);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getCount());
        List<Frame> bookFrames = reader.getBook().getPageList().get(0).getFrameList();
        List<FrameView> frames = frames(reader, 0);
        assertEquals(bookFrames.size(), frames.size());
        Frame first = bookFrames.get(0);
        // The page image spans the screen width, and frame coordinates scale by it. A frame with
        // left 0.25 and right 0.75 on a 1080 px screen gets (0.75 - 0.25) * 1080 = 540 px.
        assertEquals(ScreenUtils.getScreenWidth(), page(reader, 0).getView().findViewById(R.id.iv_page).getWidth());
        assertEquals((int) ((first.getRight() - first.getLeft()) * ScreenUtils.getScreenWidth()), frames.get(0).getLayoutParams().width);
        // While the hint is off, the fill is fully transparent.
        assertEquals(0, Color.alpha(pixel(frames.get(0), false)));

        reader.findViewById(R.id.iv_frame_hint).performClick();
        waitFor(() -> true);
        ImageView hint = reader.findViewById(R.id.iv_frame_hint);
        assertEquals(R.mipmap.frame_hint_on, shadowOf(hint.getDrawable()).getCreatedFromResId());
        // Only alpha is compared, so the check holds whatever RGB the translucent fill is drawn
        // with.
        assertEquals(Color.alpha(color(R.color.frame_hint)), Color.alpha(pixel(frames.get(0), false)));
        // Page 1 neighbours the current page, so the pager has built it already. It must still be
        // laid out before pixel can draw it.
        waitFor(() -> frames(reader, 1).size() > 0 && frames(reader, 1).get(0).getWidth() > 0);
        assertEquals(Color.alpha(color(R.color.frame_hint)), Color.alpha(pixel(frames(reader, 1).get(0), false)));
        // a page made later reads the switch from the reader's config
        pager.setCurrentItem(2);
        waitFor(() -> frames(reader, 2).size() > 0 && frames(reader, 2).get(0).getWidth() > 0);
        assertEquals(Color.alpha(color(R.color.frame_hint)), Color.alpha(pixel(frames(reader, 2).get(0), false)));
    }

    @Test
    public void theOldTextbookButtonOpensTheOldReaderAfterTheOtherButtonsDialogWasCancelled() {
        // The detail screen is kept so that openReader can run on it after the new-textbook dialog
        // is dismissed.
        BookShowActivity show = bookShow(false);
        show.findViewById(R.id.btn_textbook_new).performClick();
        waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> true);
        assertTrue(openReader(show).getBook().getPageList().size() > 0);
    }

    @Test
    public void swipingIntoALockedLessonAsksForVipAndGoesBackToAnOpenPage() {
        TextbookOldActivity reader = openReader(false);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        // Index 4 is the fifth page, which lies in lesson three: that lesson starts on page 4, and
        // lesson four starts on page 6. For a non-VIP the catalogue shows lesson three as locked.
        pager.setCurrentItem(4);
        waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Go2ByVipDialog && dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        waitFor(() -> true);
        // Closing the dialog moves the pager back to index 2. That is the third page, the last one
        // before lesson three begins.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aFrameTapPlaysItsAudioAndStrokesOnlyThatFrame() {
        TextbookOldActivity reader = openReader(false);
        List<DataSource> played = new ArrayList<>();
        // Records, in order, every source the app plays, and reports each as 3000 ms long. The 4 s
        // idle at the end outlasts that.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        List<FrameView> frames = frames(reader, 0);
        // colorAccent is the stroke of the playing frame. The corner pixel of every other frame
        // must differ from it.
        int stroke = color(R.color.colorAccent);

        frames.get(0).performClick();
        waitFor(() -> true);
        String audio = frames.get(0).getFrame().getAudio();
        // The frame's audio is a local file path, and the first recorded source is that same path.
        assertTrue(new File(audio).isFile());
        assertEquals(DataSource.toDataSource(audio), played.get(0));
        assertEquals(stroke, pixel(frames.get(0), true));
        assertFalse(stroke == pixel(frames.get(1), true));

        frames.get(1).performClick();
        waitFor(() -> true);
        assertEquals(DataSource.toDataSource(frames.get(1).getFrame().getAudio()), played.get(1));
        // Tapping the second frame moves the stroke to it: the first frame loses the stroke and
        // only the tapped one has it.
        assertFalse(stroke == pixel(frames.get(0), true));
        assertEquals(stroke, pixel(frames.get(1), true));

        // once the audio has ended no frame is playing
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(stroke == pixel(frames.get(1), true));
    }

    @Test
    public void aTapOnThePageShowsOrHidesTheControls() {
        TextbookOldActivity reader = openReader(false);
        View header = reader.findViewById(R.id.fl_header);
        View page = page(reader, 0).getView().findViewById(R.id.rl_page);
        // The first tap on the page hides the header and the second brings it back.
        page.performClick();
        waitFor(() -> true);
        assertEquals(View.GONE, header.getVisibility());
        page.performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    private static View lessonRow(TextbookOldActivity reader, int position) {
        RecyclerView lessons = reader.findViewById(R.id.rv_lesson);
        // findViewHolderForAdapterPosition returns null for a row that is not bound. If the row is
        // not laid out, this throws NullPointerException.
        return lessons.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCatalogueListsLessonsLocksThoseAfterTheTrialAndJumpsToAnOpenOne() {
        TextbookOldActivity reader = openReader(false);
        reader.findViewById(R.id.iv_catalogue).performClick();
        waitFor(() -> true);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        RecyclerView lessons = reader.findViewById(R.id.rv_lesson);
        // Four rows, one per lesson, starting on pages 1, 2, 4 and 6.
        assertEquals(4, lessons.getAdapter().getItemCount());
        View third = lessonRow(reader, 2);
        assertEquals(reader.getBook().getLessonList().get(2).getTitle(), text(third.findViewById(R.id.tv_title)));
        // The hint gives the lesson's start page counted from 1. The third lesson starts at pager
        // index 3, which is shown as page 4.
        assertEquals("第4页", text(third.findViewById(R.id.tv_page_hint)));
        // Lesson two is open to a non-VIP, while lesson three carries the lock.
        assertEquals(View.GONE, lessonRow(reader, 1).findViewById(R.id.iv_vip_lock).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.iv_vip_lock).getVisibility());

        lessonRow(reader, 1).performClick();
        waitFor(() -> true);
        // Lesson two starts on page 2, so the pager moves to index 1.
        assertEquals(1, pager.getCurrentItem());
        third.performClick();
        waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Go2ByVipDialog && dialog.isShowing());
        // Tapping a locked lesson shows the VIP dialog and leaves the pager where it was.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aVipHasNoLocksAndOpensEveryLesson() {
        TextbookOldActivity reader = openReader(true);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        // For a VIP even the last row, lesson four, shows no lock.
        assertEquals(View.GONE, lessonRow(reader, 3).findViewById(R.id.iv_vip_lock).getVisibility());
        lessonRow(reader, 3).performClick();
        waitFor(() -> true);
        // Lesson four starts on page 6, which is pager index 5.
        assertEquals(5, pager.getCurrentItem());
        assertFalse(ShadowDialog.getLatestDialog() instanceof Go2ByVipDialog);
    }
}
