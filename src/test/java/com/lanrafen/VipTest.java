/*
 * Tests the VIP tab in MainActivity, the VipInfoActivity purchase screen and the ad-free
 * DeleteAdActivity against StubServer and ProductionRoutes. The tests read back the orders and
 * devices those routes record. vipTab and vipScreen build a screen and wait until its price text
 * shows the data has arrived, and item, courses and image read rows, course order and icons.
 * PayTask's next result set to "9000" ends in a success toast, while with no result set the order
 * stays unpaid. Each AppConfig set by a test is cleared in a finally block.
 */
package com.lanrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Course;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.DeviceData;
import com.lanrafen.data.UserData;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.messageEvent.PaySuccessMessageEvent;
import com.lanrafen.server.ProductionRoutes;
import com.lanrafen.server.StubServer;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BookShowActivity;
import com.lanrafen.ui.activity.CourseActivity;
import com.lanrafen.ui.activity.DeleteAdActivity;
import com.lanrafen.ui.activity.LoginWithPasswordActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.adapter.GalleryCourseOnlyCoverAdapter;
import com.lanrafen.ui.vip.VipInfoActivity;
import com.lanrafen.ui.vip.VipInfoFragment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The VIP tab, the VIP purchase and the ad-free purchase; billing stays in force.
 */
public class VipTest extends AppTest {

    /**
     * Set by vipTab and by the delete-ad test; started(main, ...) reads the activities this
     * MainActivity launches.
     */
    private static MainActivity main;

    /** MainActivity from its start, on the VIP tab once it has its data; returns the tab's view. */
    private static View vipTab() {
        VipInfoFragment fragment = mainOnTab(2, VipInfoFragment.class);
        main = (MainActivity) fragment.getActivity();
        View tab = fragment.getView();
        // The pay button shows this price only once the tab's data has loaded, so the text serves
        // as the ready signal.
        waitFor(() -> text(tab.findViewById(R.id.tv_pay)).equals("开通年度会员 ¥198"));
        return tab;
    }

    private static VipInfoActivity vipScreen(long productionId) {
        VipInfoActivity vip = Robolectric.buildActivity(VipInfoActivity.class,
                VipInfoActivity.getInitIntent(RuntimeEnvironment.getApplication(), productionId)).setup().get();
        // Waits until the price text starts with the currency sign, which marks the screen's data
        // as loaded.
        waitFor(() -> text(vip.findViewById(R.id.tv_price)).startsWith("¥"));
        return vip;
    }

    private static View item(View list, int position) {
        // Throws NullPointerException if the row at that position is not bound yet.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> courses(View tab) {
        List<String> shown = new ArrayList<>();
        RecyclerView list = tab.findViewById(R.id.rcy_course_list);
        for (Course course : ((GalleryCourseOnlyCoverAdapter) list.getAdapter()).getData()) {
            // Each course becomes its subject id followed by its read count: "CN" and 156789 give
            // "CN156789". A single list therefore checks both the subject filter and the order.
            shown.add(course.getSubjectId() + course.getReadCount());
        }
        return shown;
    }

    /** The server's order as JSON text (the server's Gson classes are not the app's). */
    private static String order(int index) {
        // Tests pass size() - 1 for the newest order, or a size noted before a purchase for the
        // order that purchase adds.
        return ((List<?>) ProductionRoutes.orders).get(index).toString();
    }

    private static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static Date date(LocalDate day) {
        // Noon local time on that day. Shifting it by any offset under 12 h keeps it on the same
        // calendar date.
        return Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void vipTabShowsItsImagesBooksAndCoursesAndOpensThePurchase() {
        View tab = vipTab();
        waitFor(() -> ((ImageView) tab.findViewById(R.id.iv_vip_card)).getDrawable() != null
                && ((ImageView) tab.findViewById(R.id.iv_vip_right)).getDrawable() != null);
        // ll_audit is visible under the default config.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_audit).getVisibility());
        assertEquals(6, ((RecyclerView) tab.findViewById(R.id.rcy_book_list)).getAdapter().getItemCount());
        // Six books, with CN as the default subject and courses sorted by read count, highest
        // first.
        assertEquals(Arrays.asList("CN156789", "CN12345", "CN5321", "CN3200"), courses(tab));

        click(item(tab.findViewById(R.id.rcy_book_list), 0));
        // The first book row opens the detail screen of "1a-cn".
        assertEquals("1a-cn", ((Book) started(main, BookShowActivity.class).getParcelableExtra("book")).getObjectId());
        click(item(tab.findViewById(R.id.rcy_course_list), 0));
        assertEquals(5, started(main, CourseActivity.class).getLongExtra("courseId", 0));
        click(tab.findViewById(R.id.tv_pay));
        // Both the pay button and the card open the purchase screen with production 103
        // recommended.
        assertEquals(103, started(main, VipInfoActivity.class).getLongExtra("recommendProductionId", 0));
        click(tab.findViewById(R.id.iv_vip_card));
        assertEquals(103, started(main, VipInfoActivity.class).getLongExtra("recommendProductionId", 0));

        // Under an audit config the same section is hidden.
        AppConfig.setInstance(HttpServiceGenerator.GSON.fromJson("{\"audit\":true}", AppConfig.class));
        try {
            assertEquals(View.GONE, vipTab().findViewById(R.id.ll_audit).getVisibility());
        } finally {
            AppConfig.setInstance(null);
        }
    }

    @Test
    public void vipTabListsOnlyTheChosenSubjectMostPlayedFirst() {
        View tab = vipTab();
        click(tab.findViewById(R.id.tv_course_ma));
        // Switching subject filters the list to that subject and keeps the highest read count
        // first.
        assertEquals(Arrays.asList("MA45678", "MA8650", "MA980"), courses(tab));
        click(tab.findViewById(R.id.tv_course_en));
        assertEquals(Arrays.asList("EN99999", "EN23456", "EN15000"), courses(tab));
        // The chosen subject's tab takes the md_blue_grey_50 background.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.md_blue_grey_50),
                ((ColorDrawable) tab.findViewById(R.id.tv_course_en).getBackground()).getColor());
        click(tab.findViewById(R.id.tv_course_cn));
        assertEquals(Arrays.asList("CN156789", "CN12345", "CN5321", "CN3200"), courses(tab));
    }

