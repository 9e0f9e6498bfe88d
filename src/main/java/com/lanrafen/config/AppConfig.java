/*
 * Holds app-wide settings as one shared instance that lives both in memory and in shared
 * preferences. setInstance replaces both copies. getInstance reads from preferences only while the
 * cached field is null, then returns the cached object.
 */
package com.lanrafen.config;

import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Course;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    /**
     * Null until setInstance or the first getInstance call fills it.
     */
    private static AppConfig instance;

    public static void setInstance(AppConfig instance) {
        AppConfig.instance = instance;
        SharePreferencesUtils.saveAppConfig(instance);
    }

    public static AppConfig getInstance() {
        if (AppConfig.instance == null) {
            AppConfig.instance = SharePreferencesUtils.getAppConfig();
        }
        return AppConfig.instance;
    }

    /**
     * 是否审核中
     */
    private boolean audit = true;

    private boolean vest;

    public boolean isIpLimit() {
        return ipLimit;
    }

    /**
     * IP是否限制
     */
    private boolean ipLimit;

    /**
     * 教材是否免费
     */
    private boolean textbookFree;

    /**
     * 是否可以微信支付
     */
    private boolean weixinPay;

    /**
     * 首页bannerList
     */
    private List<Banner> homePageBannerList = new ArrayList<>();
    /**
     * 课程列表
     */
    private List<Course> courseList = new ArrayList<>();

    public boolean isTextbookFree() {
        return textbookFree;
    }

    public boolean isWeixinPay() {
        return weixinPay;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter this configuration
     * object.
     */
    public List<Course> getCourseList() {
        return courseList;
    }

    public boolean isAudit() {
        return audit;
    }

    public boolean isVest() {
        return vest;
    }

    public List<Banner> getHomePageBannerList() {
        return homePageBannerList;
    }

    /**
     * Changes only the in-memory instance. The stored copy keeps the old value until setInstance
     * is called again.
     */
    public void setAudit(boolean audit) {
        this.audit = audit;
    }
}
