/*
 * Covers app start-up. SplashActivity picks its next screen from the permission result, the saved
 * grade, the config's vest flag and the splash-ad route. SplashAdActivity leaves through skip, tap
 * or timeout, and MainActivity shows its tabs and the back-press exit dialog. splashTo waits for
 * the splash to finish and takes the intent it started; nextStarted does the same for any activity
 * and turns the intent into a class. Most tests grant the permissions on the application shadow
 * before building a splash.
 */
package com.lanrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanrafen.bean.Grade;
import com.lanrafen.config.AppConfig;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.server.AppRoutes;
import com.lanrafen.server.StubServer;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.ui.activity.GradeSelectActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.activity.SplashActivity;
import com.lanrafen.ui.activity.SplashAdActivity;
import com.lanrafen.ui.fragment.HomeFragment;
import com.lanrafen.ui.vip.VipInfoActivity;
import com.lanrafen.ui.widget.MyBottomNavigationView2;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The splash, the splash ad and the main screen.
 */
public class StartTest extends AppTest {
    /**
     * Order matters: the first test compares this array, as a list, with the permissions the
     * splash requests.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    private static void grant() {
        // Granted on the application, so the splash finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    private static Intent splashTo(SplashActivity splash) {
        // The splash finishes once it has started the next screen, so isFinishing signals that the
        // intent is ready to read.
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashShowsItselfAsksPermissionsThenOpensGradeSelectOnFirstRun() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("课本通", text(splash.findViewById(R.id.tv_bottom)));
        int image = shadowOf(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable()).getCreatedFromResId();
        assertTrue(Arrays.asList(R.mipmap.splash_1, R.mipmap.splash_2, R.mipmap.splash_3).contains(image));

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        grant();
        // Drops any intent already queued, so that splashTo afterwards reads the one started in
        // answer to the permission result.
        shadowOf(splash).getNextStartedActivity();
        // Three results of 0, which is PackageManager.PERMISSION_GRANTED, one for each requested
        // permission.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        // With no grade saved, first run leads to grade selection.
        assertEquals(GradeSelectActivity.class.getName(), splashTo(splash).getComponent().getClassName());
    }

    @Test
    public void splashOpensMainOnceAGradeIsChosenOrTheWebPageForAVestConfig() {
        grant();
        // With a grade saved, the splash goes to MainActivity instead.
        SharePreferencesUtils.saveCurrentGrade(new Grade("3", "三年级"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), splashTo(splash).getComponent().getClassName());

        // A config with vest true sends the splash to the web page, whose address travels in the
        // "url" extra.
        AppConfig.setInstance(HttpServiceGenerator.GSON.fromJson("{\"vest\":true}", AppConfig.class));
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent web = splashTo(splash);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.reader-app.example/app", web.getStringExtra("url"));
    }

    @Test
    public void splashAdShowsThenSkipsTapsOrTimesOutToMain() throws Exception {
        grant();
        // Turns the ad on only for the splash built here. The finally blocks still let pending
        // work run and switch the route off if building or waiting throws.
        AppRoutes.splashAd.addProperty("enable", true);
        SplashActivity splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        } finally {
            waitFor(() -> true);
        }
        Intent adIntent;
        try {
            adIntent = splashTo(splash);
        } finally {
            AppRoutes.splashAd.addProperty("enable", false);
        }
        assertEquals(SplashAdActivity.class.getName(), adIntent.getComponent().getClassName());

        // skip
        waitFor(() -> true);
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class, adIntent).setup().get();
        waitFor(() -> ((ImageView) ad.findViewById(R.id.iv_cover)).getDrawable() != null);
        ad.findViewById(R.id.tv_skip).performClick();
        // Skip leads straight to MainActivity.
        assertEquals(MainActivity.class, nextStarted(ad));

        // a tap reports the click and opens the ad's target; back from it goes to main
        long id = adIntent.<com.lanrafen.bean.SplashAd>getParcelableExtra("splashAd").getSplashAdId();
        // Click count for this ad before the tap; a missing entry counts as 0.
        int clicks = AppRoutes.splashAdClicks.getOrDefault(id, 0);
        org.robolectric.android.controller.ActivityController<SplashAdActivity> controller =
                Robolectric.buildActivity(SplashAdActivity.class, adIntent).setup();
        controller.get().findViewById(R.id.iv_cover).performClick();
        // Waits until the server has recorded exactly one more click for this ad id.
        waitFor(() -> AppRoutes.splashAdClicks.getOrDefault(id, 0) == clicks + 1);
        assertEquals(VipInfoActivity.class, nextStarted(controller.get()));
        // Pausing and resuming acts as returning from the opened target. The resumed ad then
        // starts MainActivity.
        controller.pause().resume();
        assertEquals(MainActivity.class, nextStarted(controller.get()));
        // with no network the tap still opens the target, and the failed report is let be
        StubServer.get().down = true;
        SplashAdActivity offline = Robolectric.buildActivity(SplashAdActivity.class, adIntent).setup().get();
        offline.findViewById(R.id.iv_cover).performClick();
        settle();
        assertEquals(VipInfoActivity.class, nextStarted(offline));
        StubServer.get().down = false;

        // left alone, it goes to main after 3 s
        SplashAdActivity idle = Robolectric.buildActivity(SplashAdActivity.class, adIntent).setup().get();
        // 3.3 s of real time, a margin past the ad's 3 s timeout.
        Thread.sleep(3300);
        assertEquals(MainActivity.class, nextStarted(idle));
    }

    private static Class<?> nextStarted(android.app.Activity activity) throws Exception {
        // Waits for a start without consuming it, then takes the intent and loads its component's
        // class so callers can compare Class objects.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static MainActivity main() {
        // mainOnTab yields the home fragment on tab 0, and its activity is the MainActivity under
        // test.
        return (MainActivity) mainOnTab(0, HomeFragment.class).getActivity();
    }

    @Test
    public void mainShowsFourTabsInStepWithThePagerAndTheStatusBar() {
        MainActivity main = main();
        MyBottomNavigationView2 navigation = main.findViewById(R.id.navigation);
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.vp_container);
        // Expected label and selected icon for each tab index, 0 to 3.
        String[] labels = {"首页", "微课", "会员", "我的"};
        int[] selected = {R.mipmap.ic_lean_selected, R.mipmap.ic_course_selected, R.mipmap.ic_vip_selected, R.mipmap.ic_mine_selected};
        for (int i = 0; i < 4; i++) {
            View item = navigation.getChildAt(i);
            assertEquals(labels[i], text(item.findViewById(R.id.tv_nav)));
            item.performClick();
            waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(selected[i], shadowOf(((ImageView) item.findViewById(R.id.iv_nav)).getDrawable()).getCreatedFromResId());
            // Only tabs 0 and 1 set the light status bar flag, hence the check i < 2.
            boolean light = (main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
            assertEquals(i < 2, light);
        }
        // Moving the pager directly must also update the navigation: item 1 becomes selected and
        // item 3 does not.
        pager.setCurrentItem(1);
        waitFor(() -> true);
        assertTrue(navigation.getChildAt(1).isSelected());
        assertFalse(navigation.getChildAt(3).isSelected());
    }

    @Test
    public void backTwiceLeavesThroughTheClosingDialogUntilNeverHint() throws Exception {
        MainActivity main = main();
        main.onBackPressed();
        assertEquals("再按一次返回键返回桌面", toastText());
        assertFalse(main.isFinishing());
        // A second press inside the window shows the closing dialog rather than leaving.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((android.widget.CheckBox) dialog.findViewById(R.id.cb_never_hint)).setChecked(true);
        dialog.findViewById(R.id.tv_finish).performClick();
        assertTrue(main.isFinishing());
        // Ticking never hint before finishing stores the choice, so the dialog is not shown again.
        assertFalse(SharePreferencesUtils.canClosingAppDialogShow());

        // never hint: a double back leaves at once; a press after 2 s only toasts again
        MainActivity second = main();
        second.onBackPressed();
        // 2.1 s outlasts the 2 s window, so the next press counts as a first press and only
        // toasts.
        Thread.sleep(2100);
        second.onBackPressed();
        assertFalse(second.isFinishing());
        second.onBackPressed();
        assertTrue(second.isFinishing());
        // No new dialog was created: the latest is still the one from the first activity.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void closingDialogShareKeepsTheAppAndOpensTheShareSheet() {
        MainActivity main = main();
        main.onBackPressed();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_share).performClick();
        // Share closes the dialog without finishing the app and without storing never hint.
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertTrue(SharePreferencesUtils.canClosingAppDialogShow());
        Intent share = shadowOf(main).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }
}
