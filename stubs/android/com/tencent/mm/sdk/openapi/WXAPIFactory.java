/*
 * Stand-in for the WeChat SDK's WXAPIFactory (a billing service, not rebuilt here). Its API only
 * records what the app registers and sends (getRegisteredAppId, getSentRequests), delivers no
 * payment, and passes a response to the handler only when the intent carries one: the extras
 * EXTRA_COMMAND_TYPE and EXTRA_ERR_CODE, as a test's own call puts them.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static String registeredAppId;
    private static final List<BaseReq> sentRequests = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                registeredAppId = appId;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                sentRequests.add(req);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_COMMAND_TYPE)) {
                    return false;
                }
                handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_COMMAND_TYPE, 0), intent.getIntExtra(EXTRA_ERR_CODE, -1)));
                return true;
            }
        };
    }

    public static String getRegisteredAppId() {
        return registeredAppId;
    }

    public static List<BaseReq> getSentRequests() {
        return sentRequests;
    }
}
