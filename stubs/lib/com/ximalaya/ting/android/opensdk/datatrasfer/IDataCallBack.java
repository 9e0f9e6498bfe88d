package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.support.annotation.Nullable;

/**
 * Stand-in for the Ximalaya open SDK's IDataCallBack: the answer of a CommonRequest, called on the
 * main thread.
 */
public interface IDataCallBack<T> {
    void onSuccess(@Nullable T object);

    void onError(int code, String message);
}
