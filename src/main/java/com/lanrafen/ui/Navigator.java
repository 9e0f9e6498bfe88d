/*
 * Central place for opening screens. Most methods start one activity from the given context, with
 * a plain Intent or the target's own getInitIntent factory; web pages go through
 * go2WebViewActivity with a path appended to SITE, and the course list screens share
 * CourseListActivity, told apart by a type constant, an optional keyword and a classify id of 0
 * when unused. jumpByClickType maps a banner or splash ad's click type string to one of these.
 */
package com.lanrafen.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanrafen.bean.Book;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.ui.activity.AllClassifyActivity;
import com.lanrafen.ui.activity.BookListActivity;
import com.lanrafen.ui.activity.BookShowActivity;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.ui.activity.CourseActivity;
import com.lanrafen.ui.activity.CourseListActivity;
import com.lanrafen.ui.activity.DeleteAdActivity;
import com.lanrafen.ui.activity.GradeSelectActivity;
import com.lanrafen.ui.activity.H5GameActivity;
import com.lanrafen.ui.activity.LoginWithPasswordActivity;
import com.lanrafen.ui.activity.LoginWithSmsActivity;
import com.lanrafen.ui.activity.SomeReadActivity;
import com.lanrafen.ui.activity.TextbookOldActivity;
import com.lanrafen.ui.activity.UseHelpActivity;
import com.lanrafen.ui.activity.UserCenterActivity;
import com.lanrafen.ui.feedback.activity.FeedbackActivity;
import com.lanrafen.ui.vip.VipInfoActivity;
import com.lanrafen.ui.ximalaya.XmlyHomeActivity;
import com.lanrafen.ui.ximalaya.XmlySearchActivity;

/**
 * 页面跳转
 */
public class Navigator {
    /**
     * Pages under this root open in the in-app web view with header and back button shown.
     */
    public static final String SITE = "http://www.app-site.example";

    /**
     * Every web route funnels here; showHeader and showBack are passed on in the web activity's
     * intent.
     */
    public static void go2WebViewActivity(Context context, String title, String url, boolean showHeader, boolean showBack) {
        context.startActivity(CommonWebViewActivity.getInitIntent(context, title, url, showHeader, showBack));
    }

    public static void go2GradeSelect(Context context) {
        context.startActivity(new Intent(context, GradeSelectActivity.class));
    }

    public static void go2BookListActivity(Context context) {
        context.startActivity(new Intent(context, BookListActivity.class));
    }

    public static void go2ToolActivity(Context context) {
        go2WebViewActivity(context, "工具", SITE + "/tool.html", true, true);
    }

    public static void go2Article(Context context) {
        go2WebViewActivity(context, "文章", SITE + "/article.html", true, true);
    }

    public static void go2store(Context context) {
        go2WebViewActivity(context, "商城", SITE + "/store.html", true, true);
    }

