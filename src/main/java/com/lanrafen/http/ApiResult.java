/*
 * Generic response envelope Gson fills with a status code, a message and the typed payload;
 * callers unwrap it with getData.
 */
package com.lanrafen.http;

/**
 * 服务器返回的统一结构，code 为 0 时成功
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
