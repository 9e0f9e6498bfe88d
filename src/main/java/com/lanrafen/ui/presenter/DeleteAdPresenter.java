/*
 * Drives the ad-removal page. init first refreshes the device info and shows it, then fetches the
 * ad-removal product and shows that. payDeleteAd creates an Alipay order tied to the device id,
 * runs the Alipay payment, and passes the raw result map to the view. All results reach the page
 * through DeleteAdView.
 */
package com.lanrafen.ui.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lanrafen.bean.Device;
import com.lanrafen.bean.Production;
import com.lanrafen.data.DeviceData;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.ProductionService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 去广告：设备信息、去广告商品和支付
 */
public class DeleteAdPresenter {
    private DeleteAdView view;

    public DeleteAdPresenter(DeleteAdView view) {
        this.view = view;
    }

    public void init() {
        // The device comes first: initProduction reads the cached device to date the new end.
        DeviceData.refreshDeviceInfo().subscribe((SimpleObserver2<ApiResult<Device>>) deviceResult -> {
            // The view receives the device data whatever the result code is.
            view.initDeviceInfo(deviceResult.getData());
            // This request starts inside the device callback, so the product is requested only
            // after the device info has arrived.
            HttpServiceGenerator.createService(ProductionService.class)
                    .getDeleteAdProduction()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((SimpleObserver2<ApiResult<Production>>) result -> view.initProduction(result.getData()));
        });
    }

    /**
     * 下单（带设备id）后交给支付宝，结果回到页面
     */
    public void payDeleteAd(Activity activity, Production production) {
        // Unlike PayPresenter.alipay, this order carries DeviceData.getDeviceId() as read at call
        // time. There is no observeOn before map, so the blocking payV2 call also runs on the io
        // thread, and only its result map moves to the main thread.
        HttpServiceGenerator.createService(ProductionService.class)
                .createAlipayOrder(production.getProductionId(), DeviceData.getDeviceId())
                .subscribeOn(Schedulers.io())
                .map(result -> new PayTask(activity).payV2(result.getData(), true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<Map<String, String>>) result -> view.alipayResult(result));
    }

    /**
     * The page implements this; initProduction and alipayResult arrive on the main thread.
     */
    public interface DeleteAdView {
        void initProduction(Production production);

        void initDeviceInfo(Device device);

        void alipayResult(Map<String, String> result);
    }
}