    @Test
    public void vipScreenSelectsAProductionAndPaysAfterLoginUnpaidOrWithoutWeixin() {
        // Registers the account that the password login below uses.
        StubServer.get().users.add("13900000071", "pw71");
        VipInfoActivity vip = vipScreen(103);
        assertEquals("¥198", text(vip.findViewById(R.id.tv_price)));
        click(item(vip.findViewById(R.id.rcv_vip), 0));
        // Row 0 is priced ¥30; the order below records it as productionId 101.
        assertEquals("¥30", text(vip.findViewById(R.id.tv_price)));
        assertEquals(5, ((RecyclerView) vip.findViewById(R.id.rcv_rights)).getAdapter().getItemCount());
        assertEquals("全部点读课本", text(item(vip.findViewById(R.id.rcv_rights), 0)));
        // Alipay is checked by default, and the weixin option is offered.
        assertEquals(R.mipmap.check_circle, image(vip.findViewById(R.id.iv_alipay_check)));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll_weixinpay).getVisibility());

        // a guest goes to password login, and the purchase resumes after it: unpaid, no VIP
        click(vip.findViewById(R.id.tv_pay));
        // The login screen is started from the purchase screen, which stays open to show the
        // result.
        LoginWithPasswordActivity login = nextActivity(vip, LoginWithPasswordActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000071");
        ((EditText) login.findViewById(R.id.et_password)).setText("pw71");
        click(login.findViewById(R.id.tv_login));
        // No PayTask result was set, so the payment ends unfinished and the user does not become
        // VIP.
        waitFor(() -> "支付未完成".equals(toastText()));
        assertFalse(UserData.isVip());
        String order = order(ProductionRoutes.orders.size() - 1);
        // The newest order carries the logged-in phone, production 101 and paid false. The order
        // text is the failure message if this fails.
        assertTrue(order, order.contains("\"phone\":\"13900000071\"") && order.contains("\"productionId\":101")
                && order.contains("\"paid\":false"));

        click(vip.findViewById(R.id.ll_weixinpay));
        assertEquals(R.mipmap.check_circle, image(vip.findViewById(R.id.iv_weixin_check)));
        click(vip.findViewById(R.id.tv_pay));
        // The weixin app is absent here, so paying with weixin only shows a toast.
        assertEquals("请先安装微信!", toastText());

        // Under a config with audit set to false, the weixin option is hidden.
        AppConfig.setInstance(HttpServiceGenerator.GSON.fromJson("{\"audit\":false}", AppConfig.class));
        try {
            assertEquals(View.GONE, vipScreen(0).findViewById(R.id.ll_weixinpay).getVisibility());
        } finally {
            AppConfig.setInstance(null);
        }
    }

    @Test
    public void theTestsOwnPaidAnswerRefreshesTheUserAndCibn() throws Exception {
        login("13900000072", false);
        VipInfoActivity vip = vipScreen(0);

        // Payment succeeds and the server makes the user VIP for 30 days, so the refresh after
        // payment finds VIP status.
        PayTask.setNextResultForTest("9000");
        StubServer.get().users.makeVip("13900000072", new Date(), date(LocalDate.now().plusDays(30)));
        click(vip.findViewById(R.id.tv_pay));
        waitFor(UserData::isVip);
        assertEquals("支付成功", toastText());
        String cibn = "onSuccess: uid=" + UserData.getCurrentUser().getCibnUid();
        // Waits until the TbCIBNHttpListener tag logs success for this user's uid.
        waitFor(() -> ShadowLog.getLogsForTag("TbCIBNHttpListener").stream().anyMatch(log -> log.msg.equals(cibn)));

        // the success is handled once: the screen opened again shows no second one
        ShadowToast.reset();
        vipScreen(0);
        assertNull(toastText());
        // a success does not block the screen, and a refresh that then fails is let be
        StubServer.get().down = true;
        long posted = System.nanoTime();
        EventBus.getDefault().postSticky(new PaySuccessMessageEvent());
        // Posting must return within 0.5 s, even with the server down.
        assertTrue(System.nanoTime() - posted < 500_000_000L);
        assertEquals("支付成功", toastText());
        // Gives the failing refresh time to run its course within this test.
        Thread.sleep(1200);
        settle();
    }

    @Test
    public void vipTabThatFailedToLoadStillSwitchesSubjectsAndOpensThePurchase() {
        login("13900000073", false);
        // The server is down before the tab is created, so the tab's data never loads.
        StubServer.get().down = true;
        VipInfoFragment fragment = mainOnTab(2, VipInfoFragment.class);
        settle();
        View tab = fragment.getView();
        click(tab.findViewById(R.id.tv_course_ma));
        // The subject tab still takes its selected background.
        assertEquals(0xFFECEFF1, ((ColorDrawable) tab.findViewById(R.id.tv_course_ma).getBackground()).getColor());
        click(tab.findViewById(R.id.tv_pay));
        VipInfoActivity vip = nextActivity(fragment.getActivity(), VipInfoActivity.class);
        // With no data loaded no production is recommended, so the extra holds 0, not the default
        // of -1.
        assertEquals(0, vip.getIntent().getLongExtra("recommendProductionId", -1));
        // nor has the purchase screen, whose pay then does nothing
        settle();
        click(vip.findViewById(R.id.tv_pay));
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void deleteAdScreenShowsTheDeviceAndDatesPaysUnpaidAndHintsOnTheFirstVisit() {
        // Clearing devices makes this the device's first visit, which shows the hint sheet.
        ProductionRoutes.devices.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigator.jumpByClickType(main, "deleteAd", null);
        DeleteAdActivity ad = nextActivity(main, DeleteAdActivity.class);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof BottomSheetDialog && hint.isShowing());
        hint.dismiss();
        // The expiry text stays empty until the production data arrives.
        waitFor(() -> !text(ad.findViewById(R.id.tv_past_date)).isEmpty());
        assertEquals(DeviceData.getDeviceId(), text(ad.findViewById(R.id.tv_device_id)));
        // Visiting the screen registers this device with the server.
        assertTrue(ProductionRoutes.devices.containsKey(DeviceData.getDeviceId()));
        assertEquals("去除广告一年", text(ad.findViewById(R.id.tv_production_name)));
        assertEquals("¥12", text(ad.findViewById(R.id.tv_amount)));
        assertEquals("无", text(ad.findViewById(R.id.tv_current_status)));
        // With no current ad-free period, the new one ends 365 days from today.
        assertEquals(LocalDate.now().plusDays(365).toString(), text(ad.findViewById(R.id.tv_past_date)));

        int orders = ProductionRoutes.orders.size();
        // No PayTask result is set, so this order stays unpaid and no thanks toast appears.
        click(ad.findViewById(R.id.tv_pay));
        waitFor(() -> ProductionRoutes.orders.size() == orders + 1);
        settle();
        assertNotEquals("感谢您的支持!", toastText());
        // The order added by this tap carries the device id.
        assertTrue(order(orders).contains("\"deviceId\":\"" + DeviceData.getDeviceId() + "\""));
        PayTask.setNextResultForTest("9000");
        click(ad.findViewById(R.id.tv_pay));
        waitFor(() -> "感谢您的支持!".equals(toastText()));

        // later visits open the hint only from its link
        ShadowDialog.reset();
        Navigator.jumpByClickType(main, "deleteAd", null);
        DeleteAdActivity again = nextActivity(main, DeleteAdActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // tv_pay_hint opens the hint on request.
        click(again.findViewById(R.id.tv_pay_hint));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adFreeDeviceShowsItsRangeAndExtendsFromItsCurrentEnd() {
        String deviceId = DeviceData.getDeviceId();
        LocalDate begin = LocalDate.now().minusDays(10);
        LocalDate end = LocalDate.now().plusDays(100);
        // Makes this device ad-free from 10 days ago until 100 days ahead.
        ProductionRoutes.makeAdFree(deviceId, date(begin), date(end));
        try {
            DeleteAdActivity ad = Robolectric.buildActivity(DeleteAdActivity.class,
                    DeleteAdActivity.getInitIntent(RuntimeEnvironment.getApplication())).setup().get();
            waitFor(() -> !text(ad.findViewById(R.id.tv_past_date)).isEmpty());
            // Status shows the two ISO dates joined by 至.
            assertEquals(begin + "至" + end, text(ad.findViewById(R.id.tv_current_status)));
            // A new year is added to the current end, not to today: end plus 365 days.
            assertEquals(end.plusDays(365).toString(), text(ad.findViewById(R.id.tv_past_date)));
        } finally {
            // Removes the device so later tests find it with no ad-free period.
            ProductionRoutes.devices.remove(deviceId);
        }
    }
}
