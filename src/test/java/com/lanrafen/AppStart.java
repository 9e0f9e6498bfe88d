package com.lanrafen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrafen.ui.activity.GradeSelectActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher activity with the real MyApplication against the stand-in server, the
 * splash's permissions granted as a user would, until the main screen shows; prints the texts on
 * each screen and saves a screenshot under target/. Run with `mvn -q test -Dtest=AppStart`.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // Granted before the splash starts, so it does not stop at a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "splash");
        // The splash starts either grade select or main, and whichever it is gets built next.
        Activity next = started(splash);
        if (next instanceof GradeSelectActivity) {
            // a first run: the user picks 三年级 and goes to study
            show(next, "grade select");
            RecyclerView grades = next.findViewById(R.id.rcv_grade);
            // getChildAt counts only attached rows, so the fourth row must be laid out on screen.
            grades.getChildAt(3).performClick();
            next.findViewById(R.id.tv_go_study).performClick();
            next = started(next);
        }
        // Whatever comes after the splash or grade select has to be MainActivity, or the cast
        // fails.
        MainActivity main = (MainActivity) next;
        // Waits until the course list has at least one row.
        waitFor(() -> main.findViewById(R.id.rv_course_list) != null
                && ((RecyclerView) main.findViewById(R.id.rv_course_list)).getChildCount() > 0);
        // Gives work started after the first rows appear time to finish before the screen is read.
        Thread.sleep(1000);
        waitFor(() -> true);
        show(main, "main");
    }

    private static Activity started(Activity from) {
        // Robolectric records a started activity but does not create it, so the intent is rebuilt
        // into an activity here, extras included.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ":" + texts);
        // The decor must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // Spaces become dashes, so "grade select" gives target/start-grade-select.png. The target
        // folder must exist.
        File file = new File("target/start-" + name.replace(' ', '-') + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + name + "] screenshot " + file);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // only what is on screen: not the pager's other tabs, nor what is scrolled away
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are skipped, so the printed line lists only words shown on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
