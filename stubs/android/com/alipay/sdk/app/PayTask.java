/*
 * Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here): it takes no money
 * and answers every payment as unpaid (resultStatus 6001, cancelled), unless a test's own call to
 * setNextResult chose another answer for the next payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the answer the next pay call gives, in Alipay's result format. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            String result = nextResult == null ? UNPAID : nextResult;
            nextResult = null;
            return result;
        }
    }
}
