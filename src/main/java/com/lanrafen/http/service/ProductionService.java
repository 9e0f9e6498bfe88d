/*
 * Retrofit declarations for purchases: member tab and page data, the ad-removal production, the
 * device record and Alipay order creation. DeviceData calls getDeviceInfo with its device id and
 * caches the result.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Device;
import com.lanrafen.bean.Production;
import com.lanrafen.bean.VipMainTabInfo;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.VipInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProductionService {
    @GET("production/vipMainTab")
    Observable<ApiResult<VipMainTabInfo>> getVipMainTabInfo();

    @GET("production/vipInfo")
    Observable<ApiResult<VipInfo>> getVipInfo();

    /**
     * Returns one production, the ad-removal offer.
     */
    @GET("production/deleteAd")
    Observable<ApiResult<Production>> getDeleteAdProduction();

    /**
     * 设备信息，第一次访问时服务器登记该设备
     */
    @GET("device/info")
    Observable<ApiResult<Device>> getDeviceInfo(@Query("deviceId") String deviceId);

    /**
     * 下单，返回交给支付宝的订单串；去广告的订单带上 deviceId
     */
    @FormUrlEncoded
    @POST("order/alipay")
    Observable<ApiResult<String>> createAlipayOrder(@Field("productionId") long productionId,
                                                    @Field("deviceId") String deviceId);
}
