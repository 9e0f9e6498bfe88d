/*
 * Caches this device's server record, which holds its ad-removal date: refreshDeviceInfo fetches
 * it by device id and stores it, and getCurrentDeviceInfo and isAdVip read the cache, seeing null
 * until a refresh emits.
 */
package com.lanrafen.data;

import com.blankj.utilcode.util.DeviceUtils;
import com.lanrafen.bean.Device;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.ProductionService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * 本设备的信息，去广告按设备购买
 */
public class DeviceData {
    /**
     * The device info last loaded from the server; null until then.
     */
    private static Device mDevice;

    private DeviceData() {
    }

    /**
     * 设备id，首次生成后保存在本地
     */
    public static String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * 从服务器刷新设备信息并缓存
     */
    public static Observable<ApiResult<Device>> refreshDeviceInfo() {
        return HttpServiceGenerator.createService(ProductionService.class)
                .getDeviceInfo(getDeviceId())
                .doOnNext(result -> mDevice = result.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Device getCurrentDeviceInfo() {
        return mDevice;
    }

    /**
     * 去广告是否有效
     */
    public static boolean isAdVip() {
        // Holds only while now is before the stored date: a date one day ahead gives true, any
        // past date false.
        if (mDevice == null || mDevice.getDeleteAdDate() == null) return false;
        return new Date().before(mDevice.getDeleteAdDate());
    }
}
