/*
 * Robolectric tests that drive the click-read reader end to end. Each test logs in, downloads book
 * 3a-en from its detail screen and opens the reader. The helpers reach pages through the
 * ViewPager's adapter fragments, and frame views through each page's container. They read the
 * bound BookReadService's private MediaPlayer and speed by reflection. Time moves forward only
 * when the main looper is idled, so clipEnds() is what triggers each automatic next frame, page
 * turn or AB loop. Play settings persist through SharePreferencesUtils, so tests save a setting
 * before open() and read the saved copy back afterwards.
 */
package com.lanrafen;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.service.BookReadService;
import com.lanrafen.ui.activity.BookShowActivity;
import com.lanrafen.ui.activity.LoginWithSmsActivity;
import com.lanrafen.ui.activity.SomeReadActivity;
import com.lanrafen.ui.activity.UseHelpActivity;
import com.lanrafen.ui.adapter.BookPagerAdapter;
import com.lanrafen.ui.fragment.SomeReadFragment;
import com.lanrafen.ui.vip.VipInfoActivity;
import com.lanrafen.ui.widget.FrameView2;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.ui.widget.popup.BookFollowPopupWindow;
import com.lanrafen.utils.BookUtils;
import com.lanrafen.utils.SharePreferencesUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

/**
 * The click-read textbook, opened from the book detail by a logged-in user.
 */
public class ClickReadTest extends AppTest {
    /**
     * The instance bound to the activity in open(); field() and player() read from it, so they
     * only work after open() has run.
     */
    private BookReadService service;

