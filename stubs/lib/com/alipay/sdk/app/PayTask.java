/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): payV2 hands an order string
 * to Alipay and answers a map whose "resultStatus" is "9000" for a paid order. This is billing, so
 * the stand-in never pays: it ALWAYS answers "6001" (the user left the payment) for an order
 * string, and "4000" (order failed) for none. Only a test may change that, through its own call
 * of setNextResultForTest, which sets the answer of the next payV2 alone; no app code calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatusForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the resultStatus the next payV2 answers (then back to unpaid).
     */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResultStatusForTest = resultStatus;
    }

    private static synchronized String takeResultStatus(String orderInfo) {
        String status = nextResultStatusForTest;
        nextResultStatusForTest = null;
        if (status != null) return status;
        return TextUtils.isEmpty(orderInfo) ? "4000" : "6001";
    }

    /**
     * Blocks like the real call, so it runs off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeResultStatus(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "订单支付失败");
        return result;
    }
}
