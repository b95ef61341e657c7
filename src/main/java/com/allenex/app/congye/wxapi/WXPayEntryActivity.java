/*
 * Shows the WeChat payment result in a dialog. onCreate builds the dialog, then hands the launch
 * intent to the WeChat API, which calls back onResp on this handler; onNewIntent does the same for
 * later intents. The payment origin read from shared preferences picks the path: "exam" first
 * refreshes the cached list of bought knowledge points from the server, then shows the dialog,
 * while any other origin shows it at once. onResp rewrites the dialog's texts from the result code
 * and stores that code in resultStatus. onClick later reads resultStatus and the origin to decide
 * where to go before closing.
 */
package com.allenex.app.congye.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    /**
     * Created in onCreate and reused in onNewIntent, so every incoming intent goes through the
     * same handler.
     */
    private IWXAPI api;
    /**
     * One dialog serves every outcome; onResp changes its texts in place, even after it is already
     * showing.
     */
    private CustomDialog dialog_complete_unsubmit;
    private TextView tv_exam_contiue;
    private TextView tv_exam_giveup;
    private TextView tv_exam_nextdo;
    private View v_line;
    private TextView dialog_title;
	private TextView dialog_subtitle;
	private String payWay;
	/**
	 * Stays 0 until a pay response arrives, so the retry button does nothing extra before onResp
	 * runs.
	 */
	private int resultStatus;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.pay_result);
    	ButterKnife.bind(this);
    	// initView must run before handleIntent, because onResp writes into the dialog views that
    	// initView looks up.
    	initView();
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");   	
    	api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the intent just passed to
		// handleIntent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

    private void initView() {
    	payWay = SharedPrefHelper.getInstance(this).getPayFromWay();
		dialog_complete_unsubmit = new CustomDialog(this, R.layout.dialog_complete_unsubmit, R.style.Theme_dialog);
		// Touching outside does not close the dialog, so the user has to press a button, and each
		// handled button ends the activity.
		dialog_complete_unsubmit.setCanceledOnTouchOutside(false);
		tv_exam_contiue = (TextView) dialog_complete_unsubmit.findViewById(R.id.tv_exam_contiue);
		v_line = dialog_complete_unsubmit.findViewById(R.id.v_line);
		tv_exam_contiue.setOnClickListener(this);
		tv_exam_giveup = (TextView) dialog_complete_unsubmit.findViewById(R.id.tv_exam_giveup);
		tv_exam_giveup.setOnClickListener(this);
		tv_exam_nextdo = (TextView) dialog_complete_unsubmit.findViewById(R.id.tv_exam_nextdo);
		tv_exam_nextdo.setOnClickListener(this);
		dialog_title = (TextView) dialog_complete_unsubmit.findViewById(R.id.dialog_title);
		dialog_subtitle = (TextView) dialog_complete_unsubmit.findViewById(R.id.dialog_subtitle);
		// The "cart" branch and the final else do the same thing; only "exam" delays showing the
		// dialog until the cache refresh ends.
		if (payWay.equals("cart")) {
			tv_exam_contiue.setText(getString(R.string.pay_result_back));
			dialog_complete_unsubmit.show();
		}else if (payWay.equals("exam")) {
		getOldData();
		  }else {
		tv_exam_contiue.setText(getString(R.string.pay_result_back));
		dialog_complete_unsubmit.show();
		}
	}

    private void getOldData() {
		// When offline, the refresh is skipped and the dialog shows straight away.
		if (NetUtils.checkNet(this).isAvailable()) {
			ParamsUtils.getInstance(this);
			getOldHistoryData(ParamsUtils.getExamBuiedKnowledge());
		} else {
			getConData();
		}
	}
    
    
	
	/**
	 * Asynchronous; success, a non-success HTTP status, a parse error and a network failure each
	 * end in getConData, so the dialog still shows.
	 */
	private void getOldHistoryData(HashMap<String, String> params) {
		Call<String> call = ApiClient.getClient().getBuied(params);
		call.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> req, Response<String> res) {
				if (res.isSuccessful()) {
					BaseBean baseBean;
					try {
						baseBean = JSON.parseObject(res.body(), BaseBean.class);
						if (baseBean != null) {
							// Only result code 1000 reads the body; any other code shows the
							// dialog without touching the cache.
							if (baseBean.getResult().getCode() == 1000) {
								JSONObject jsonObject = new JSONObject(
										baseBean.getBody());
								if (jsonObject.has("knowledgeListForUser")) {
									String body = jsonObject
											.getString("knowledgeListForUser");
									List<RelevantPointBuied> oldCollectionList = JSON
											.parseArray(body,
													RelevantPointBuied.class);
									// The raw string is cached only if it parses as a list; for
									// example "[]" gives an empty list and still overwrites the
									// cache, while a parse error goes to the catch block.
									if (oldCollectionList != null) {
										SharedPrefHelper.getInstance(
												WXPayEntryActivity.this)
												.setBuiedKnowledge(body);
									}
								}

							}
						}
						getConData();
					} catch (Exception e) {
						getConData();
					}
				} else {
					getConData();
				}
			}

			@Override
			public void onFailure(Call<String> req, Throwable t) {
				getConData();
			}

		});
	}
	
	private void getConData() {
		dialog_complete_unsubmit.show();
	}

	/**
	 * Requests from WeChat are ignored; only responses matter here.
	 */
	@Override
	public void onReq(BaseReq req) {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_exam_contiue:
			// Posted on every press of this button, whatever resultStatus holds.
			EventBus.getDefault().post(new PaySuccessEvent());
			dialog_complete_unsubmit.dismiss();
			// The "index" origin reopens MainActivity before this screen closes.
			if(payWay.equals("index")){
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);		
			}
			finish();
			break;
		case R.id.tv_exam_nextdo:
			// The button shows only after a failed payment (resultStatus other than 0): it opens
			// the purchase page again, then closes the screen.
			if (resultStatus !=0) {
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("app_webview_title", "选课购买");
				intent.putExtra("app_webview_url",
						"http://p.m.vendor.example/appInfo/toApp.html?utm_source=App&utm_medium=dakt30&utm_campaign=jhy");
				startActivity(intent);
				}
			dialog_complete_unsubmit.dismiss();
			finish();
			break;
		default:
			break;
		}
	}

    @Override
	public void onResp(BaseResp resp) {
    	// 5 is the WeChat SDK command type for a pay response
    	if(resp.getType() == 5){
    		// Stored for onClick, which uses it to decide whether to open the purchase page.
    		this.resultStatus = resp.errCode;
    		// On success the second button and its divider are hidden, so only the confirm button
    		// remains.
    		if (resp.errCode == 0) {
    			dialog_title.setText(getString(R.string.pay_result_success));
    			dialog_subtitle.setText(getString(R.string.pay_result_success_title));
    			dialog_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.exam_button_judge_right_normal, 0, 0, 0);
				tv_exam_nextdo.setText(getString(R.string.pay_result_continue));
				tv_exam_nextdo.setVisibility(View.GONE);
				v_line.setVisibility(View.GONE);
				tv_exam_contiue.setText(getString(R.string.exam_pay_sure));
			} else {
				// On failure the second button stays visible and is relabelled as a retry.
				dialog_title.setText(getString(R.string.pay_result_error));
				dialog_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.exam_button_judge_unright_normal, 0, 0, 0);
				dialog_subtitle.setVisibility(View.GONE);
				tv_exam_nextdo.setText(getString(R.string.pay_result_restart_buy));
			}
    	}else {
    		// For any other response type, no dialog result is set: a toast shows and the activity
    		// closes.
    		Toast.makeText(this, getResources().getString(R.string.pay_result_error), Toast.LENGTH_SHORT).show();
    		finish();
    	}
	}
}
