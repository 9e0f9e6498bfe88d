/*
 * Retrofit declarations for account and feedback requests: password or SMS login, user info, and
 * feedback list and send. Login calls return a User; once that user is current,
 * HttpServiceGenerator attaches its token, and getInfo and the feedback calls carry no user
 * argument of their own.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Feedback;
import com.lanrafen.bean.User;
import com.lanrafen.http.ApiResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserService {
    @GET("user/info")
    Observable<ApiResult<User>> getInfo();

    @FormUrlEncoded
    @POST("user/login")
    Observable<ApiResult<User>> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/sms/send")
    Observable<ApiResult<Object>> sendSmsCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/login/sms")
    Observable<ApiResult<User>> loginWithSms(@Field("phone") String phone, @Field("code") String code);

    @GET("feedback/list")
    Observable<ApiResult<List<Feedback>>> getFeedbackList();

    @FormUrlEncoded
    @POST("feedback/send")
    Observable<ApiResult<Feedback>> sendFeedback(@Field("content") String content);
}
