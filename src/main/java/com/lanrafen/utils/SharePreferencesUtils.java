/*
 * Keeps app settings and state in the private textbook preferences file, storing objects as JSON
 * through the app's shared Gson and flags as plain booleans. Every write uses apply, so it reaches
 * memory at once and disk later. Utils.init must have run before any call, since the preferences
 * come from its stored Context.
 */
package com.lanrafen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrafen.bean.Grade;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.bean.User;
import com.lanrafen.config.AppConfig;
import com.lanrafen.http.HttpServiceGenerator;

/**
 * 本地保存的设置和状态，对象以 JSON 保存
 */
public class SharePreferencesUtils {
    private static final String NAME = "textbook";

    private static SharedPreferences sp() {
        // Looked up on each call; Android caches the instance per file name, so repeated lookups
        // are cheap.
        return Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void putObject(String key, Object value) {
        // Saving null removes the key, so getObject returns null afterwards.
        sp().edit().putString(key, value == null ? null : HttpServiceGenerator.GSON.toJson(value)).apply();
    }

    private static <T> T getObject(String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        // A missing key gives null, not a default object.
        return json == null ? null : HttpServiceGenerator.GSON.fromJson(json, clazz);
    }

    public static void saveAppConfig(AppConfig appConfig) {
        putObject("appConfig", appConfig);
    }

    public static AppConfig getAppConfig() {
        return getObject("appConfig", AppConfig.class);
    }

    public static void saveUser(User user) {
        putObject("user", user);
    }

    public static User getUser() {
        return getObject("user", User.class);
    }

    public static void saveCurrentGrade(Grade grade) {
        putObject("currentGrade", grade);
    }

    public static Grade getCurrentGrade() {
        return getObject("currentGrade", Grade.class);
    }

    /**
     * 年级选择页还没显示过时，启动时自动打开它
     */
    public static boolean showGradeSelectAuto() {
        // Negated flag: true until setGradeSelectShown has stored gradeSelectShown.
        return !sp().getBoolean("gradeSelectShown", false);
    }

    public static void setGradeSelectShown() {
        sp().edit().putBoolean("gradeSelectShown", true).apply();
    }

    public static void savePlaySetting(SomeReadSetting setting) {
        putObject("playSetting", setting);
    }

    public static SomeReadSetting getPlaySetting() {
        SomeReadSetting setting = getObject("playSetting", SomeReadSetting.class);
        // Never null: a setting that was never saved comes back as a new SomeReadSetting with its
        // own defaults.
        return setting == null ? new SomeReadSetting() : setting;
    }

    public static boolean getFollowRead() {
        return sp().getBoolean("followRead", false);
    }

    public static boolean getPreViewClickReadGuide() {
        return sp().getBoolean("preViewClickReadGuide", false);
    }

    public static void savePreViewClickReadGuide() {
        sp().edit().putBoolean("preViewClickReadGuide", true).apply();
    }

    public static boolean isFirstOpenDeleteAdActivity() {
        return !sp().getBoolean("deleteAdActivityOpened", false);
    }

    public static void setDeleteAdActivityOpen() {
        sp().edit().putBoolean("deleteAdActivityOpened", true).apply();
    }

    public static void saveCanClosingAppDialogShow(boolean canShow) {
        sp().edit().putBoolean("canClosingAppDialogShow", canShow).apply();
    }

    public static boolean canClosingAppDialogShow() {
        // Defaults to true, so the dialog may show until saveCanClosingAppDialogShow(false) is
        // stored.
        return sp().getBoolean("canClosingAppDialogShow", true);
    }

    /**
     * 记录每个专辑最后播放的声音
     */
    public static void saveXimalayaTrackHistory(long albumId, long trackId) {
        // One key per album, for example album 42 uses ximalayaTrack_42; a later save for the same
        // album overwrites it.
        sp().edit().putLong("ximalayaTrack_" + albumId, trackId).apply();
    }
}
