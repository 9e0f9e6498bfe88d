/*
 * Robolectric tests that drive the Ximalaya screens from MainActivity: each test builds a fresh
 * MainActivity, clicks its Ximalaya shortcut and then builds each following screen from the intent
 * the previous one started. The helpers chain in that order: home() opens the category pager,
 * albums() reads one category's list, player() opens an album and waits for its sound, and
 * trackList() opens the track dialog. waitFor holds each step until asynchronously loaded rows or
 * playback have arrived. The tests share two pieces of process-wide state: the XmPlayerManager
 * instance and the "textbook" preferences, where the playing track's id is stored per album.
 */
package com.lanrafen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.ximalaya.AlbumListFragment;
import com.lanrafen.ui.ximalaya.XmlyAlbumPlayActivity;
import com.lanrafen.ui.ximalaya.XmlyHomeActivity;
import com.lanrafen.ui.ximalaya.XmlySearchActivity;
import com.lanrafen.ui.ximalaya.adapter.AlbumListFragmentAdapter;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Ximalaya home, album search and album player, reached from the home tab's shortcut.
 */
public class XimalayaTest extends AppTest {
    /**
     * Rebuilt before every test; destroying it in albumPlayerPlaysFirstPageWithControlsAndDialogs
     * is what releases the player.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void fromMain() {
        // the player is one per process: drop the one an earlier test left
        XmPlayerManager.release();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Builds the target screen from the intent that started(from, type) returns and runs it
     * through setup(), so it gets the lifecycle it would have had when launched from the other
     * screen.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    /**
     * The shortcut view may appear only after MainActivity's setup, so it is awaited first. The
     * helper returns once the category pager has an adapter, because tab and page lookups need
     * that adapter.
     */
    private XmlyHomeActivity home() {
        waitFor(() -> main.get().findViewById(R.id.ll_ximalaya) != null);
        click(main.get().findViewById(R.id.ll_ximalaya));
        XmlyHomeActivity home = next(main.get(), XmlyHomeActivity.class).get();
        waitFor(() -> ((ViewPager) home.findViewById(R.id.vp_categroy)).getAdapter() != null);
        return home;
    }

