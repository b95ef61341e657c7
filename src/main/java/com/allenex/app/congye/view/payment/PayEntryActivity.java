/*
 * Shows the outcome of a payment in one dialog. resultStatus comes from the intent that Pay's
 * handler builds, and payWay from shared preferences. "9000" sets up a success layout with a
 * single confirm button; any other value sets up a failure layout with a retry option, plus a
 * toast for "8000". When payWay is "exam", the activity first refreshes the stored
 * purchased-knowledge list from the server when online, then shows the dialog on every outcome;
 * other values show it at once. Both buttons post or navigate and then finish the activity.
 */
package com.allenex.app.congye.view.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.R;
import com.allenex.app.congye.event.PaySuccessEvent;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.exam.bean.RelevantPointBuied;
import com.allenex.app.congye.view.exam.view.CustomDialog;
import com.allenex.app.congye.view.setting.WebViewActivity;
import com.allenex.mainclient.core.util.NetUtils;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayEntryActivity extends Activity implements View.OnClickListener{

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder.
     */
    @Bind(R.id.pay_result_ll)
    LinearLayout pay_result_ll;
    private TextView dialog_subtitle;
    private TextView dialog_title;
    private TextView tv_exam_contiue;
    private View v_line;
    private TextView tv_exam_giveup;
    private TextView tv_exam_nextdo;
    /**
     * One dialog holds every result widget; initView sets its texts and visibility before it is
     * shown, either directly or after the network refresh.
     */
    private CustomDialog dialog_complete_unsubmit;
    /**
     * Payment result code from the launching intent; onClick reuses it to decide whether the retry
     * button opens the purchase page.
     */
    private String resultStatus;
    /**
     * Selects the post-payment path: "exam" adds the refresh before the dialog, and "index"
     * returns to MainActivity on confirm.
     */
    private String payWay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws when
        // content has already been added.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // payWay.equals is called on this value later, so the stored preference is expected to be
        // non-null.
        payWay = SharedPrefHelper.getInstance(this).getPayFromWay();
        dialog_complete_unsubmit = new CustomDialog(this, R.layout.dialog_complete_unsubmit, R.style.Theme_dialog);
        // Touches outside the dialog do not dismiss it, so the user normally leaves through its
        // buttons.
        dialog_complete_unsubmit.setCanceledOnTouchOutside(false);
        // These views are looked up in the dialog's layout, not the activity's.
        tv_exam_contiue = (TextView) dialog_complete_unsubmit.findViewById(R.id.tv_exam_contiue);
        v_line = dialog_complete_unsubmit.findViewById(R.id.v_line);
        tv_exam_contiue.setOnClickListener(this);

         tv_exam_giveup = (TextView) dialog_complete_unsubmit.findViewById(R.id.tv_exam_giveup);
        tv_exam_giveup.setOnClickListener(this);

        tv_exam_nextdo = (TextView) dialog_complete_unsubmit.findViewById(R.id.tv_exam_nextdo);
        tv_exam_nextdo.setOnClickListener(this);
        dialog_title = (TextView) dialog_complete_unsubmit.findViewById(R.id.dialog_title);
        dialog_subtitle = (TextView) dialog_complete_unsubmit.findViewById(R.id.dialog_subtitle);
        // Default label for the first button; the success branch replaces it with the confirm
        // text.
        tv_exam_contiue.setText(getString(R.string.pay_result_back));
        // Null when the extra is absent; TextUtils.equals then returns false and the failure
        // layout is shown.
        resultStatus = getIntent().getStringExtra("resultStatus");
        // Success hides the second button and its divider, leaving only the confirm button.
        if (TextUtils.equals(resultStatus, "9000")) {
            dialog_title.setText(getString(R.string.pay_result_success));
            dialog_subtitle.setText(getString(R.string.pay_result_success_title));
            tv_exam_nextdo.setText(getString(R.string.pay_result_continue));
            dialog_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.exam_button_judge_right_normal, 0, 0, 0);
            tv_exam_nextdo.setText(getString(R.string.pay_result_continue));
            tv_exam_nextdo.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            tv_exam_contiue.setText(getString(R.string.exam_pay_sure));
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
            if (TextUtils.equals(resultStatus, "8000")) {
                // The toast is extra; the dialog still shows the failure layout for "8000".
                Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();
            }
            dialog_title.setText(getString(R.string.pay_result_error));
            dialog_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.exam_button_judge_unright_normal, 0, 0, 0);
            // Failure hides the subtitle and keeps the second button visible, relabelled to
            // restart the purchase.
            dialog_subtitle.setVisibility(View.GONE);
            tv_exam_nextdo.setText(getString(R.string.pay_result_restart_buy));
        }
        // "exam" defers showing the dialog until the purchased list refresh ends; any other value
        // shows it immediately.
        if (payWay.equals("exam")){
            getOldData();
        }else {
            dialog_complete_unsubmit.show();
        }
    }

    private void getOldData() {
        // Offline skips the request and shows the dialog directly.
        if (NetUtils.checkNet(this).isAvailable()) {
            ParamsUtils.getInstance(this);
            // The getInstance return value above is discarded; the request parameters come from
            // the static getExamBuiedKnowledge.
            getOldHistoryData(ParamsUtils.getExamBuiedKnowledge());
        } else {
            getConData();
        }
    }

    private void getOldHistoryData(HashMap<String, String> map) {
        Call<String> call = ApiClient.getClient().getBuied(map);
        // enqueue runs the request asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, where showing the dialog is allowed.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        // Only result code 1000 counts as success; any other code leaves the
                        // stored list unchanged but still shows the dialog.
                        if (baseBean != null && baseBean.getResult().getCode() == 1000) {
                            // The body field is itself a JSON string, so it is parsed a second
                            // time.
                            JSONObject jsonObject = new JSONObject(baseBean.getBody());
                            if (jsonObject.has("knowledgeListForUser")) {
                                String knowledgeList = jsonObject.getString("knowledgeListForUser");
                                // Parsing serves only as a check; the raw string, not the parsed
                                // list, is what gets saved.
                                List<RelevantPointBuied> oldCollectionList = JSON.parseArray(knowledgeList, RelevantPointBuied.class);
                                if (oldCollectionList != null) {
                                    SharedPrefHelper.getInstance(PayEntryActivity.this).setBuiedKnowledge(knowledgeList);
                                }
                            }
                        }
                        // Every path here, including bad codes, parse errors, HTTP errors and
                        // network failures, ends in getConData, so the dialog always appears.
                        getConData();
                    } catch (Exception e) {
                        getConData();
                    }

                } else {
                    getConData();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                getConData();
            }
        });
    }

    private void getConData() {
        // Shared end point of the exam path, reached whether or not the refresh succeeded.
        dialog_complete_unsubmit.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the new intent, but initView does not run again, so the
        // dialog keeps the first result.
        setIntent(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exam_contiue:
                // Posted on both success and failure, because this button is shown in both; the
                // event carries no status.
                EventBus.getDefault().post(new PaySuccessEvent());
                dialog_complete_unsubmit.dismiss();
                // "index" opens MainActivity before this activity finishes; other ways simply
                // finish.
                if (payWay.equals("index")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tv_exam_nextdo:
                // On success this button is hidden, so in practice only a failure opens the
                // purchase page in WebViewActivity with title and url extras.
                if (!TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("app_webview_title", "选课购买");
                    intent.putExtra("app_webview_url", "http://p.m.shop.example/appInfo/toApp.html?utm_source=App&utm_medium=dakt30&utm_campaign=jhy");
                    startActivity(intent);
                }
                dialog_complete_unsubmit.dismiss();
                finish();
                break;
        }
    }
}
