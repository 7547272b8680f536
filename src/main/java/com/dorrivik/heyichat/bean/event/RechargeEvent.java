/*
 * Empty marker type; BaseActivity.onMessageEvent subscribes to it and shows a recharge prompt.
 */
package com.dorrivik.heyichat.bean.event;

public class RechargeEvent {//余额不足
}
