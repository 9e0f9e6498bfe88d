/*
 * Course home payload: banners plus recommendation groups, each pairing one classify with its
 * course list. Gson fills the fields, so either list is null when the response omits it.
 */
package com.lanrafen.http.data;

import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Classify;
import com.lanrafen.bean.Course;

import java.util.List;

/**
 * 微课首页数据
 */
public class CourseHome {
    private List<Banner> bannerList;
    private List<RecommendBean> recommend;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public static class RecommendBean {
        private Classify classify;
        private List<Course> courseList;

        public Classify getClassify() {
            return classify;
        }

        public List<Course> getCourseList() {
            return courseList;
        }
    }
}