    /** logs in through the server, then downloads 3a-en from its detail screen and opens it */
    private SomeReadActivity open(String phone, boolean vip, boolean guideSeen) {
        login(phone, vip);
        // Marking the guide as seen keeps its overlay off the reader; guideOnceAndFollowPopup
        // passes false to test that overlay.
        if (guideSeen) SharePreferencesUtils.savePreViewClickReadGuide();
        // Starts every test without book files left over from a download in an earlier test.
        FileUtils.delete(BookUtils.getBookDir("3a-en"));
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not connect bindService calls to a service on its own. Registering this
        // component with the binder from onBind makes the activity's bind reach this exact
        // instance, which the reflection helpers then inspect.
        service = Robolectric.setupService(BookReadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BookReadService.class), service.onBind(null));
        BookShowActivity show = Robolectric.buildActivity(BookShowActivity.class,
                BookShowActivity.getIntent(app, BookDaoHelper.findById("3a-en"))).setup().get();
        // The textbook button opens a dialog, and its download button starts the download.
        click(show.findViewById(R.id.btn_textbook_new));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_download));
        // The reader starts only after the download, so the test waits for a started-activity
        // intent before building the reader from it.
        waitFor(() -> shadowOf(show).peekNextStartedActivity() != null);
        SomeReadActivity read = nextActivity(show, SomeReadActivity.class);
        // Pages and their frames appear asynchronously. The && short-circuit makes sure frames()
        // runs only once the fragment and its view exist, because it would throw before then.
        waitFor(() -> page(read, 0) != null && page(read, 0).getView() != null && frames(read, 0).getChildCount() > 0);
        return read;
    }

    /** opens the book with continuous play (课本连读) saved as the mode */
    private SomeReadActivity openContinuous(String phone, boolean vip) {
        // Play mode 1 is continuous play. Saving it before opening starts the reader in that mode
        // without going through the mode popup and its first-time tips.
        SomeReadSetting continuous = new SomeReadSetting();
        continuous.setPlayMode(1);
        SharePreferencesUtils.savePlaySetting(continuous);
        return open(phone, vip, true);
    }

    private static ViewPager pager(SomeReadActivity a) {
        return a.findViewById(R.id.view_pager);
    }

    private static SomeReadFragment page(SomeReadActivity a, int i) {
        BookPagerAdapter adapter = (BookPagerAdapter) pager(a).getAdapter();
        // Returns null until the adapter is set, so the wait in open() can poll this safely from
        // the start.
        return adapter == null ? null : (SomeReadFragment) adapter.getItem(i);
    }

    /** the frame views over a page */
    private static ViewGroup frames(SomeReadActivity a, int page) {
        return page(a, page).getView().findViewById(R.id.fl_container);
    }

    private static FrameView2 frame(SomeReadActivity a, int i) {
        // Always indexes the page currently shown, so after a page turn the same index means a
        // frame on the new page.
        return (FrameView2) frames(a, pager(a).getCurrentItem()).getChildAt(i);
    }

    private Object field(String name) throws Exception {
        Field f = BookReadService.class.getDeclaredField(name);
        // The service's fields are private, so access must be opened before reading them.
        f.setAccessible(true);
        return f.get(service);
    }

    private MediaPlayer player() throws Exception {
        return (MediaPlayer) field("mediaPlayer");
    }

    /** the playing clip (3 s) runs to its end */
    private static void clipEnds() {
        // 3100 ms is 100 ms past the 3 s clip, enough for the completion callback to run on the
        // idled main looper.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View inPopup(int id) {
        return popup().getContentView().findViewById(id);
    }

    private static int res(View v) {
        // Gives the resource id the ImageView's drawable was created from, so it can be compared
        // with R.mipmap ids.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static String hint(SomeReadActivity a) {
        View hint = a.findViewById(R.id.tv_textHint);
        // Null whenever the translation bar is hidden, so assertNull(hint(a)) checks that no
        // translation is shown.
        return hint.getVisibility() == VISIBLE ? text(hint) : null;
    }

    @Test
    public void openingShowsPagesFramesAndCatalogue() {
        SomeReadActivity a = open("13900000041", false, true);
        assertEquals(6, pager(a).getAdapter().getCount());
        // The book has 6 pages, and the first page has 2 frames.
        assertEquals(2, frames(a, 0).getChildCount());
        int width = ScreenUtils.getScreenWidth();
        assertEquals(width, page(a, 0).getView().findViewById(R.id.iv_lesson).getWidth());
        // A frame's width is 0.8 of the screen width; on a 1080 px screen that is (int) (0.8 *
        // 1080) = 864.
        assertEquals((int) (0.8 * width), frame(a, 0).getLayoutParams().width);

        click(a.findViewById(R.id.iv_open_category));
        RecyclerView catalogue = a.findViewById(R.id.rv_catalogue);
        // The catalogue has four unit rows, and Unit 3 is at index 2.
        waitFor(() -> catalogue.getChildCount() == 4);
        View unit3 = catalogue.getChildAt(2);
        assertEquals(Arrays.asList("Unit 3", "Look at me!", "4"), Arrays.asList(text(unit3.findViewById(R.id.tv_unitName)),
                text(unit3.findViewById(R.id.tv_unitSynopsis)), text(unit3.findViewById(R.id.tv_unitPage))));
        // For a non-VIP user, unit 2 is open and unit 3 is locked.
        assertEquals(GONE, catalogue.getChildAt(1).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(VISIBLE, unit3.findViewById(R.id.iv_lock).getVisibility());

        // once a VIP (after a new login), nothing is locked and a lesson opens at its begin page (1-based)
        login("13900000042", true);
        // The posted login event is what makes the screen reload the catalogue, and the wait below
        // waits for the new lock state.
        EventBus.getDefault().post(new UserLoginMessageEvent(UserData.getCurrentUser()));
        waitFor(() -> catalogue.getChildAt(2).findViewById(R.id.iv_lock).getVisibility() == GONE);
        click(catalogue.getChildAt(2));
        // Unit 3 shows begin page "4", which is 1-based, so the pager lands on item 3.
        assertEquals(3, pager(a).getCurrentItem());
    }

    @Test
    public void tappedFramePlaysWithTranslationAndTip() throws Exception {
        SomeReadSetting setting = new SomeReadSetting();
        setting.setSpeed(1.5f);
        // Saved before opening, so the service picks up speed 1.5, as checked against its speed
        // field below.
        SharePreferencesUtils.savePlaySetting(setting);
        SomeReadActivity a = open("13900000041", false, true);
        click(frame(a, 1));
        assertTrue(player().isPlaying());
        // Frame index 1 plays frame2.wav because the file numbers are 1-based.
        assertEquals(DataSource.toDataSource(BookUtils.getBookDir("3a-en") + "/frame2.wav"), shadowOf(player()).getDataSource());
        assertEquals(1.5f, field("speed"));
        assertEquals(R.mipmap.detail_pause, res(a.findViewById(R.id.iv_playOrPause)));
        assertEquals("你好！我是迈克。", hint(a));
        // The playing frame is red, and it goes back to white when its clip ends.
        assertEquals(FrameView2.BgColor.RED, frame(a, 1).getCurColor());
        clipEnds();
        assertEquals(R.mipmap.detail_play, res(a.findViewById(R.id.iv_playOrPause)));
        assertNull(hint(a));
        assertEquals(FrameView2.BgColor.WHITE, frame(a, 1).getCurColor());

        // the zoom effect, chosen in the settings
        click(a.findViewById(R.id.iv_setting));
        // Selects the zoom effect, which shows an enlarged copy of the tapped frame while its clip
        // plays.
        click(inPopup(R.id.rbAmplification));
        click(frame(a, 0));
        ImageView zoom = page(a, 0).getCropView();
        assertEquals(VISIBLE, zoom.getVisibility());
        // the zoomed copy is the frame's own part of the 600x800 page image (0.8 x 0.15 of it)
        assertEquals(480, ((BitmapDrawable) zoom.getDrawable()).getBitmap().getWidth(), 2);
        assertEquals(120, ((BitmapDrawable) zoom.getDrawable()).getBitmap().getHeight(), 2);
        clipEnds();
        assertEquals(GONE, zoom.getVisibility());
    }

    @Test
    public void playPauseFromCurrentFrame() throws Exception {
        SomeReadActivity a = open("13900000041", false, true);
        click(frame(a, 1));
        clipEnds();
        // After a clip has ended, play/pause replays the last tapped frame, which the returning
        // translation shows.
        click(a.findViewById(R.id.iv_playOrPause));
        assertTrue(player().isPlaying());
        assertEquals("你好！我是迈克。", hint(a));
        click(a.findViewById(R.id.iv_playOrPause));
        assertFalse(player().isPlaying());
    }

    private static PopupWindow chooseMode(SomeReadActivity a, int mode) {
        click(a.findViewById(R.id.iv_playMode));
        PopupWindow modes = popup();
        RecyclerView list = modes.getContentView().findViewById(R.id.recyclerview);
        // The mode list has four rows, and a row's index is the play mode that gets saved. Rows
        // bind asynchronously, so the helper waits for all four.
        waitFor(() -> list.getChildCount() == 4);
        click(list.getChildAt(mode));
        // Choosing a row closes the popup and saves the mode at once. The popup is returned so a
        // caller can check it is reused.
        assertFalse(modes.isShowing());
        assertEquals(mode, SharePreferencesUtils.getPlaySetting().getPlayMode());
        return modes;
    }

    @Test
    public void modesWithFirstTipsOnceAndUseHelp() throws Exception {
        SomeReadActivity a = open("13900000042", true, true);
        PopupWindow modes = chooseMode(a, 1);
        // The first time continuous mode is chosen, a one-time tips popup shows; its OK button
        // clears isFirstContinuous.
        PopupWindow tips = popup();
        assertEquals("课本连读", text(inPopup(R.id.title)));
        click(inPopup(R.id.btnOk));
        assertFalse(tips.isShowing() || SharePreferencesUtils.getPlaySetting().isFirstContinuous());
        chooseMode(a, 1);
        // A second choice shows no tips, so the latest popup is still the mode popup.
        assertSame(modes, popup());

        // continuous: the page's frames, then the service asks for the next page
        click(frame(a, 0));
        // Frame 0 ends and frame 1 plays. Frame 1 ends and the service turns to page 1, whose
        // first frame plays. Three more clips finish page 1's three frames and turn to page 2.
        clipEnds();
        assertEquals("你好！我是迈克。", hint(a));
        clipEnds();
        assertEquals(1, pager(a).getCurrentItem());
        assertEquals("你叫什么名字？", hint(a));
        for (int i = 0; i < 3; i++) clipEnds();
        assertEquals(2, pager(a).getCurrentItem());
        click(a.findViewById(R.id.iv_playOrPause));
        // Playback is paused first so the manual turn to page 1 starts from a stopped player.
        pager(a).setCurrentItem(1);

        // AB repeat (its own test below): leaving it hides the A marker
        chooseMode(a, 3);
        click(inPopup(R.id.btnOk));
        View markA = page(a, 1).getView().findViewById(R.id.aTips);
        click(frame(a, 0));
        // In AB mode, the first tapped frame sets A and shows the A marker over that page.
        assertEquals(VISIBLE, markA.getVisibility());

        // sentence: one frame; after the page's last one the page turns
        chooseMode(a, 2);
        // Tapping outside dismisses the sentence-mode tips without clearing isFirstAnswerRead,
        // which the assertion below checks.
        click(inPopup(R.id.root));
        assertEquals(GONE, markA.getVisibility());
        assertTrue(SharePreferencesUtils.getPlaySetting().isFirstAnswerRead());
        click(frame(a, 1));
        clipEnds();
        // Frame 2 is the last frame on page 1, so when its clip ends, sentence mode turns to page
        // 2.
        click(frame(a, 2));
        clipEnds();
        assertEquals(2, pager(a).getCurrentItem());

        chooseMode(a, 0);
        PopupWindow intro = popup();
        // Skip closes the intro and clears isFirstSomeRead.
        click(inPopup(R.id.skip));
        assertFalse(intro.isShowing() || SharePreferencesUtils.getPlaySetting().isFirstSomeRead());

        click(a.findViewById(R.id.iv_playMode));
        click(inPopup(R.id.userHelp));
        UseHelpActivity help = nextActivity(a, UseHelpActivity.class);
        ViewPager helpPages = help.findViewById(R.id.viewPager);
        for (int i = 1; i <= 3; i++) {
            // Each ACTION_UP moves the help pager on one page. On the third, the pager is already
            // at its last page (2), so it stays there and the help screen finishes.
            helpPages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            assertEquals(i == 3 ? 2 : i, helpPages.getCurrentItem());
        }
        assertTrue(help.isFinishing());
    }

    private void assertPlaying(SomeReadActivity a, int frame) throws Exception {
        // Checks both the file being played (frame index + 1) and that only that frame is coloured
        // red.
        assertEquals(DataSource.toDataSource(BookUtils.getBookDir("3a-en") + "/frame" + (frame + 1) + ".wav"),
                shadowOf(player()).getDataSource());
        for (int i = 0; i < 3; i++) {
            assertEquals(i == frame, frame(a, i).getCurColor() == FrameView2.BgColor.RED);
        }
    }

    @Test
    public void abRepeatLoopsFromTheUpperFrameInPageOrder() throws Exception {
        SomeReadActivity a = open("13900000041", false, true);
        pager(a).setCurrentItem(1);
        chooseMode(a, 3);
        click(inPopup(R.id.btnOk));
        click(a.findViewById(R.id.iv_playOrPause));
        // Pressing play in AB mode before A and B are chosen only shows this toast.
        assertEquals("当前为AB复读模式，需要选择A，B点句子", toastText());
        View markA = page(a, 1).getView().findViewById(R.id.aTips);
        View markB = page(a, 1).getView().findViewById(R.id.bTips);

        // A then B below it: the loop runs A, B, A, with the playing frame marked
        click(frame(a, 0));
        click(frame(a, 1));
        assertEquals(VISIBLE, markB.getVisibility());
        assertPlaying(a, 0);
        clipEnds();
        assertPlaying(a, 1);
        clipEnds();
        assertPlaying(a, 0);

        // a third frame moves A and stops; a frame above A then sets both ends, B on the old A
        click(frame(a, 2));
        assertEquals(frame(a, 2).getLeft(), (int) markA.getX());
        assertEquals(GONE, markB.getVisibility());
        assertFalse(player().isPlaying());
        // A frame above the current A becomes the new A, and the old A becomes B. Each marker sits
        // directly above its frame, so the marker's bottom edge equals the frame's top.
        click(frame(a, 1));
        assertEquals(VISIBLE, markB.getVisibility());
        assertEquals(frame(a, 1).getTop(), (int) markA.getY() + markA.getHeight());
        assertEquals(frame(a, 2).getTop(), (int) markB.getY() + markB.getHeight());
        assertPlaying(a, 1);
        clipEnds();
        assertPlaying(a, 2);
        click(a.findViewById(R.id.iv_playOrPause));
        assertFalse(player().isPlaying());
        // play again goes on from the paused frame, looping A to B only
        click(a.findViewById(R.id.iv_playOrPause));
        assertPlaying(a, 2);
        clipEnds();
        assertPlaying(a, 1);
    }

    @Test
    public void aChangeInEitherPopupStays() throws Exception {
        SomeReadActivity a = open("13900000041", false, true);
        click(a.findViewById(R.id.iv_setting));
        // Tapping the background closes the settings popup without its OK button.
        click(inPopup(R.id.popBg));
        chooseMode(a, 1);
        click(inPopup(R.id.btnOk));
        click(a.findViewById(R.id.iv_setting));
        click(inPopup(R.id.chineseTranslationSwitch));
        click(inPopup(R.id.popBg));
        // Pausing the activity is what saves the translation switch set in the popup that was
        // closed through its background.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        SomeReadSetting saved = SharePreferencesUtils.getPlaySetting();
        assertEquals(1, saved.getPlayMode());
        assertFalse(saved.isFirstContinuous() || saved.isShowChinese());
    }

    @Test
    public void theTranslationBarFollowsThePlayingFrame() throws Exception {
        SomeReadActivity a = open("13900000041", false, true);
        click(frame(a, 1));
        assertEquals("你好！我是迈克。", hint(a));
        click(a.findViewById(R.id.iv_setting));
        click(inPopup(R.id.chineseTranslationSwitch));
        click(inPopup(R.id.popBg));
        click(frame(a, 0));
        assertTrue(player().isPlaying());
        // With translation switched off, the next frame plays but no translation bar shows.
        assertNull(hint(a));
    }

    @Test
    public void settingsSaveAndShowHelpAndLogin() throws Exception {
        SomeReadActivity a = open("13900000041", false, true);
        click(a.findViewById(R.id.iv_setting));
        assertEquals(GONE, inPopup(R.id.loginView).getVisibility());
        SeekBar speed = (SeekBar) inPopup(R.id.speedController);
        // The default speed shows as 10, and progress 15 is saved as speed 1.5.
        assertEquals(10, speed.getProgress());
        // Calls the listener directly with fromUser true, the same as a user dragging the bar,
        // which Robolectric cannot do by touch.
        shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 15, true);
        click(inPopup(R.id.chineseTranslationSwitch));
        click(inPopup(R.id.missTipsSwitch));
        click(inPopup(R.id.btnOk));
        SomeReadSetting saved = SharePreferencesUtils.getPlaySetting();
        assertEquals(1.5f, saved.getSpeed(), 0.001);
        assertFalse(saved.isShowChinese() || saved.isShowMissHint());
        click(frame(a, 0));
        assertNull(hint(a));

        // readable areas: blue on every page; the effect choice saves and closes
        click(a.findViewById(R.id.iv_setting));
        click(inPopup(R.id.clickReadTipsSwitch));
        // The switch colours every frame blue on the shown page and on page 1, which the pager has
        // already created next to it.
        for (ViewGroup page : new ViewGroup[]{frames(a, 0), frames(a, 1)}) {
            for (int i = 0; i < page.getChildCount(); i++) {
                assertEquals(FrameView2.BgColor.BLUE, ((FrameView2) page.getChildAt(i)).getCurColor());
            }
        }
        click(inPopup(R.id.rbAmplification));
        assertFalse(popup().isShowing());
        // Read show type 2 is the zoom effect chosen through rbAmplification.
        assertEquals(2, SharePreferencesUtils.getPlaySetting().getReadShowType());

        click(a.findViewById(R.id.iv_setting));
        click(inPopup(R.id.helpView));
        // The help entry opens the guide overlay at its first image.
        assertEquals(R.mipmap.guide_some_read, res(a.findViewById(R.id.iv_guide)));

        UserData.loginOut();
        // The logout is handled on the main looper, and after that the popup that is still open
        // shows its login row.
        shadowOf(getMainLooper()).idle();
        assertEquals(VISIBLE, inPopup(R.id.loginView).getVisibility());
        click(inPopup(R.id.loginView));
        nextActivity(a, LoginWithSmsActivity.class);
    }

    @Test
    public void paywallPastTheFreeLessons() throws Exception {
        SomeReadActivity a = openContinuous("13900000041", false);
        // the free lesson 2 covers pages 2-3; lesson 3, from page 4, is locked
        pager(a).setCurrentItem(2);
        assertFalse(ShadowDialog.getLatestDialog() instanceof Go2ByVipDialog);
        assertEquals(2, pager(a).getCurrentItem());
        pager(a).setCurrentItem(3);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof Go2ByVipDialog && vip.isShowing());
        click(vip.findViewById(R.id.tv_go));
        nextActivity(a, VipInfoActivity.class);
        // Leaving for the VIP screen sends the pager back to the first page.
        assertEquals(0, pager(a).getCurrentItem());

        // continuous play from page 2 plays page 3, then stops with the dialog on turning to page 4
        pager(a).setCurrentItem(1);
        // Frame 2 is page 2's last frame. When it ends, continuous play turns to page 3 (item 2)
        // and plays its frames. Turning on to locked page 4 is refused, playback stops and the VIP
        // dialog shows.
        click(frame(a, 2));
        clipEnds();
        assertEquals(2, pager(a).getCurrentItem());
        assertEquals("我有一把尺子。", hint(a));
        clipEnds();
        clipEnds();
        assertEquals(2, pager(a).getCurrentItem());
        assertFalse(player().isPlaying());
        vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof Go2ByVipDialog && vip.isShowing());
        click(vip.findViewById(R.id.iv_close));
        // Closing the dialog also sends the pager back to the first page.
        assertEquals(0, pager(a).getCurrentItem());
    }

    @Test
    public void theBooksLastPageStopsPlayThereAndStaysPlayable() throws Exception {
        SomeReadActivity a = openContinuous("13900000042", true);
        pager(a).setCurrentItem(5);
        // Page 5 is away from the first page, so its fragment and frames are waited for after the
        // jump.
        waitFor(() -> page(a, 5).getView() != null && frames(a, 5).getChildCount() > 0);
        // Frame 1 is the last frame of the last page, so continuous play stops there with no page
        // turn.
        click(frame(a, 1));
        clipEnds();
        assertEquals(5, pager(a).getCurrentItem());
        assertFalse(player().isPlaying());
        click(frame(a, 0));
        assertEquals("见到你很高兴。", hint(a));

        // sentence mode turns no page after the last page's last frame
        chooseMode(a, 2);
        click(inPopup(R.id.root));
        // Sentence mode also stays on the last page after its last frame. Play/pause then replays
        // that frame.
        click(frame(a, 1));
        clipEnds();
        assertEquals(5, pager(a).getCurrentItem());
        click(a.findViewById(R.id.iv_playOrPause));
        assertEquals("我也很高兴见到你。", hint(a));
    }

    @Test
    public void guideOnceAndFollowPopup() {
        SomeReadActivity a = open("13900000041", false, false);
        FrameLayout content = a.findViewById(android.R.id.content);
        // The guide overlay is the last child added to the content frame, and each tap on it shows
        // the next image.
        View guide = content.getChildAt(content.getChildCount() - 1);
        for (int image : new int[]{R.mipmap.guide_some_read, R.mipmap.guide_some_read2, R.mipmap.guide_some_read4}) {
            assertEquals(image, res(a.findViewById(R.id.iv_guide)));
            click(guide);
        }
        // After the third image the overlay is removed.
        assertNull(a.findViewById(R.id.iv_guide));
        // A new reader with the same intent shows no guide, because the seen flag was saved when
        // the guide finished.
        SomeReadActivity again = Robolectric.buildActivity(SomeReadActivity.class, a.getIntent()).setup().get();
        assertNull(again.findViewById(R.id.iv_guide));

        click(a.findViewById(R.id.iv_follow));
        PopupWindow follow = popup();
        assertTrue(follow instanceof BookFollowPopupWindow && follow.isShowing());
        // Tapping the follow popup's root closes it.
        click(inPopup(R.id.root));
        assertFalse(follow.isShowing());
    }
}
