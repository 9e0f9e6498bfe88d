/*
 * Sets up the process at start: initialises the app's and the blankj utility helpers and
 * MyDBHelper with the application context, installs a default configuration, then fetches the
 * server configuration and the book list in the background. The configuration reply replaces the
 * shared AppConfig instance on the main thread, while the book list goes to BookDaoHelper on an IO
 * thread. checkNewVersion compares the server's version code with the one from getVersionCode and
 * shows either a download dialog or an optional toast. initXimalaya is a separate call that
 * onCreate does not make.
 */
package com.lanrafen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.bean.Book;
import com.lanrafen.config.AppConfig;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.dao.MyDBHelper;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.AppVersion;
import com.lanrafen.http.service.AppService;
import com.lanrafen.utils.Utils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        com.blankj.utilcode.util.Utils.init(this);
        MyDBHelper.init(this);

        // 第一次启动时还没有服务器的配置，先用默认配置
        if (AppConfig.getInstance() == null) {
            // During a first launch, code that reads AppConfig sees defaults instead of null until
            // the server copy arrives and replaces this one.
            AppConfig.setInstance(new AppConfig());
        }
        // One service instance issues both requests below; each is subscribed on the IO scheduler,
        // and they complete independently.
        AppService appService = HttpServiceGenerator.createService(AppService.class);
        // observeOn moves the callback to the main thread, where the response's data becomes the
        // shared instance as returned.
        appService.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<AppConfig>>) result -> AppConfig.setInstance(result.getData()));
        // 课本列表存入本地数据库
        appService.getBookList()
                .subscribeOn(Schedulers.io())
                .subscribe((SimpleObserver2<ApiResult<List<Book>>>) result -> BookDaoHelper.saveBookInDB(result.getData()));
    }

    /**
     * 检查新版本，有新版本时提示下载
     *
     * @param showLatest 没有新版本时是否提示“已是最新版本”
     */
    public void checkNewVersion(Activity activity, boolean showLatest) {
        // A fresh service is created on each call, and the reply is handled on the main thread, so
        // the dialog and toast are built there.
        HttpServiceGenerator.createService(AppService.class).getNewVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<AppVersion>>) result -> {
                    AppVersion version = result.getData();
                    // A null version, or an equal or lower code, falls to the else branch. For
                    // example, server 12 against installed 11 shows the dialog, while 11 against
                    // 11 shows the toast only when showLatest is true.
                    if (version != null && version.getVersionCode() > getVersionCode()) {
                        // The reply can arrive after the activity has started finishing, and in
                        // that case no dialog is shown on it.
                        if (activity.isFinishing()) return;
                        // The download button passes the URL to whatever app handles ACTION_VIEW,
                        // and cancel only dismisses the dialog.
                        new AlertDialog.Builder(activity)
                                .setTitle("发现新版本 " + version.getVersionName())
                                .setPositiveButton("下载", (dialog, which) ->
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl()))))
                                .setNegativeButton("取消", null)
                                .show();
                    } else if (showLatest) {
                        ToastUtils.showShort("已经是最新版本");
                    }
                });
    }

    private int getVersionCode() {
        try {
            // Reads versionCode from the package info of this app's own package.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A result of 0 makes any positive server version code count as newer.
            return 0;
        }
    }

    public void initXimalaya() {
        // Initialises the SDK's CommonRequest singleton with the application context; callers must
        // invoke this before using that SDK.
        CommonRequest.getInstanse().init(this);
    }
}
