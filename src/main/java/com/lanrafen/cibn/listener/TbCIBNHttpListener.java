/*
 * Logs the pay SDK's request callbacks and does nothing else: the raw result at info level, or the
 * failure code and message as a warning.
 */
package com.lanrafen.cibn.listener;

import android.util.Log;

import cn.cibntv.paysdk.CIBNHttpListener;

/**
 * CIBN 接口的回调，只记录结果
 */
public class TbCIBNHttpListener implements CIBNHttpListener {
    private static final String TAG = "TbCIBNHttpListener";

    @Override
    public void onSuccess(String result) {
        Log.i(TAG, "onSuccess: " + result);
    }

    @Override
    public void onFail(int code, String msg) {
        Log.w(TAG, "onFail: " + code + " " + msg);
    }
}
