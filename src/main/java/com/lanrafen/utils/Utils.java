/*
 * Holds the application Context for static helpers; getContext returns null until init has been
 * called.
 */
package com.lanrafen.utils;

import android.content.Context;

/**
 * 全局的 Application Context
 */
public class Utils {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application Context rather than the one passed in, so an Activity is not held
        // after it ends.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
