package com.ximalaya.ting.android.opensdk.player.appnotification;

/**
 * Stand-in for the Ximalaya open SDK's NotificationColorUtils: the flag the app sets to say its
 * target SDK is 24 or more. The stand-in's plain notification has no colours to work out.
 */
public class NotificationColorUtils {
    public static boolean isTargerSDKVersion24More = false;
}
