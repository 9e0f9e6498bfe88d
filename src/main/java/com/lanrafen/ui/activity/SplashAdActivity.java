/*
 * Shows a splash ad sent by the server and moves on to MainActivity after a skip tap, after three
 * seconds, or when the user comes back from the ad's target. A Timer started in onResume, and
 * cancelled in onPause and on a cover tap, drives the timeout. imageClicked carries the tap across
 * the trip to the ad target.
 */
package com.lanrafen.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.SplashAd;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.ui.Navigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class SplashAdActivity extends Activity {
    @BindView(R.id.iv_cover) ImageView iv_cover;
    private SplashAd splashAd;
    private AppService appService;

    private boolean imageClicked;
    /**
     * Replaced on each onResume because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();

    public static Intent getCallingIntent(Context context, SplashAd splashAd) {
        Intent intent = new Intent(context, SplashAdActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("splashAd", splashAd);
        return intent;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_ad);
        ButterKnife.bind(this);

        // The activity must be started through getCallingIntent; without the extra splashAd is
        // null and loading the cover fails.
        splashAd = getIntent().getParcelableExtra("splashAd");
        appService = HttpServiceGenerator.createService(AppService.class);

        Glide.with(this).load(splashAd.getCoverImage()).into(iv_cover);
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.tv_skip) void skip() {
        goToMainActivity();
    }

    @OnClick(R.id.iv_cover) void onCoverImageClick() {
        // The click report's result is discarded, and navigation goes ahead without waiting for
        // it.
        appService.splashAdClick(splashAd.getSplashAdId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((SimpleObserver2<ApiResult<Object>>) result -> {
                });

        Navigator.jumpByClickType(this, splashAd.getClickType(), splashAd.getClickParams());
        // Marking the click makes the next onResume go straight to MainActivity. Cancelling the
        // timer keeps the countdown from firing while the ad target is shown.
        imageClicked = true;
        timer.cancel();
    }

    @Override protected void onPause() {
        super.onPause();
        // Cancelling on pause stops the countdown from switching screens while the activity is in
        // the background.
        timer.cancel();
    }

    @Override protected void onResume() {
        super.onResume();
        if (imageClicked) {
            goToMainActivity();
        } else {
            timer.cancel();
            timer = new Timer();
            // After 3000 ms with no skip or cover tap, the screen moves on by itself, and each
            // resume restarts the full three seconds.
            timer.schedule(new MyTimeTask(), 3000);
        }
    }

    class MyTimeTask extends TimerTask {
        @Override public void run() {
            goToMainActivity();
        }
    }
}
