package com.lanrafen.messageEvent;

/**
 * 支付成功
 */
public class PaySuccessMessageEvent {
}
