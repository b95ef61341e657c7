/*
 * Base Umeng message handler that keeps the Context passed at construction in a protected final
 * field for subclasses.
 */
package com.allenex.libs.dongaoumengpushlib;

import android.content.Context;

import com.umeng.message.UmengMessageHandler;

/**
 * 推送消息的处理：子类决定怎样生成通知
 */
public class OfficalUmengMessageHandler extends UmengMessageHandler {

    protected final Context applicationContext;

    public OfficalUmengMessageHandler(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
