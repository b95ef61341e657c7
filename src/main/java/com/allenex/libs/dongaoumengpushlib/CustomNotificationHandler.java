package com.allenex.libs.dongaoumengpushlib;

import com.umeng.message.UmengNotificationClickHandler;

/**
 * 点击推送通知的处理：子类处理自定义消息
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {
}
