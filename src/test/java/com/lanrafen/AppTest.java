package com.lanrafen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.bean.User;
import com.lanrafen.config.AppConfig;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.data.UserData;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;
import com.lanrafen.server.StubServer;
import com.lanrafen.server.Users;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.widget.MyBottomNavigationView2;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Base of the app's tests: the real MyApplication against the stand-in server, every media source
 * known to the host's MediaPlayer, and waiting for io work to come back to the main looper.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Before
    public void setUpHost() throws Exception {
        // static state outlives a test's application: a fresh event bus, no logged-in user and
        // ButterKnife's clicks enabled again
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        // Clearing the static instance makes the next EventBus.getDefault() build a new bus, so
        // activities from an earlier test receive no events.
        defaultInstance.set(null, null);
        UserData.loginOut();
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        // an error that reaches the main thread's handler (RxJava's unhandled errors) crashes the
        // app, so it fails the test
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("app crashed", e);
        });
        // Every source reports a 3000 ms duration. ClickReadTest's clipEnds relies on this length.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // the app loads its config and the book list (saved one by one, "7a-en" last) when it starts
        waitFor(() -> !AppConfig.getInstance().isAudit() && BookDaoHelper.findById("7a-en") != null);
    }

    @After
    public void serverUpAgain() {
        // Resets the server flag, so a test that fails after setting it does not leave the next
        // test with a failing server.
        StubServer.get().down = false;
    }

    /**
     * Polls, letting the main looper run, until the condition holds (fails after about 10 s; the
     * loop counts, since Robolectric's clock stands still).
     */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before the limit, so the last look comes at i = 500: 501 checks
        // and 500 sleeps of 20 ms.
        for (int i = 0; ; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", i < 500);
            try {
                // The app's io work runs on real threads; only this sleep gives it time to finish,
                // since idle() runs just the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets io work that shows nothing come back. */
    public static void settle() {
        int[] rounds = {0};
        // A counter in an array, because the lambda can only capture effectively final locals. It
        // is true on the 26th check, so this always idles 26 times with 25 sleeps of 20 ms, about
        // half a second.
        waitFor(() -> ++rounds[0] > 25);
    }

    /**
     * The intent of the activity the app started last, which must be of the given type.
     */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call checks the next start. Asking
        // twice for the same start fails.
        assertTrue("expected " + type.getSimpleName() + " but was " + intent,
                intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /**
     * The activity the app started last, built and resumed.
     */
    public static <T extends Activity> T nextActivity(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * A tap once the view's window has drawn a frame (ButterKnife's debounce re-arms through it),
     * and what it posts run.
     */
    public static void click(View view) {
        // Without the 20 ms step, a tap soon after the previous one would fall inside
        // ButterKnife's debounce and be dropped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Logs the phone in through the server, as a login screen would, before the screens start. A
     * phone the server does not know becomes a user with the data's password (123456); vip makes
     * the user a VIP for a day.
     */
    public static User login(String phone, boolean vip) {
        Users users = StubServer.get().users;
        // A known phone keeps its own password, but the login below always sends 123456, so
        // earlier users must have been added with it.
        if (users.find(phone) == null) users.add(phone, "123456");
        // VIP from now until now + 86400000 ms, which is 24 h.
        if (vip) users.makeVip(phone, new Date(), new Date(System.currentTimeMillis() + 86400000L));
        // blockingFirst waits on this thread for the reply and throws if the request fails, for
        // example while the server is down.
        User user = HttpServiceGenerator.createService(UserService.class).login(phone, "123456").blockingFirst().getData();
        UserData.saveUser(user);
        return user;
    }

    /**
     * MainActivity from its start, on the tab at index (0 home, 1 courses, 2 VIP, 3 mine); returns
     * the tab's fragment, of the given type, once it has its view.
     */
    public static <T extends Fragment> T mainOnTab(int index, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyBottomNavigationView2 navigation = main.findViewById(R.id.navigation);
        // The four tab views appear asynchronously, so a click before this point would miss the
        // child at index.
        waitFor(() -> navigation.getChildCount() == 4);
        click(navigation.getChildAt(index));
        List<T> tabs = new ArrayList<>();
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) tabs.add(type.cast(fragment));
            }
            return !tabs.isEmpty();
        });
        return tabs.get(0);
    }

    public static String text(View view) {
        // Throws ClassCastException for any view that is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /**
     * The last toast's text; utilcode's toasts are custom views.
     */
    public static String toastText() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text.toString();
        if (ShadowToast.getLatestToast() == null) return null;
        // A custom-view toast keeps its text in android.R.id.message; the result is null if the
        // view has no such child.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

}
