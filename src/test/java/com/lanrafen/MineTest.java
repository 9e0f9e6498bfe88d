/*
 * Robolectric tests for the mine tab and the screens it opens: guest and logged-in rendering,
 * password and SMS login, the user center and logout, the feedback chat, the version check and
 * share. Requests go to a stub server whose users and version object some tests change, and the
 * version is put back in a finally block. mine() sets the static main field that opened() reads,
 * so opened() works only after mine() has run in the same test. Started screens are read by
 * popping, or peeking at, main's queue of started intents.
 */
package com.lanrafen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrafen.data.UserData;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;
import com.lanrafen.server.AppRoutes;
import com.lanrafen.server.StubServer;
import com.lanrafen.ui.activity.BookListActivity;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.ui.activity.GradeSelectActivity;
import com.lanrafen.ui.activity.LoginWithPasswordActivity;
import com.lanrafen.ui.activity.LoginWithSmsActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.activity.UserCenterActivity;
import com.lanrafen.ui.feedback.activity.FeedbackActivity;
import com.lanrafen.ui.fragment.MineFragment;
import com.lanrafen.ui.vip.VipInfoActivity;

import java.time.Duration;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab, login, user center, feedback, version check and share.
 */
public class MineTest extends AppTest {

    /**
     * Overwritten by each call to mine(), so after a second call opened() reads the newer
     * activity.
     */
    private static MainActivity main;

    /** MainActivity from its start, on the mine tab; returns the tab's view. */
    private static View mine() {
        // The mine tab is page 3 of the main pager.
        MineFragment mine = mainOnTab(3, MineFragment.class);
        main = (MainActivity) mine.getActivity();
        return mine.getView();
    }

    /**
     * Sets the text directly with no key events. The cast fails if the id is not an EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Pops main's next started intent and loads its class by name, so the result can be compared
     * with a class literal. A component that is not on the classpath throws
     * ClassNotFoundException.
     */
    private static Class<?> opened() throws Exception {
        return Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Gives the resource id the shadow recorded for the drawable. This works only for drawables
     * loaded from a resource.
     */
    private static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mineTabShowsTheGuestItsRowsAndAfterLoginTheUser() throws Exception {
        View mine = mine();
        assertEquals("点击登录", text(mine.findViewById(R.id.tv_nick_name)));
        assertEquals("登录后使用更多功能", text(mine.findViewById(R.id.tv_phone)));
        assertEquals("未开通会员", text(mine.findViewById(R.id.tv_vip_status)));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_crown).getVisibility());
        // A guest sees the un_login_avatar mipmap and no crown.
        assertEquals(R.mipmap.un_login_avatar, image(mine.findViewById(R.id.iv_avatar)));

        // The arrays are parallel. About-us and privacy both open CommonWebView, so the privacy
        // row is told apart by its url extra.
        int[] rows = {R.id.fuc_delete_ad, R.id.fuc_grade, R.id.fuc_feedback, R.id.fuc_about_us, R.id.fuc_privacy_policy};
        Class<?>[] screens = {VipInfoActivity.class, GradeSelectActivity.class, FeedbackActivity.class,
                CommonWebViewActivity.class, CommonWebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            // peek leaves the intent queued, so opened() then pops this same intent.
            Intent intent = shadowOf(main).peekNextStartedActivity();
            assertEquals(screens[i], opened());
            // Index 4 is the privacy row.
            if (i == 4) assertEquals("http://www.app-site.example/privacy.html", intent.getStringExtra("url"));
        }
        assertEquals("隐私政策", text(mine.findViewById(R.id.fuc_privacy_policy).findViewById(R.id.tv_function)));