    public static void go2feedback(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public static void go2VipInfoActivity(Context context) {
        // Id 0 is passed when no production is preselected; the vip case of jumpByClickType uses
        // this path.
        go2VipInfoActivity(context, 0);
    }

    public static void go2VipInfoActivity(Context context, long productionId) {
        context.startActivity(VipInfoActivity.getInitIntent(context, productionId));
    }

    public static void go2XmlyHomeActivity(Context context) {
        context.startActivity(new Intent(context, XmlyHomeActivity.class));
    }

    public static void go2XmlyAlbumSearchActivity(Context context) {
        context.startActivity(new Intent(context, XmlySearchActivity.class));
    }

    public static void go2CourseSearch(Context context, String keyword) {
        // Search passes the keyword and 0 for classify; the other list types pass a null keyword.
        context.startActivity(CourseListActivity.getInitIntent(context, "搜索", CourseListActivity.TYPE_SEARCH, keyword, 0));
    }

    public static void go2AllCourseActivity(Context context) {
        context.startActivity(CourseListActivity.getInitIntent(context, "全部课程", CourseListActivity.TYPE_ALL, null, 0));
    }

    public static void go2CourseListByClassify(Context context, long classifyId, String name) {
        // The classify's name becomes the screen title, and its id is the only non-zero classifyId
        // this class passes.
        context.startActivity(CourseListActivity.getInitIntent(context, name, CourseListActivity.TYPE_CLASSIFY, null, classifyId));
    }

    public static void go2FavoriteActivity(Context context) {
        context.startActivity(CourseListActivity.getInitIntent(context, "我的收藏", CourseListActivity.TYPE_FAVORITE, null, 0));
    }

    public static void go2TextbookCourseActivity(Context context) {
        context.startActivity(CourseListActivity.getInitIntent(context, "课本同步", CourseListActivity.TYPE_TEXTBOOK, null, 0));
    }

    public static void go2SeriesActivity(Context context) {
        context.startActivity(CourseListActivity.getInitIntent(context, "系列课程", CourseListActivity.TYPE_SERIES, null, 0));
    }

    public static void go2AllClassifyActivity(Context context) {
        context.startActivity(new Intent(context, AllClassifyActivity.class));
    }

    public static void go2CourseDetailPlay(Context context, String courseType, long courseId) {
        context.startActivity(CourseActivity.getInitIntent(context, courseId));
    }

    public static void go2LoginWithSmsActivity(Context context) {
        context.startActivity(new Intent(context, LoginWithSmsActivity.class));
    }

    public static void go2LoginWithPasswordActivity(Context context) {
        context.startActivity(new Intent(context, LoginWithPasswordActivity.class));
    }

    public static void go2UserCenterActivity(Context context) {
        context.startActivity(new Intent(context, UserCenterActivity.class));
    }

    /**
     * 新版点读课本
     */
    public static void go2TextbookNew(Context context, Book book) {
        Intent intent = new Intent(context, SomeReadActivity.class);
        // The book travels as an extra under the key obj, so Book must be storable in an Intent
        // and the receiving screen must read the same key.
        intent.putExtra("obj", book);
        context.startActivity(intent);
    }

    /**
     * 旧版课本
     */
    public static void go2TextbookOld(Context context, Book book) {
        Intent intent = new Intent(context, TextbookOldActivity.class);
        intent.putExtra("obj", book);
        context.startActivity(intent);
    }

    public static void go2UseHelp(Context context) {
        context.startActivity(new Intent(context, UseHelpActivity.class));
    }

    /**
     * banner 和开屏广告的点击：web 网页，game H5游戏，course 课程(参数为课程id)，book 课本(参数为课本id)，
     * vip 开通会员，deleteAd 去广告
     */
    public static void jumpByClickType(Context context, String clickType, String clickParams) {
        // A null or empty type does nothing; a type matching no case also leaves the switch
        // without action.
        if (TextUtils.isEmpty(clickType)) return;
        switch (clickType) {
            case "web":
                // The web target is a full address in clickParams and opens with an empty title.
                go2WebViewActivity(context, "", clickParams, true, true);
                break;
            case "game":
                // Games use their own H5 activity with an empty title and clickParams as the
                // address.
                context.startActivity(H5GameActivity.getInitIntent(context, "", clickParams));
                break;
            case "course":
                // clickParams must be a decimal course id; Long.parseLong throws
                // NumberFormatException otherwise, which propagates to the caller.
                go2CourseDetailPlay(context, null, Long.parseLong(clickParams));
                break;
            case "book":
                // Books are looked up in the local database by id; one not stored there is skipped
                // silently, so the click opens nothing.
                Book book = BookDaoHelper.findById(clickParams);
                if (book != null) {
                    context.startActivity(BookShowActivity.getIntent(context, book));
                }
                break;
            case "vip":
                go2VipInfoActivity(context);
                break;
            case "deleteAd":
                // Ad removal opens its own purchase screen rather than the member page.
                context.startActivity(DeleteAdActivity.getInitIntent(context));
                break;
        }
    }
}