    /**
     * The wait is for exactly count rows, so count must be the page's full row count; a smaller
     * number would stop matching once more rows were bound. The fragment's getView() must already
     * be non-null, which is why page 2 is read only after its tab is clicked.
     */
    private static RecyclerView albums(XmlyHomeActivity home, int page, int count) {
        ViewPager pager = home.findViewById(R.id.vp_categroy);
        AlbumListFragment fragment = (AlbumListFragment) ((AlbumListFragmentAdapter) pager.getAdapter()).getItem(page);
        RecyclerView list = fragment.getView().findViewById(R.id.rcy_album);
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    /**
     * row is a child index of the RecyclerView, meaning a bound on-screen row, not an adapter
     * position.
     */
    private static String title(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row).findViewById(id));
    }

    /** The player of the album in the first category's row. */
    private ActivityController<XmlyAlbumPlayActivity> player(XmlyHomeActivity home, int row) {
        click(albums(home, 0, 3).getChildAt(row));
        ActivityController<XmlyAlbumPlayActivity> player = next(home, XmlyAlbumPlayActivity.class);
        XmPlayerManager manager = XmPlayerManager.getInstance(player.get());
        // Matching the album id keeps a sound still playing from another album from ending the
        // wait. eachPlayingTrackIsSavedForItsOwnAlbum opens two albums in a row and relies on
        // this.
        waitFor(() -> manager.isPlaying() && ((Track) manager.getCurrSound()).getAlbum().getAlbumId() == player.get().getAlbumId());
        return player;
    }

    /**
     * The track list lives in the dialog the button opens, so it is looked up in the latest
     * dialog, not in the activity.
     */
    private static RecyclerView trackList(XmlyAlbumPlayActivity player) {
        click(player.findViewById(R.id.iv_track_list));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcy_track);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Returns 0 when nothing has been saved; for album 101 the key is ximalayaTrack_101.
     */
    private static long savedTrack(long albumId) {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("textbook", Context.MODE_PRIVATE);
        return sp.getLong("ximalayaTrack_" + albumId, 0);
    }

    @Test
    public void homeShowsCategoryTabsWithTheirAlbums() {
        XmlyHomeActivity home = home();
        List<ColorTransitionPagerTitleView> tabs = new ArrayList<>();
        collectTabs(home.findViewById(R.id.magic_indicator), tabs);
        // Tabs are found by walking the indicator's view tree, so their order is tree order and
        // index 0 is the leftmost tab.
        assertEquals(3, tabs.size());
        assertEquals("儿歌", text(tabs.get(0)));
        // The selected tab is black and the others are gray, as the checks after the tab click
        // show.
        assertEquals(Color.BLACK, tabs.get(0).getCurrentTextColor());
        RecyclerView songs = albums(home, 0, 3);
        assertEquals("经典儿歌25首", title(songs, 0, R.id.tv_album_title));
        assertEquals("陪孩子唱了几代人的经典儿歌。", title(songs, 0, R.id.tv_album_intro));

        // a tab opens its page, which loads its own category
        click(tabs.get(2));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_categroy)).getCurrentItem());
        assertEquals(Color.BLACK, tabs.get(2).getCurrentTextColor());
        assertEquals(Color.GRAY, tabs.get(0).getCurrentTextColor());
        RecyclerView english = albums(home, 2, 3);
        assertEquals("自然拼读", title(english, 1, R.id.tv_album_title));
        click(english.getChildAt(1));
        // The click only records the intent; getNextStartedActivity reads it, and the default 0
        // means a missing albumId extra fails the check.
        assertEquals(302L, shadowOf(home).getNextStartedActivity().getLongExtra("albumId", 0));

        click(home.findViewById(R.id.ll_search));
        // Building the search screen from the recorded intent is the whole check here.
        next(home, XmlySearchActivity.class);
    }

    /**
     * Walks the tree depth-first, checking each view for a title before descending into it.
     */
    private static void collectTabs(View view, List<ColorTransitionPagerTitleView> into) {
        if (view instanceof ColorTransitionPagerTitleView) into.add((ColorTransitionPagerTitleView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTabs(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void searchListsMatchingAlbumsAndEmptyKeywordClears() {
        XmlyHomeActivity home = home();
        click(home.findViewById(R.id.ll_search));
        XmlySearchActivity search = next(home, XmlySearchActivity.class).get();
        EditText keyword = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.rcy_search);
        keyword.setText("儿歌");
        click(search.findViewById(R.id.tv_search));
        // The keyword 儿歌 matches four albums, so the wait is for four rows.
        waitFor(() -> list.getChildCount() == 4);

        // the keyboard's search action searches too
        keyword.setText("绘本");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("英语绘本故事", title(list, 0, R.id.tv_album_title));
        click(list.getChildAt(0));
        assertEquals(303L, shadowOf(search).getNextStartedActivity().getLongExtra("albumId", 0));

        // an empty keyword clears the list at once, with no answer to wait for
        keyword.setText("");
        // performClick is followed by a check on the adapter's count before the main looper is
        // idled. This shows the list is cleared synchronously, with no posted work needed; the
        // idle afterwards runs anything left queued.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void albumPlayerPlaysFirstPageWithControlsAndDialogs() {
        XmlyAlbumPlayActivity player = player(home(), 0).get();
        XmPlayerManager manager = XmPlayerManager.getInstance(player);
        TextView title = player.findViewById(R.id.tv_title);
        ImageView playPause = player.findViewById(R.id.iv_play_pause);
        assertEquals("小星星", text(title));
        assertEquals(R.mipmap.xmly_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        // Starting playback already saved the first track of album 101.
        assertEquals(10101L, savedTrack(101));

        // the bar and times follow playback (3 s sounds, a tick every half second)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        SeekBar bar = player.findViewById(R.id.progress_bar);
        // After 1600 ms the last half-second tick fell at 1.5 s, which is 50% of a 3 s sound; a
        // tick at 1.6 s would give about 53. The tolerance of 5 accepts either value.
        assertEquals(50, bar.getProgress(), 5);
        // 1.5 s is shown as 00:01, so the seconds are truncated, not rounded.
        assertEquals("00:01", text(player.findViewById(R.id.tv_current_time)));
        assertEquals("00:03", text(player.findViewById(R.id.tv_duration_time)));
        // the SDK may report progress before it knows the duration
        player.onPlayProgress(0, 0);
        assertEquals(0, bar.getProgress());
        // Releasing the thumb at 20 seeks to 20% of 3 s, which is 0.6 s; that is why the current
        // time reads 00:00 and the bar stays at 20.
        bar.setProgress(20);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(getMainLooper()).idle();
        assertEquals(20, bar.getProgress());
        assertEquals("00:00", text(player.findViewById(R.id.tv_current_time)));

        click(playPause);
        assertFalse(manager.isPlaying());
        assertEquals(R.mipmap.xmly_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        click(playPause);
        assertTrue(manager.isPlaying());

        // Each track change saves the new track, so moving to the next track makes 10102 the saved
        // track of album 101.
        click(player.findViewById(R.id.iv_play_next));
        waitFor(() -> text(title).equals("两只老虎") && manager.isPlaying());
        assertEquals(10102L, savedTrack(101));
        click(player.findViewById(R.id.iv_play_pre));
        waitFor(() -> text(title).equals("小星星") && manager.isPlaying());

        // the list marks the playing track; a tap plays another
        RecyclerView tracks = trackList(player);
        // Only the playing row shows its marker; once row 3 is tapped, its marker turns visible as
        // well.
        assertEquals(View.VISIBLE, tracks.getChildAt(0).findViewById(R.id.tv_track_playing).getVisibility());
        assertEquals(View.GONE, tracks.getChildAt(3).findViewById(R.id.tv_track_playing).getVisibility());
        click(tracks.getChildAt(3));
        waitFor(() -> text(title).equals("找朋友") && manager.isPlaying());
        waitFor(() -> tracks.getChildAt(3).findViewById(R.id.tv_track_playing).getVisibility() == View.VISIBLE);

        // the info dialog: the playing track's intro
        click(player.findViewById(R.id.iv_info));
        assertEquals("儿歌《找朋友》，跟着唱一唱。", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_info)));

        // leaving the app's main screen releases the player
        main.destroy();
        assertFalse(manager.isPlaying());
        // After release, getInstance hands out a new manager, not the old one.
        assertNotSame(manager, XmPlayerManager.getInstance(player));
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void playerButtonsAllShowAndWorkOnA320dpWideScreen() {
        XmlyAlbumPlayActivity player = player(home(), 0).get();
        View screen = player.getWindow().getDecorView();
        // On a 320dp-wide screen, each of the five control buttons must lie fully inside the
        // window horizontally.
        for (int id : new int[]{R.id.iv_track_list, R.id.iv_play_pre, R.id.iv_play_pause, R.id.iv_play_next, R.id.iv_info}) {
            int[] at = new int[2];
            player.findViewById(id).getLocationOnScreen(at);
            assertTrue(at[0] >= 0 && at[0] + player.findViewById(id).getWidth() <= screen.getWidth());
        }
        // tap sends the touch through the window's dispatch, so a button that is covered or pushed
        // off-screen would not receive it, unlike with performClick.
        tap(player, R.id.iv_play_next);
        waitFor(() -> text(player.findViewById(R.id.tv_title)).equals("两只老虎"));
        tap(player, R.id.iv_play_pre);
        waitFor(() -> text(player.findViewById(R.id.tv_title)).equals("小星星"));
        tap(player, R.id.iv_play_pause);
        assertFalse(XmPlayerManager.getInstance(player).isPlaying());
        tap(player, R.id.iv_track_list);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rcy_track));
        tap(player, R.id.iv_info);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_info));
    }

    /** A finger on the button's middle, through the screen's touch dispatch. */
    private static void tap(Activity activity, int id) {
        View button = activity.findViewById(id);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Uses window coordinates, as the decor view's dispatch expects; a button at x=100 that is
        // 48 px wide is tapped at x=124.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up are sent at the same point with times 0 and no meta state, which
            // together make one click.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // Idling the looper runs the work that the click posted.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void loadMoreAppendsTheNextPageOfTracks() {
        XmlyAlbumPlayActivity player = player(home(), 0).get();
        RecyclerView tracks = trackList(player);
        // The first page holds 20 tracks.
        assertEquals(20, tracks.getAdapter().getItemCount());
        // Scrolling to row 19 binds the last row, which is what asks for the next page; the second
        // page adds 5 tracks, making 25.
        tracks.scrollToPosition(19);
        waitFor(() -> tracks.getAdapter().getItemCount() == 25);
        // the appended page plays from the list
        tracks.scrollToPosition(24);
        // The holder for row 24 exists only after the list has laid out at that position, so it is
        // awaited before the click.
        waitFor(() -> tracks.findViewHolderForAdapterPosition(24) != null);
        click(tracks.findViewHolderForAdapterPosition(24).itemView);
        waitFor(() -> text(player.findViewById(R.id.tv_title)).equals("歌声与微笑"));
        // The 25th track, on the appended page, is saved as 10125.
        assertEquals(10125L, savedTrack(101));
    }

    @Test
    public void eachPlayingTrackIsSavedForItsOwnAlbum() {
        XmlyHomeActivity home = home();
        // Pausing, stopping and destroying the first player screen closes it before the second
        // album opens.
        player(home, 0).pause().stop().destroy();
        assertEquals(10101L, savedTrack(101));
        // a closed player screen no longer records what plays next
        player(home, 1);
        assertEquals(10201L, savedTrack(102));
        // Album 101 keeps its own saved track after the second album starts playing, so the closed
        // screen recorded nothing more.
        assertEquals(10101L, savedTrack(101));
    }
}