        // the nickname opens the password login; logging in there re-renders the tab
        click(mine.findViewById(R.id.tv_nick_name));
        LoginWithPasswordActivity login = nextActivity(main, LoginWithPasswordActivity.class);
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.tv_login));
        // Login answers asynchronously, so the test waits for the login screen to finish. The tab
        // it returns to shows the user with no new tab opened.
        waitFor(login::isFinishing);
        assertEquals("小明", text(mine.findViewById(R.id.tv_nick_name)));
        assertEquals("13800000000", text(mine.findViewById(R.id.tv_phone)));
        assertEquals("未开通会员", text(mine.findViewById(R.id.tv_vip_status)));
        // A logged-in non-VIP user gets the crown INVISIBLE, while a guest gets it GONE.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.iv_crown).getVisibility());
        click(mine.findViewById(R.id.iv_avatar));
        // For a logged-in user, the avatar opens the user center.
        assertEquals(UserCenterActivity.class, opened());
    }

    @Test
    public void gradePickerGoesBackToTheOneMainScreenWhichOpensTheNewGradesBooks() {
        View mine = mine();
        click(mine.findViewById(R.id.fuc_grade));
        GradeSelectActivity select = nextActivity(main, GradeSelectActivity.class);
        // Picks child 5, whose grade's book list carries the title checked below.
        click(((RecyclerView) select.findViewById(R.id.rcv_grade)).getChildAt(5));
        click(select.findViewById(R.id.tv_go_study));
        // the system brings the running main screen back (the host keeps no task stack) and the picker closes
        ActivityInfo started = shadowOf(select).getNextStartedActivity().resolveActivityInfo(main.getPackageManager(), 0);
        assertEquals(MainActivity.class.getName(), started.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, started.launchMode);
        assertTrue(select.isFinishing());
        click(main.findViewById(R.id.ll_book_list));
        // The book list opened from the existing main screen already shows the new grade.
        assertEquals("五年级课本", text(nextActivity(main, BookListActivity.class).findViewById(R.id.tv_header_title)));
    }

    @Test
    public void passwordLoginSaysWhatIsMissingOrWrongAndStays() {
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        click(login.findViewById(R.id.tv_login));
        // Each empty field is reported by a toast before any request is sent.
        assertEquals("请输入手机号", toastText());
        type(login, R.id.et_phone, "13800000000");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", toastText());
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.tv_login));
        // The wrong password is rejected by the server asynchronously, so the test waits for the
        // toast. The user stays logged out on the same screen.
        waitFor(() -> "密码错误".equals(toastText()));
        assertFalse(login.isFinishing());
        assertFalse(UserData.isLogin());
    }

    @Test
    public void smsLoginSendsACodeAndLogsANewPhoneIn() {
        LoginWithSmsActivity login = Robolectric.buildActivity(LoginWithSmsActivity.class).setup().get();
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", toastText());
        type(login, R.id.et_phone, "13911112222");
        click(login.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已发送".equals(toastText()));
        // Reads the code the stub server stored for this phone.
        String code = StubServer.get().users.smsCode("13911112222");

        // Picks a wrong code that surely differs from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> "验证码错误".equals(toastText()));
        assertFalse(login.isFinishing());

        type(login, R.id.et_code, code);
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        // A phone the server did not know before is logged in by the SMS code alone.
        assertEquals("13911112222", UserData.getCurrentUser().getPhoneNumber());
    }

    @Test
    public void userCenterShowsTheVipUserAndLogsOutToTheGuestView() throws Exception {
        StubServer.get().users.add("13933334444", "123456");
        // GregorianCalendar months count from zero, so month 10 appears as the eleventh month and
        // month 0 as the first in the text asserted below.
        StubServer.get().users.makeVip("13933334444", new GregorianCalendar(2023, 10, 15).getTime(), new GregorianCalendar(2100, 0, 1).getTime());
        login("13933334444", false);
        View mine = mine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_crown).getVisibility());
        assertEquals("2023年11月15日  ~  2100年01月01日", text(mine.findViewById(R.id.tv_vip_status)));
        // A user with no nickname sees the placeholder both here and in the user center.
        assertEquals("未设置昵称", text(mine.findViewById(R.id.tv_nick_name)));

        // Tapping the phone number also opens the user center.
        click(mine.findViewById(R.id.tv_phone));
        UserCenterActivity center = nextActivity(main, UserCenterActivity.class);
        assertEquals("13933334444", text(center.findViewById(R.id.tv_phone)));
        assertEquals("未设置昵称", text(center.findViewById(R.id.tv_nick_name)));
        assertEquals("2100年01月01日到期", text(center.findViewById(R.id.tv_vip_status)));
        click(center.findViewById(R.id.tv_login_out));
        assertTrue(center.isFinishing());
        assertFalse(UserData.isLogin());
        // Logout finishes the center, and the still-running tab switches back to the guest view.
        assertEquals("点击登录", text(mine.findViewById(R.id.tv_nick_name)));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_crown).getVisibility());
    }

    @Test
    public void feedbackLoadsSendsRefreshesAndBackScrollsToTheFirstMessage() throws Exception {
        login("13800000000", false);
        UserService service = HttpServiceGenerator.createService(UserService.class);
        // Twelve messages are sent straight through the service before the screen opens.
        // blockingFirst waits for each reply in turn.
        for (int i = 0; i < 12; i++) service.sendFeedback("第" + i + "条").blockingFirst();
        click(mine().findViewById(R.id.fuc_feedback));
        FeedbackActivity feedback = nextActivity(main, FeedbackActivity.class);
        RecyclerView list = feedback.findViewById(R.id.rv_feedback);
        // Waits until more items are listed than the twelve sent, then keeps that count as the
        // baseline.
        waitFor(() -> list.getAdapter().getItemCount() > 12);
        int count = list.getAdapter().getItemCount();

        // an empty box sends nothing; a message is appended on the user's side and the box cleared
        click(feedback.findViewById(R.id.iv_send));
        type(feedback, R.id.et_message, "希望多一些课本");
        click(feedback.findViewById(R.id.iv_send));
        waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        assertEquals("", text(feedback.findViewById(R.id.et_message)));
        // The appended message's view type differs from item 0's.
        assertNotEquals(list.getAdapter().getItemViewType(0), list.getAdapter().getItemViewType(count));

        // pull to refresh reloads the conversation the server kept
        SwipeRefreshLayout refresh = feedback.findViewById(R.id.refresh_layout);
        // The indicator is turned on by hand because onRefresh is called without a gesture. Its
        // going off marks the reload as done.
        refresh.setRefreshing(true);
        feedback.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // Five seconds of idle time let delayed work settle before counting, so the count is still
        // the baseline plus one after the reload.
        idleFiveSeconds();
        assertEquals(count + 1, list.getAdapter().getItemCount());

        // back first scrolls up to the first message, then leaves
        feedback.onBackPressed();
        assertFalse(feedback.isFinishing());
        // The idle time between the two presses lets the scroll to the first message finish, so
        // the second press leaves.
        idleFiveSeconds();
        feedback.onBackPressed();
        assertTrue(feedback.isFinishing());
    }

    /**
     * Advances the main looper in fifty steps of 100 ms, five seconds of fake time in all, so
     * delayed posts run in time order.
     */
    private static void idleFiveSeconds() {
        for (int i = 0; i < 50; i++) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void newVersionPromptsToDownloadAndOnlyTheRowToastsLatest() throws Exception {
        View mine = mine();
        click(mine.findViewById(R.id.fuc_check_version));
        waitFor(() -> "已经是最新版本".equals(toastText()));
        Thread.sleep(300);
        waitFor(() -> true);
        // Exactly one toast has been shown and no dialog has opened, so opening the tab reports
        // nothing when the app is current.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The stub server now reports a newer version. The finally block sets version 1 back so
        // other tests see the app as current.
        AppRoutes.version.addProperty("versionCode", 2);
        AppRoutes.version.addProperty("versionName", "2.0");
        try {
            // Opening the tab again is enough to raise the update dialog, with no click on the
            // row.
            mine();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            AppRoutes.version.addProperty("versionCode", 1);
            AppRoutes.version.addProperty("versionName", "1.0");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
        // The positive button starts a VIEW intent on the stub server's APK URL.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(StubServer.get().baseUrl() + "files/app.apk", download.getDataString());
    }

    @Test
    public void shareOpensTheSystemSheetWithTheAppsText() {
        click(mine().findViewById(R.id.fuc_share));
        Intent send = shared(shadowOf(main).getNextStartedActivity());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("课本通"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.share-site.example/mobile.html"));
    }

    /**
     * Unwraps the chooser's EXTRA_INTENT and checks that it is a plain-text SEND, returning it so
     * callers can read its text.
     */
    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }
}
