package com.allenex.app.congye.event;

/**
 * 支付成功后点了继续：课堂重新加载我的课程
 */
public class PaySuccessEvent {
}
