package com.lanrafen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.config.AppConfig;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.data.UserData;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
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
        defaultInstance.set(null, null);
        UserData.loginOut();
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // the app loads its config and the book list (saved one by one, "7a-en" last) when it starts
        waitFor(() -> !AppConfig.getInstance().isAudit() && BookDaoHelper.findById("7a-en") != null);
    }

    /**
     * Polls, letting the main looper run, until the condition holds (fails after about 10 s; the
     * loop counts, since Robolectric's clock stands still).
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", i < 500);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The activity the app started last, built and resumed.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but was " + intent,
                intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The last toast's text; utilcode's toasts are custom views.
     */
    public static String toastText() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text.toString();
        if (ShadowToast.getLatestToast() == null) return null;
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

}
