/*
 * Starts a payment through one of two SDKs and routes the outcome to PayEntryActivity. payByWx
 * maps order fields into a PayReq, registers the app id and sends it; no result returns through
 * this class. payByZfb runs the blocking PayTask.pay on a new thread and posts the raw result
 * string to mHandler. The handler parses it with PayResult and starts PayEntryActivity carrying
 * only resultStatus. The context field is shared: each pay call sets it and the handler later
 * reads it. getOrderInfo and getSignType build the pieces of a signed order string.
 */
package com.allenex.app.congye.view.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.allenex.mainclient.core.payment.payutils.zfbutils.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class Pay {

    /**
     * Overwritten on every payByWx or payByZfb call and read later by the handler, so the latest
     * call's context is the one used to launch the result screen.
     */
    private Context context;
    /**
     * Tags messages sent from the payment thread; the handler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay, which PayResult splits
                    // into its fields.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();                // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus is forwarded; PayEntryActivity compares it against "9000"
                    // and "8000" to pick the outcome it shows.
                    Intent intent = new Intent(context, PayEntryActivity.class);
                    intent.putExtra("resultStatus", resultStatus);
                    context.startActivity(intent);

                    break;

                }
                default:
                    break;
            }
        }
    };

    public void payByWx(Context context, Map<String, String> orderInfo) {
        this.context = context;
        // The app id is left null here; registerApp below supplies it from the map before sendReq.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        PayReq wxBean = getWxBean(orderInfo);
        msgApi.registerApp(orderInfo.get("appId"));
        // sendReq only hands the request off; the payment outcome is not delivered back to this
        // method.
        msgApi.sendReq(wxBean);
    }

    public void payByZfb(Context context, final String mapInfo) {
        this.context = context;

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The context must be an Activity because of this cast; pay blocks until the user
                // finishes, which is why it runs on payThread rather than the caller's thread.
                PayTask alipay = new PayTask((Activity) context);
                String result = alipay.pay(mapInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the handler's thread, where the startActivity call
                // runs.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private PayReq getWxBean(Map<String, String> orderInfo) {
        PayReq req = new PayReq();
        // Reads camel-case keys such as "nonceStr"; a missing key leaves that PayReq field null,
        // while getOrderInfo reads lower-case keys such as "partnerid" from its own map.
        req.nonceStr = orderInfo.get("nonceStr");
        req.timeStamp = orderInfo.get("timeStamp");
        req.appId = orderInfo.get("appId");
        req.packageValue = orderInfo.get("packageValue");
        req.sign = orderInfo.get("sign");
        req.prepayId = orderInfo.get("prepayId");
        req.partnerId = orderInfo.get("partnerId");
        return req;
    }


    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String price, Map<String, String> mapInfo, String orderNumber) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + mapInfo.get("partnerid") + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + mapInfo.get("appid") + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderNumber + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + "http://notify.msp.hk/notify.htm" + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        // The result is key="value" pairs joined by &, with values inserted as given, e.g. subject
        // "Math" contributes &subject="Math".
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Fragment naming RSA as the signature algorithm, meant to sit beside the signed order
        // string.
        return "sign_type=\"RSA\"";
    }

}
