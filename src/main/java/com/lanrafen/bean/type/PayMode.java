/*
 * Lists the two payment methods the app tells apart: alipay and weixin.
 */
package com.lanrafen.bean.type;

/**
 * 支付方式
 */
public enum PayMode {
    alipay,
    weixin;
}
