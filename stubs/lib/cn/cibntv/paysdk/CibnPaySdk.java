/*
 * Stand-in for the CIBN pay SDK's entry point (cn.cibntv.paysdk.CibnPaySdk): the app hands it the
 * logged-in user's CIBN uid and access token, and it answers the listener: success for a uid and
 * token, a failure when either is missing.
 */
package cn.cibntv.paysdk;

import android.text.TextUtils;

public class CibnPaySdk {
    private static CibnPaySdk instance;

    public static synchronized CibnPaySdk getInstance() {
        if (instance == null) {
            instance = new CibnPaySdk();
        }
        return instance;
    }

    public void setUidAndToken(int uid, String token, CIBNHttpListener listener) {
        if (uid <= 0 || TextUtils.isEmpty(token)) {
            listener.onFail(-1, "uid or token missing");
            return;
        }
        listener.onSuccess("uid=" + uid);
    }
}
