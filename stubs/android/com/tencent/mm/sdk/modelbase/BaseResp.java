/*
 * Stand-in for the WeChat SDK's response base class (a billing service, not rebuilt here): the
 * command type (5 is a payment) and the error code (0 is success).
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
