/*
 * Robolectric tests that drive the home tab, the book list and detail screens, the grade picker
 * and the H5 game page through real activities, checking visibility, adapter counts and which
 * screen each click starts. The helpers at the top build a BookShowActivity for a stored book,
 * read a view's visibility, the banner's pager or the header color, and save a user parsed from a
 * JSON fragment, so a test can set login and VIP state before a screen renders. Tests that swap
 * the AppConfig singleton or its audit flag put it back in a finally block, so later tests see the
 * original config. Started screens are checked by popping the shadow's queue of started intents,
 * so each click must be followed by exactly one such read, in click order.
 */
package com.lanrafen;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Grade;
import com.lanrafen.bean.User;
import com.lanrafen.config.AppConfig;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.data.UserData;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.ui.activity.BookListActivity;
import com.lanrafen.ui.activity.BookShowActivity;
import com.lanrafen.ui.activity.GradeSelectActivity;
import com.lanrafen.ui.activity.H5GameActivity;
import com.lanrafen.ui.fragment.HomeFragment;
import com.lanrafen.utils.BookUtils;
import com.lanrafen.utils.SharePreferencesUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab, the book list and detail, the grade select and the H5 game.
 */
public class HomeBooksTest extends AppTest {

    /**
     * Pops the next intent the activity started and asserts that its component class name ends
     * with screen plus "Activity". For example, "BookShow" matches a class ending in
     * BookShowActivity. The message carries the intent, so a null or wrong intent shows up on
     * failure. Because the intent is popped, a second call for the same click fails.
     */
    static Intent started(Activity from, String screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(screen + " " + intent, intent != null && intent.getComponent().getClassName().endsWith(screen + "Activity"));
        return intent;
    }

