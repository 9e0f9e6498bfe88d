/*
 * Robolectric tests for the course tab, the course list, the all-classify screen and the course
 * video screen. Data comes from the server the runner starts, and each check waits until the
 * asynchronous load has bound the views. count() returns 0 while a list has no adapter, so waits
 * can poll it from the start. row() reads only rows that are laid out, which is why the tests
 * scroll and wait before reading a far row. Started screens are checked by their intent extras or
 * built with nextActivity(). Server failures are switched on and off through
 * StubServer.get().down. Video state is read from GSYVideoManager's shared MediaPlayer through
 * ShadowMediaPlayer.
 */
package com.lanrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrafen.config.AppConfig;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.data.UserData;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.server.StubServer;
import com.lanrafen.ui.activity.AllClassifyActivity;
import com.lanrafen.ui.activity.CourseActivity;
import com.lanrafen.ui.activity.CourseListActivity;
import com.lanrafen.ui.activity.LoginWithPasswordActivity;
import com.lanrafen.ui.fragment.CourseFragment;
import com.lanrafen.ui.widget.MyVideoPlayer;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.ui.widget.dialog.Go2LoginDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The course tab, the course list, all classifies and the course video screen.
 */
public class CoursesTest extends AppTest {

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // throws for off-screen positions.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static CourseListActivity courseList(String title, String type, String keyword, long classifyId) {
        return Robolectric.buildActivity(CourseListActivity.class,
                CourseListActivity.getInitIntent(RuntimeEnvironment.getApplication(), title, type, keyword, classifyId)).setup().get();
    }

    private static CourseActivity course(long courseId) {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class,
                CourseActivity.getInitIntent(RuntimeEnvironment.getApplication(), courseId)).setup().get();
        // The screen is only usable after its video list loads, so callers get an activity with
        // the list bound.
        waitFor(() -> count(activity.findViewById(R.id.rcv_video_list)) > 0);
        return activity;
    }

    private static boolean playing(View videoRow) {
        return videoRow.findViewById(R.id.tv_playing).getVisibility() == View.VISIBLE;
    }

    private static boolean started(MediaPlayer player) {
        // GSYVideoManager has no player before the first video starts or after release, so null
        // counts as not started.
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    @Test
    public void courseTabShowsBannerRecommendsAndHeaders() {
        CourseFragment fragment = mainOnTab(1, CourseFragment.class);
        Activity main = fragment.getActivity();
        View tab = fragment.getView();
        RecyclerView recommend = tab.findViewById(R.id.rcv_recommend);
        // The recommend list holds four classify rows.
        waitFor(() -> count(recommend) == 4);
        // the first banner's colour tints the header; a tap opens its course
        assertEquals(0xFF3949AB, ((ColorDrawable) tab.findViewById(R.id.rl_header).getBackground()).getColor());
        // The banner's first page holds the image view whose tap opens course 5.
        click(((ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        assertEquals(5, started(main, CourseActivity.class).getLongExtra("courseId", 0));

        // a classify with its courses in three columns; its title opens the list by classify
        View chinese = row(recommend, 0);
        assertEquals("语文", text(chinese.findViewById(R.id.tv_classify_name)));
        RecyclerView grid = chinese.findViewById(R.id.rcy_course);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Play counts are shown in units of 万 with a 次播放 suffix.
        assertEquals("1.2万次播放", text(row(grid, 0).findViewById(R.id.tv_read_count)));
        click(row(grid, 1));
        assertEquals(4, started(main, CourseActivity.class).getLongExtra("courseId", 0));
        click(chinese.findViewById(R.id.ll_title));
        Intent byClassify = started(main, CourseListActivity.class);
        assertEquals(CourseListActivity.TYPE_CLASSIFY, byClassify.getStringExtra("listType"));
        assertEquals(1, byClassify.getLongExtra("classifyId", 0));

        // These are parallel arrays: each header view and the listType its tap puts on the
        // course-list intent. The all-course header and its text both open the full list, and the
        // right header icon opens search.
        int[] headers = {R.id.rl_allcourse_header, R.id.tv_all_course, R.id.rl_textbook_course_header, R.id.iv_header_right};
        String[] types = {CourseListActivity.TYPE_ALL, CourseListActivity.TYPE_ALL, CourseListActivity.TYPE_TEXTBOOK, CourseListActivity.TYPE_SEARCH};
        for (int i = 0; i < headers.length; i++) {
            click(tab.findViewById(headers[i]));
            assertEquals(types[i], started(main, CourseListActivity.class).getStringExtra("listType"));
        }
        click(tab.findViewById(R.id.rl_allclassify_header));
        started(main, AllClassifyActivity.class);
        // a guest's favourites: the suggest-login toast and no screen
        click(tab.findViewById(R.id.rl_favorite_header));
        assertEquals("登录后才能查看收藏哦", toastText());
        // A guest's tap on favourites starts no screen, so the next started activity is null.
        assertNull(shadowOf(main).getNextStartedActivity());

        // pull to refresh reloads and stops the spinner
        SwipeRefreshLayout refresh = tab.findViewById(R.id.refresh_layout);
        // onRefresh is called directly, so the spinner is turned on by hand. Seeing it turn off
        // proves the load's completion path ran.
        refresh.setRefreshing(true);
        fragment.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_textbook_course).getVisibility());
        // and so does one that fails
        StubServer.get().down = true;
        refresh.setRefreshing(true);
        fragment.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        StubServer.get().down = false;

        // audit mode hides the textbook courses
        AppConfig.getInstance().setAudit(true);
        // A new main screen is needed because the audit flag is read when the tab builds its view.
        View audited = mainOnTab(1, CourseFragment.class).getView();
        assertEquals(View.GONE, audited.findViewById(R.id.ll_textbook_course).getVisibility());
    }

    @Test
    public void courseListPagesWithLoadMoreAndOpensACourse() {
        CourseListActivity list = courseList("全部课程", CourseListActivity.TYPE_ALL, null, 0);
        RecyclerView courses = list.findViewById(R.id.rcv_course);
        // The first page holds 10 courses.
        waitFor(() -> count(courses) == 10);
        // layout by cover type: course 1 horizontal, course 5 vertical with its description
        assertEquals("1.2万次播放", text(row(courses, 0).findViewById(R.id.tv_read_count)));
        // The horizontal row layout has no description view, so the lookup returns null.
        assertNull(row(courses, 0).findViewById(R.id.tv_description));
        courses.scrollToPosition(4);
        waitFor(() -> courses.findViewHolderForAdapterPosition(4) != null);
        assertEquals("15.7万次播放", text(row(courses, 4).findViewById(R.id.tv_read_count)));
        assertEquals("读古诗，讲故事，背后的历史一听就懂", text(row(courses, 4).findViewById(R.id.tv_description)));

        // the last row asks for page 2, the last 2 courses
        courses.scrollToPosition(9);
        waitFor(() -> count(courses) == 12);
        courses.scrollToPosition(11);
        waitFor(() -> courses.findViewHolderForAdapterPosition(11) != null);

        click(row(courses, 11));
        assertEquals(12, started(list, CourseActivity.class).getLongExtra("courseId", 0));

        // search: the keyword box starts with the intent's keyword; searching reloads page 1
        CourseListActivity search = courseList("搜索", CourseListActivity.TYPE_SEARCH, "数学", 0);
        RecyclerView found = search.findViewById(R.id.rcv_course);
        waitFor(() -> count(found) == 2);
        EditText keyword = search.findViewById(R.id.et_keyword);
        assertEquals("数学", keyword.getText().toString());
        keyword.setText("绘本");
        click(search.findViewById(R.id.tv_search));
        // A new search replaces the results with page 1 for the new keyword.
        waitFor(() -> count(found) == 1);
        assertEquals("英语绘本阅读", text(row(found, 0).findViewById(R.id.tv_name)));
    }

    @Test
    public void allClassifiesOpenTheCourseListByClassify() {
        AllClassifyActivity classifies = Robolectric.buildActivity(AllClassifyActivity.class).setup().get();
        RecyclerView list = classifies.findViewById(R.id.rcv_classify);
        // There are five classifies, and row 1 is math, whose list has 3 courses.
        waitFor(() -> count(list) == 5);
        click(row(list, 1));
        CourseListActivity math = nextActivity(classifies, CourseListActivity.class);
        assertEquals("数学", text(math.findViewById(R.id.tv_header_title)));
        RecyclerView courses = math.findViewById(R.id.rcv_course);
        waitFor(() -> count(courses) == 3);
        assertEquals("趣味数学思维", text(row(courses, 1).findViewById(R.id.tv_name)));
    }

    @Test
    public void courseScreenPlaysVideosFavouritesAndFullscreen() {
        login("13900000601", false);
        CourseActivity activity = course(1);
        assertEquals("三年级语文同步精讲", text(activity.findViewById(R.id.tv_course_name)));
        assertEquals("1.2万", text(activity.findViewById(R.id.tv_read_count)));
        // Opening a course records it first in the last-watched list.
        assertEquals(1L, (long) CourseDaoHelper.getLastWatchCourseList(1).get(0).getCourseId());
        // A non-VIP user sees the go-VIP entry.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_go2_vip).getVisibility());
        RecyclerView videos = activity.findViewById(R.id.rcv_video_list);
        // the first plays and is marked; a tap on the trial video plays it in a new player
        waitFor(() -> started(GSYVideoManager.getMediaPlayer()));
        assertTrue(playing(row(videos, 0)));
        MediaPlayer first = GSYVideoManager.getMediaPlayer();
        click(row(videos, 1));
        assertTrue(playing(row(videos, 1)) && !playing(row(videos, 0)));
        waitFor(() -> GSYVideoManager.getMediaPlayer() != first && started(GSYVideoManager.getMediaPlayer()));

        // the star toggles the favourite on the server
        ImageView star = activity.findViewById(R.id.iv_star);
        // Each tap toggles the favourite on the server, and the icon changes only after the reply,
        // hence the waits.
        click(star);
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.favorite);
        click(star);
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.unfavorite);

        // fullscreen, then back leaves fullscreen first, then the screen
        MyVideoPlayer player = activity.findViewById(R.id.video_player);
        // Fullscreen switches to landscape. The first back leaves fullscreen and goes back to
        // portrait without finishing the screen.
        click(player.getFullscreenButton());
        assertTrue(player.isIfCurrentIsFullscreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        click(player.getBackButton());
        assertFalse(player.isIfCurrentIsFullscreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());

        // logging out reloads the course, which starts again at the first video
        UserData.loginOut();
        waitFor(() -> playing(row(videos, 0)));

        // Outside fullscreen, back finishes the screen and releases the shared player.
        click(player.getBackButton());
        assertTrue(activity.isFinishing());
        assertNull(GSYVideoManager.getMediaPlayer());
    }

    @Test
    public void aFailedLoadLeavesTheScreenAndItsStarAloneUntilALoginChangeLoadsIt() {
        login("13900000604", false);
        // With the server down the course never loads. settle() lets the failed request finish
        // before the star is tapped.
        StubServer.get().down = true;
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class,
                CourseActivity.getInitIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        settle();
        click(activity.findViewById(R.id.iv_star));
        // A star tap with nothing loaded leaves the screen unchanged, and the course name stays
        // empty.
        assertEquals("", text(activity.findViewById(R.id.tv_course_name)));
        StubServer.get().down = false;
        // A login change makes the screen load again, and this time it succeeds because the server
        // is back up.
        UserData.loginOut();
        waitFor(() -> text(activity.findViewById(R.id.tv_course_name)).equals("三年级语文同步精讲"));
    }

    @Test
    public void vipOnlyVideoShowsBuyVipDialogUntilTheUserIsVip() {
        // course 4's first video is neither free nor a trial
        GSYVideoManager.releaseAllVideos();
        CourseActivity guest = course(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Go2ByVipDialog && dialog.isShowing());
        assertNull(GSYVideoManager.getMediaPlayer());
        RecyclerView videos = guest.findViewById(R.id.rcv_video_list);
        assertFalse(playing(row(videos, 0)));
        // Video 1 can still be played by a guest, even though video 0 shows the VIP dialog.
        click(row(videos, 1));
        waitFor(() -> started(GSYVideoManager.getMediaPlayer()));
        assertTrue(playing(row(videos, 1)));
        // a guest's star: a toast, no favourite
        click(guest.findViewById(R.id.iv_star));
        assertEquals("请先登录!", toastText());

        login("13900000602", true);
        // For a VIP user the go-VIP entry is hidden and the first video plays.
        CourseActivity vip = course(4);
        assertEquals(View.GONE, vip.findViewById(R.id.tv_go2_vip).getVisibility());
        assertTrue(playing(row(vip.findViewById(R.id.rcv_video_list), 0)));
    }

    @Test
    public void favouritesNeedALoginAndListTheUsersCourses() {
        CourseListActivity guest = courseList("我的收藏", CourseListActivity.TYPE_FAVORITE, null, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A guest opening favourites gets the login dialog, and cancelling it finishes the list.
        assertTrue(dialog instanceof Go2LoginDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.iv_cancel));
        assertTrue(guest.isFinishing());

        login("13900000603", false);
        CourseActivity activity = course(6);
        click(activity.findViewById(R.id.iv_star));
        ImageView star = activity.findViewById(R.id.iv_star);
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.favorite);
        // The new list shows only the course just favourited.
        CourseListActivity favourites = courseList("我的收藏", CourseListActivity.TYPE_FAVORITE, null, 0);
        RecyclerView courses = favourites.findViewById(R.id.rcv_course);
        waitFor(() -> count(courses) == 1);
        assertEquals("趣味数学思维", text(row(courses, 0).findViewById(R.id.tv_name)));
    }

    @Test
    public void loggingInFromTheFavouritesDialogClosesItAndLoadsTheFavourites() {
        login("13900000613", false);
        // Favourites course 5 straight through the HTTP service; blockingFirst waits for the
        // server's reply before logging out.
        HttpServiceGenerator.createService(CourseService.class).favorite(5).blockingFirst();
        UserData.loginOut();
        ActivityController<CourseListActivity> favourites = Robolectric.buildActivity(CourseListActivity.class,
                CourseListActivity.getInitIntent(RuntimeEnvironment.getApplication(), "我的收藏", CourseListActivity.TYPE_FAVORITE, null, 0)).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_go_login));
        LoginWithPasswordActivity login = nextActivity(favourites.get(), LoginWithPasswordActivity.class);
        // Pausing and stopping the list, then restarting it after the login, follows the lifecycle
        // it goes through while the login screen is on top.
        favourites.pause().stop();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000613");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        favourites.restart().start().resume();
        // The login closes the favourites dialog, and the list then loads the user's one
        // favourite.
        assertFalse(dialog.isShowing());
        RecyclerView courses = favourites.get().findViewById(R.id.rcv_course);
        waitFor(() -> count(courses) == 1);
        assertEquals("古诗词里的故事", text(row(courses, 0).findViewById(R.id.tv_name)));
    }
}
