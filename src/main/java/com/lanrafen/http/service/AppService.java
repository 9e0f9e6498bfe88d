/*
 * Retrofit declarations for app-level requests: config, splash ad and its click report, version
 * check and book lists. Each call returns an Observable of ApiResult that runs when subscribed,
 * with paths relative to HttpServiceGenerator's base URL.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Book;
import com.lanrafen.bean.SplashAd;
import com.lanrafen.config.AppConfig;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.AppVersion;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppService {
    @GET("app/config")
    Observable<ApiResult<AppConfig>> getAppConfig();

    @GET("app/splashAd")
    Observable<ApiResult<SplashAd>> getSplashAd();

    /**
     * The ad id goes as a form field, so the body is form-encoded rather than JSON.
     */
    @FormUrlEncoded
    @POST("app/splashAd/click")
    Observable<ApiResult<Object>> splashAdClick(@Field("splashAdId") long splashAdId);

    @GET("app/version")
    Observable<ApiResult<AppVersion>> getNewVersion();

    /**
     * 全部课本，保存到本地数据库
     */
    @GET("book/list")
    Observable<ApiResult<List<Book>>> getBookList();

    /**
     * 与这本书同科目同出版社的课本，包括它自己
     */
    @GET("book/recommend")
    Observable<ApiResult<List<Book>>> getRecommendBookList(@Query("objectId") String objectId);
}