    /**
     * Returns VISIBLE, INVISIBLE or GONE. It throws NullPointerException when the id is not in the
     * tree under root.
     */
    static int vis(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /**
     * The banner is a ViewGroup whose first child is cast to the ViewPager, so the cast fails if
     * another view is placed first.
     */
    static ViewPager banner(View root) {
        return (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
    }

    /**
     * Works only while the header background is a plain ColorDrawable. The home test uses it to
     * see the header color follow the banner page.
     */
    static int headerColor(View root) {
        return ((ColorDrawable) root.findViewById(R.id.rl_header).getBackground()).getColor();
    }

    /**
     * The JSON is joined by hand, so the fragment must begin with a comma. For example,
     * saveUser(",\"phoneLimit\":true") parses {"userId":1,"phoneLimit":true}.
     */
    static void saveUser(String json) {
        UserData.saveUser(HttpServiceGenerator.GSON.fromJson("{\"userId\":1" + json + "}", User.class));
    }

    /**
     * Gives a comma-led fragment for saveUser with the VIP start at midnight of the given day and
     * a fixed far-off end. Only the start date differs between the VIP cases.
     */
    static String vip(String begin) {
        return ",\"vipDateBegin\":\"" + begin + " 00:00:00\",\"vipDate\":\"2999-01-01 00:00:00\"";
    }

    /**
     * Runs create, start and resume on a BookShowActivity, using the intent the activity builds
     * from the stored Book. The object id must already be in the local book table.
     */
    static BookShowActivity bookShow(String objectId) {
        return Robolectric.buildActivity(BookShowActivity.class, BookShowActivity.getIntent(RuntimeEnvironment.getApplication(),
                BookDaoHelper.findById(objectId))).setup().get();
    }

    /**
     * Ors the two visibility constants. VISIBLE is 0 and GONE is 8, so 0 comes back only when both
     * buttons are VISIBLE. One VISIBLE and one GONE button give 0|8 = 8, the same as both GONE
     * (8|8 = 8), so a GONE result only shows that at least one button is GONE.
     */
    static int textbookButtons(String objectId) {
        View root = bookShow(objectId).getWindow().getDecorView();
        return vis(root, R.id.btn_textbook_new) | vis(root, R.id.btn_textbook_old);
    }

    /**
     * Walks the home tab as a guest with no reading or watch history, opening each shortcut in
     * turn, then renders the tab again in audit mode.
     */
    @Test
    public void homeTab() {
        HomeFragment home = mainOnTab(0, HomeFragment.class);
        Activity main = home.getActivity();
        View root = home.getView();
        // There are four banner pages, and moving to page 1 changes the header background.
        assertEquals(4, banner(root).getAdapter().getCount());
        assertEquals(Color.parseColor("#1E88E5"), headerColor(root));
        banner(root).setCurrentItem(1);
        assertEquals(Color.parseColor("#E53935"), headerColor(root));

        // nothing opened yet: six recommended books; no watched courses
        assertEquals("推荐阅读", text(root.findViewById(R.id.tv_last_read)));
        RecyclerView lastRead = root.findViewById(R.id.rcv_last_read);
        assertEquals(6, lastRead.getAdapter().getItemCount());
        // With nothing opened, the list falls back to six books, and tapping the first one opens
        // its detail screen.
        click(lastRead.getChildAt(0));
        started(main, "BookShow");
        assertEquals(GONE, vis(root, R.id.ll_last_watch));

        RecyclerView courses = root.findViewById(R.id.rv_course_list);
        // Child 2 of the course list is expected to use the layout with a description. Its play
        // count is compared as the formatted text the row shows.
        View vertical = courses.getChildAt(2);
        assertNotNull(vertical.findViewById(R.id.tv_description));
        assertEquals("15.7万次播放", text(vertical.findViewById(R.id.tv_read_count)));
        click(vertical);
        // The course id extra is a long, so 5L is compared. An Integer 5 would not be equal to it.
        assertEquals(5L, started(main, "Course").getExtras().get("courseId"));
        // course 6 has a vertical cover but no general cover URL: the 3:4 cover loads, not the
        // generated 16:9 one
        ImageView cover = courses.getChildAt(3).findViewById(R.id.iv_cover_image);
        // Covers load asynchronously, so this polls until a drawable is set and is taller than it
        // is wide.
        waitFor(() -> cover.getDrawable() != null && cover.getDrawable().getIntrinsicHeight() > cover.getDrawable().getIntrinsicWidth());

        assertEquals(VISIBLE, vis(root, R.id.ll_store));
        assertEquals(GONE, vis(root, R.id.ll_feedback));
        // The arrays are parallel: shortcut i must start screens[i]. Three shortcuts open
        // CommonWebView, and the series row and the header's right icon both open CourseList. The
        // order matters because started pops one intent per click.
        int[] shortcuts = {R.id.ll_book_list, R.id.ll_tool, R.id.ll_vip, R.id.ll_ximalaya, R.id.ll_article, R.id.ll_store,
                R.id.ll_series, R.id.iv_header_right};
        String[] screens = {"BookList", "CommonWebView", "VipInfo", "XmlyHome",
                "CommonWebView", "CommonWebView", "CourseList", "CourseList"};
        for (int i = 0; i < shortcuts.length; i++) {
            click(root.findViewById(shortcuts[i]));
            started(main, screens[i]);
        }
        // Share goes through the system chooser and is checked by its action only.
        click(root.findViewById(R.id.tv_bottom_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        // The go-series link switches the main pager to page 1 and starts no activity.
        click(root.findViewById(R.id.ll_go_series));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem());

        // in audit mode feedback replaces the store
        AppConfig.getInstance().setAudit(true);
        try {
            // A newly opened tab renders with audit on, and its root replaces the old one.
            root = mainOnTab(0, HomeFragment.class).getView();
            assertEquals(GONE, vis(root, R.id.ll_store));
            assertEquals(VISIBLE, vis(root, R.id.ll_feedback));
        } finally {
            // Audit is reset even when an assertion fails, because every later test reads the same
            // AppConfig singleton.
            AppConfig.getInstance().setAudit(false);
        }
    }

    @Test
    public void bookList() {
        // Choosing grade 3 and creating an empty book.json in the 3a-en folder makes that book
        // count as downloaded with no real content.
        SharePreferencesUtils.saveCurrentGrade(new Grade("3", "三年级"));
        FileUtils.createOrExistsFile(new File(BookUtils.getBookDir("3a-en"), "book.json"));
        HomeFragment home = mainOnTab(0, HomeFragment.class);
        click(home.getView().findViewById(R.id.ll_book_list));
        BookListActivity list = nextActivity(home.getActivity(), BookListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_book);
        // grade 3's four books: a row of three, a row of one, then empty rows up to four
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 0 is full, so its third cell is visible. Row 1 holds one book, so its second cell is
        // not.
        ViewGroup row0 = (ViewGroup) rows.getChildAt(0), row1 = (ViewGroup) rows.getChildAt(1);
        assertEquals(VISIBLE, row0.getChildAt(2).getVisibility());
        assertNotEquals(VISIBLE, row1.getChildAt(1).getVisibility());
        // English (sort 3) comes last, downloaded
        assertEquals(VISIBLE, vis(row1.getChildAt(0), R.id.iv_donwloaded));
        // The first book has no local file, so its downloaded mark is hidden.
        assertNotEquals(VISIBLE, vis(row0.getChildAt(0), R.id.iv_donwloaded));
        click(rows.getChildAt(0).findViewById(R.id.cv_book_cover));
        // The detail screen receives the tapped Book as the parcelable "book" extra.
        assertNotNull(started(list, "BookShow").getParcelableExtra("book"));
    }

    /**
     * As a guest, the detail screen opens its course, course list and share actions. The
     * new-textbook button instead sends the guest to SMS login and finishes the detail screen.
     * Once logged in, the download dialog stores the book locally and opens the reader.
     */
    @Test
    public void bookDetail() {
        BookShowActivity show = bookShow("3a-cn");
        assertEquals("语文三年级上", text(show.findViewById(R.id.tv_book_title)));
        RecyclerView related = show.findViewById(R.id.rcv_recommend_book_1);
        // The related-books adapter is set only after loading, so the test waits for it before
        // counting.
        waitFor(() -> related.getAdapter() != null);
        // same subject and publisher, without the book itself
        assertEquals(2, related.getAdapter().getItemCount());
        assertEquals(VISIBLE, show.findViewById(R.id.iv_vip_banner).getVisibility());
        click(show.findViewById(R.id.btn_textvideo));
        // The text-video button opens course 1, with the id passed as a long extra.
        assertEquals(1L, started(show, "Course").getExtras().get("courseId"));
        click(show.findViewById(R.id.btn_recommend_video));
        // The recommend-video button searches the course list by the book's subject, passed as
        // "keyword".
        assertEquals("语文", started(show, "CourseList").getStringExtra("keyword"));
        click(show.findViewById(R.id.iv_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(show).getNextStartedActivity().getAction());
        click(show.findViewById(R.id.btn_textbook_new));
        started(show, "LoginWithSms");
        assertTrue(show.isFinishing());

        login("13800000000", false);
        BookShowActivity user = bookShow("3a-cn");
        click(user.findViewById(R.id.btn_textbook_new));
        // The latest dialog is the download prompt raised by the new-textbook button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_download));
        // The dialog closes once the download ends. After that the book is local, and the reader
        // gets the same Book as the "obj" extra.
        waitFor(() -> !dialog.isShowing());
        assertTrue(BookUtils.isHaveLocal("3a-cn"));
        assertEquals("3a-cn", ((Book) started(user, "SomeRead").getParcelableExtra("obj")).getObjectId());
        click(user.findViewById(R.id.btn_textbook_old));
        // The old-textbook button opens its own screen with no dialog.
        started(user, "TextbookOld");
    }

    @Test
    public void textbookButtonsFollowRenderRules() {
        assertEquals(GONE, textbookButtons("1a-cn"));  // no download URL
        // Keeps the current singleton so the finally block can restore it. The replacement config,
        // parsed from JSON, sets only audit off and ipLimit on.
        AppConfig saved = AppConfig.getInstance();
        AppConfig.setInstance(HttpServiceGenerator.GSON.fromJson("{\"audit\":false,\"ipLimit\":true}", AppConfig.class));
        try {
            // Under the IP limit with no VIP user, the buttons are hidden.
            assertEquals(GONE, textbookButtons("3a-en"));
            // a VIP since before 2019-10-01 keeps them despite the IP limit; a later VIP does not
            saveUser(vip("2019-09-01"));
            assertEquals(VISIBLE, textbookButtons("3a-en"));
            saveUser(vip("2019-10-02"));
            assertEquals(GONE, textbookButtons("3a-en"));
            // The later VIP also sees no VIP banner on this book while the IP limit is on.
            assertEquals(GONE, bookShow("3a-en").findViewById(R.id.iv_vip_banner).getVisibility());
        } finally {
            AppConfig.setInstance(saved);
        }
        // With the original config back, a user with phoneLimit and no VIP dates still gets the
        // buttons hidden.
        saveUser(",\"phoneLimit\":true");
        assertEquals(GONE, textbookButtons("3a-en"));
    }

    @Test
    public void gradeSelect() {
        GradeSelectActivity select = Robolectric.buildActivity(GradeSelectActivity.class).setup().get();
        RecyclerView grades = select.findViewById(R.id.rcv_grade);
        // Ten grades are laid out in a two-column grid.
        assertEquals(10, grades.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grades.getLayoutManager()).getSpanCount());
        click(select.findViewById(R.id.tv_go_study));
        // Going to study with no grade picked only shows a toast.
        assertEquals("您还没选择年级~", toastText());

        // Tapping child 3 saves grade id "3" at once and marks the cell selected.
        click(grades.getChildAt(3));
        assertEquals("3", SharePreferencesUtils.getCurrentGrade().getGradeId());
        assertTrue(grades.getChildAt(3).isSelected());
        select.onBackPressed();
        // Back does not close the picker.
        assertFalse(select.isFinishing());
        click(select.findViewById(R.id.tv_go_study));
        started(select, "Main");
        // After going to study from the first picker, the auto-show flag is still on. Destroying a
        // second picker, with no grade picked, turns it off.
        assertTrue(SharePreferencesUtils.showGradeSelectAuto());
        Robolectric.buildActivity(GradeSelectActivity.class).setup().destroy();
        assertFalse(SharePreferencesUtils.showGradeSelectAuto());
    }

    @Test
    public void bookDataAndPullToRefresh() {
        // The returned user is kept so the wait below can tell by identity when the refresh has
        // replaced the current user.
        User before = login("13800000000", false);
        HomeFragment home = mainOnTab(0, HomeFragment.class);
        Activity main = home.getActivity();
        View root = home.getView();
        bookShow("3a-en");
        // Opening the detail screen stamps the book's open time.
        long opened = BookDaoHelper.findById("3a-en").getLastOpenTimestamp();
        assertTrue(opened > 0);
        // the server's list saved again keeps the local open time
        BookDaoHelper.saveBookInDB(HttpServiceGenerator.createService(AppService.class).getBookList().blockingFirst().getData());
        assertEquals(opened, BookDaoHelper.findById("3a-en").getLastOpenTimestamp());
        // Marks the config's second course as last watched. The click further down expects course
        // id 3.
        CourseDaoHelper.saveLastWatchCourse(AppConfig.getInstance().getCourseList().get(1));

        // a pull reloads the config and the logged-in user, and shows the history
        AppConfig config = AppConfig.getInstance();
        // onRefresh is called directly, with no swipe gesture.
        home.onRefresh();
        SwipeRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // The wait checks three things: the config and user are compared by identity, because the
        // refresh replaces both objects, and the refresh indicator must be off.
        waitFor(() -> AppConfig.getInstance() != config && UserData.getCurrentUser() != before && !refresh.isRefreshing());
        assertEquals("最近阅读", text(root.findViewById(R.id.tv_last_read)));
        RecyclerView lastRead = root.findViewById(R.id.rcv_last_read);
        // The only opened book heads the reading list.
        assertEquals("英语三年级上", text(lastRead.getChildAt(0).findViewById(R.id.tv_name)));
        assertEquals(VISIBLE, vis(root, R.id.ll_last_watch));
        click(((RecyclerView) root.findViewById(R.id.rcv_last_watch)).getChildAt(0));
        assertEquals(3L, started(main, "Course").getExtras().get("courseId"));

        // a pull answered after the pager has destroyed the tab's view takes the config only
        AppConfig shown = AppConfig.getInstance();
        home.onRefresh();
        // commitNow detaches the fragment synchronously, so its view is destroyed before the reply
        // arrives. The test passes if nothing throws and the config is still replaced.
        home.getFragmentManager().beginTransaction().detach(home).commitNow();
        waitFor(() -> AppConfig.getInstance() != shown);
    }

    @Test
    public void adFreePurchaseFromTheLastBanner() {
        HomeFragment home = mainOnTab(0, HomeFragment.class);
        ViewPager banner = banner(home.getView());
        // Jumps to the last page without smooth scrolling. The always-true wait gives the pager a
        // pass to settle before its children are read.
        banner.setCurrentItem(3, false);
        waitFor(() -> true);
        // The pager keeps neighbour pages as children, and child order does not follow page order.
        // The current page is found as the child whose left edge equals the scroll offset, and
        // only that child is clicked.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) click(banner.getChildAt(i));
        }
        started(home.getActivity(), "DeleteAd");
    }

    @Test
    public void h5GameFromTheBanner() {
        HomeFragment home = mainOnTab(0, HomeFragment.class);
        // At start, child 0 is the first banner page, which opens the game screen.
        click(banner(home.getView()).getChildAt(0));
        H5GameActivity game = nextActivity(home.getActivity(), H5GameActivity.class);
        WebView web = game.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The game page first loads the click parameter of the first banner.
        String url = AppConfig.getInstance().getHomePageBannerList().get(0).getClickParams();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String next = url.replace("game.html", "game2.html");
        // the client loads a link itself, with the header, so the WebView does not load it again
        assertTrue(client.shouldOverrideUrlLoading(web, next));
        // Loading the first link again makes it the last loaded URL, and the page it came from
        // becomes the Referer.
        client.shouldOverrideUrlLoading(web, url);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(next, shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));

        // A weixin: link with no app to take it shows a toast and starts nothing.
        client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertEquals("请先安装微信!", toastText());
        client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp");
        // An alipays: link is started as an intent whose data keeps its scheme.
        assertEquals("alipays", shadowOf(game).getNextStartedActivity().getData().getScheme());
        click(game.findViewById(R.id.iv_header_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(game).getNextStartedActivity().getAction());

        // Back goes back in the WebView history while it can. Otherwise it finishes the screen.
        shadowOf(web).setCanGoBack(true);
        game.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
