/*
 * Retrofit declarations for the course section: home data, details, paged lists, classifies and
 * favorites. GET calls put their arguments in the query string; the two POST calls send courseId
 * as a form field.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Classify;
import com.lanrafen.bean.Course;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.CourseHome;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseService {
    @GET("course/home")
    Observable<ApiResult<CourseHome>> getCourseHomeData();

    /**
     * courseId travels as a query parameter and is a long, matching the id Navigator parses for a
     * course jump.
     */
    @GET("course/detail")
    Observable<ApiResult<Course>> getCourseDetail(@Query("courseId") long courseId);

    /**
     * 课程列表，listType: all, search, classify, favorite, textbook, series
     */
    @GET("course/list")
    Observable<ApiResult<List<Course>>> getCourseList(@Query("listType") String listType,
                                                      @Query("keyword") String keyword,
                                                      @Query("classifyId") long classifyId,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    @GET("course/classify/list")
    Observable<ApiResult<List<Classify>>> getClassifyList();

    /**
     * Favorite and unfavorite are separate endpoints rather than one toggle, so the caller must
     * know the current state to pick one.
     */
    @FormUrlEncoded
    @POST("course/favorite")
    Observable<ApiResult<Object>> favorite(@Field("courseId") long courseId);

    @FormUrlEncoded
    @POST("course/unfavorite")
    Observable<ApiResult<Object>> unfavorite(@Field("courseId") long courseId);
}
