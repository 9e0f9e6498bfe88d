/*
 * Stand-in for the CIBN pay SDK's answer listener: CibnPaySdk calls it back with the result of a
 * request.
 */
package cn.cibntv.paysdk;

public interface CIBNHttpListener {
    void onSuccess(String result);

    void onFail(int code, String msg);
}
