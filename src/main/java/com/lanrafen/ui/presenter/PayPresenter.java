/*
 * Starts membership payments. alipay asks the server for an Alipay order string and hands it to
 * the Alipay SDK on an io thread. Back on the main thread it either posts a sticky
 * PaySuccessMessageEvent or shows a toast. weixin only checks whether WeChat is installed and then
 * shows a toast.
 */
package com.lanrafen.ui.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.bean.Production;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.ProductionService;
import com.lanrafen.messageEvent.PaySuccessMessageEvent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员支付：支付宝、微信
 */
public class PayPresenter {
    /**
     * App id passed to WXAPIFactory when the WeChat API object is created.
     */
    public static final String WEIXIN_APP_ID = "wx0000000000000000";

    /**
     * 支付宝支付，成功时发出 PaySuccessMessageEvent
     */
    public void alipay(Activity activity, Production production) {
        HttpServiceGenerator.createService(ProductionService.class)
                .createAlipayOrder(production.getProductionId(), null)
                .subscribeOn(Schedulers.io())
                // payV2 blocks until Alipay answers, so it runs on io too
                .map(result -> new PayTask(activity).payV2(result.getData(), true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<Map<String, String>>) result -> {
                    // Only a resultStatus of exactly "9000" posts the event; any other value, or a
                    // missing key, shows the toast instead.
                    if ("9000".equals(result.get("resultStatus"))) {
                        // Posting it as sticky keeps the event in EventBus, so subscribers that
                        // register after this point still receive it.
                        EventBus.getDefault().postSticky(new PaySuccessMessageEvent());
                    } else {
                        ToastUtils.showShort("支付未完成");
                    }
                });
    }

    /**
     * 微信支付；服务器还没有微信下单接口
     */
    public void weixin(Activity activity, Production production) {
        // The api object is used only for the install check.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WEIXIN_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信!");
            return;
        }
        // Reached when WeChat is installed; no order is created, and production is not read.
        ToastUtils.showShort("暂不支持微信支付，请选择支付宝");
    }
}
