/*
 * Shows a random splash image, asks for storage, phone-state and location permissions, then asks
 * the server for a splash ad. When the permission request emits, the ad call runs off the main
 * thread. An enabled ad opens SplashAdActivity, and a missing, disabled or failed ad goes to the
 * main flow. Both routes finish this activity.
 */
package com.lanrafen.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanrafen.R;
import com.lanrafen.bean.SplashAd;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.utils.SharePreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_splash) ImageView iv_splash;
    @BindView(R.id.tv_bottom) TextView tv_bottom;
    AppService appService;

    /**
     * One of these three images is picked at random on each launch.
     */
    int[] splashIds = {R.mipmap.splash_1, R.mipmap.splash_2, R.mipmap.splash_3};

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        appService = HttpServiceGenerator.createService(AppService.class);

        initView();
        // Swipe-back is turned off so a swipe gesture cannot dismiss the splash screen.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        RxPermissions rxPermissions = new RxPermissions(this);
        // The grant result passed to onNext is never read, so the ad request runs whether the
        // permissions were granted or denied.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(new SimpleObserver2<Object>() {
            @Override public void onNext(Object o) {
                // The request runs on the io scheduler, and its result or error is delivered on
                // the main thread, where the activity switch happens.
                appService.getSplashAd().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver2<ApiResult<SplashAd>>() {
                    @Override public void onNext(ApiResult<SplashAd> result) {
                        // A missing ad or one marked disabled skips the ad screen, and onError
                        // falls back the same way, so every response or failure leaves the splash.
                        if (result.getData() == null || !result.getData().isEnable()) {
                            goToMainActivity();
                        } else {
                            go2SplashAdActivity(result.getData());
                        }
                    }

                    @Override public void onError(Throwable e) {
                        goToMainActivity();
                    }
                });
            }
        });
    }

    private void initView() {
        tv_bottom.setText(getString(R.string.app_name));

        // With three entries nextInt returns 0, 1 or 2, always a valid index into splashIds.
        int index = new Random().nextInt(splashIds.length);
        iv_splash.setImageResource(splashIds[index]);
    }

    private void goToMainActivity() {
        // Checked in order: the vest flag opens a web page, then a saved grade or disabled auto
        // grade selection opens MainActivity, and only otherwise the grade selection screen opens.
        if (AppConfig.getInstance().isVest()) {
            Navigator.go2WebViewActivity(this, getString(R.string.app_name),
                    "http://www.reader-app.example/app", true, false);
        } else if (SharePreferencesUtils.getCurrentGrade() != null || !SharePreferencesUtils.showGradeSelectAuto()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Navigator.go2GradeSelect(this);
        }
        // finish runs after every branch, so Back does not return to the splash.
        finish();
    }

    private void go2SplashAdActivity(SplashAd splashAd) {
        startActivity(SplashAdActivity.getCallingIntent(this, splashAd));
        finish();
    }
}
