/*
 * Keeps the logged-in user in a static field backed by shared preferences and provides login and
 * membership checks. saveUser and loginOut update both copies, while getCurrentUser loads from
 * preferences on first use. loginOut also posts a UserLoginMessageEvent with a null user on the
 * default EventBus.
 */
package com.lanrafen.data;

import com.lanrafen.bean.User;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.utils.SharePreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UserData {
    private static User mUser;

    private UserData() {
    }

    public static void saveUser(User user) {
        mUser = user;
        SharePreferencesUtils.saveUser(user);
    }

    public static User getCurrentUser() {
        if (mUser == null) {
            // Loaded lazily. If preferences hold no user, the field stays null and is read again
            // on the next call.
            mUser = SharePreferencesUtils.getUser();
        }

        return mUser;
    }

    public static boolean isLogin() {
        return getCurrentUser() != null;
    }

    public static boolean isVip() {
        // Reads the cached field directly rather than calling getCurrentUser. It returns false
        // when no user is cached or no VIP date is set; otherwise it returns true until the
        // current time reaches that date.
        if (mUser == null || mUser.getVipDate() == null) return false;
        return new Date().before(mUser.getVipDate());
    }

    public static boolean isCibnVip() {
        // Applies the same check as isVip, against the cibn date.
        if (mUser == null || mUser.getCibnDate() == null) return false;
        return new Date().before(mUser.getCibnDate());
    }

    public static void loginOut() {
        mUser = null;
        SharePreferencesUtils.saveUser(null);
        EventBus.getDefault().post(new UserLoginMessageEvent(null));
    }

    /**
     * 刷新用户数据
     */
    public static Observable<ApiResult<User>> refreshUser() {
        // Fetches the user on the IO scheduler and delivers the result on the Android main thread.
        // Nothing here stores the response, so refreshing the cache takes a saveUser call.
        return HttpServiceGenerator.createService(UserService.class)
                .getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
