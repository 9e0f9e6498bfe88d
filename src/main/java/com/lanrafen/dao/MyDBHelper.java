/*
 * Opens the local database once and shares a single session through a static field; init must run
 * before getDaoSession, which returns null until then.
 */
package com.lanrafen.dao;

import android.content.Context;

import com.lanrafen.bean.DaoMaster;
import com.lanrafen.bean.DaoSession;

/**
 * 本地数据库
 */
public class MyDBHelper {
    private static DaoSession daoSession;

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "textbook.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
