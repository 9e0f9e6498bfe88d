/*
 * Shares through the system share sheet: both entry points build a plain-text ACTION_SEND intent
 * whose text is the title, text and link on three lines.
 */
package com.lanrafen.utils;

import android.app.Activity;
import android.content.Intent;

import com.lanrafen.R;
import com.umeng.socialize.media.UMImage;

/**
 * 分享：交给系统的分享面板
 */
public class ShareThirdParty {
    private static final String SHARE_URL = "http://www.share-site.example/mobile.html";

    /**
     * 分享 APP
     */
    public static void show(Activity activity) {
        share(activity, activity.getString(R.string.app_name), "课本可以点读，还有配套学习视频，全部都是免费的哦!", SHARE_URL);
    }

    /**
     * 分享指定的标题、内容和链接
     */
    public static void showCustom(Activity activity, UMImage image, String title, String text, String url) {
        share(activity, title, text, url);
    }

    private static void share(Activity activity, String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The title goes both in the subject, for targets that read EXTRA_SUBJECT, and as the
        // first line of the text for the others.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url);
        // The chooser lets the user pick a target app on each share.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
