/*
 * Lets the user pick an exam date and records it. The date selector calls setFromTestDate, which
 * stores the chosen day as sTime and shows the days left. The confirm button saves sTime in shared
 * preferences; on first run it then moves on to ChooseLevelActivity, and otherwise it sends the
 * city/date update and finishes. The continue view clears the stored date and opens MainActivity
 * as a new task. isFrist, read from shared preferences in initData, chooses between these paths.
 */
package com.allenex.app.congye.app;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.widget.wheelview.DateSelectorView;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.ResultListener;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;

import java.util.Calendar;

import me.drakeet.materialdialog.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseTestDateActivity extends BaseActivity implements DateSelectorView.FromTestResultCallBack, ResultListener {
    @Bind(R.id.choose_test_date_view)
    DateSelectorView mDateSelectorView;
    @Bind(R.id.from_test_time_tv)
    TextView testTimeTv;
    @Bind(R.id.choose_test_time_confrim_bt)
    Button testTimeConfrimBt;
    @Bind(R.id.continue_tv)
    View continueTv;

    private long sTime;
    private boolean isFrist;
    private String oldDate;
    private MaterialDialog mMaterialDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_test_date);
        ButterKnife.bind(this);
        // initData runs before initView because initView reads isFrist, which initData sets.
        initData();
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.titleBar_back_icon).setOnClickListener(this);
        continueTv.setOnClickListener(this);
        
        if(isFrist){
            continueTv.setVisibility(View.VISIBLE);
        }
        testTimeConfrimBt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The selector starts at the current date.
        mDateSelectorView.setDate(System.currentTimeMillis());
        mDateSelectorView.setFromTestResultCallBack(this);
        isFrist = SharedPrefHelper.getInstance(this).isFirstIn();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBar_back_icon:
                this.finish();
                break;
            case R.id.continue_tv:
                Intent i = new Intent();
                SharedPrefHelper.getInstance(this).setTestDate("");
                i.setClass(ChooseTestDateActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;
            case R.id.choose_test_time_confrim_bt:
                // A zero sTime means no date was picked, so the current time is saved instead.
                if (sTime == 0) {
                    sTime = System.currentTimeMillis();
                }
                oldDate = SharedPrefHelper.getInstance(this).getTestDate();
                // The date is stored as milliseconds written as a decimal string.
                SharedPrefHelper.getInstance(this).setTestDate(sTime +"");
                if(!isFrist){
                    // The reply is ignored, and finish runs right after the request is queued
                    // without waiting for it.
                    ApiClient.getClient().pushCityOrDate(ParamsUtils.pushCityOrDate()).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {

                        }
                    });
                    finish();
                }else{
                    Intent it = new Intent(this, ChooseLevelActivity.class);
                    startActivity(it);
                }

                break;
        }
    }

    @Override
    public void setFromTestDate(String year, String month, String day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1; the hour, minute and second keep the
        // current time of day from getInstance.
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        sTime = calendar.getTimeInMillis();
        long cTime = System.currentTimeMillis();
        // Days left, rounded. A date 10 days ahead at the same time of day gives 864000000 ms /
        // 86400000 = 10, and a past date gives a negative count; the few milliseconds between the
        // two clock reads round away.
        int distTestDay = Math.round(1.0f * (sTime - cTime) / 1000 / 60 / 60 / 24);
        testTimeTv.setText(distTestDay + "");
    }

    @Override
    public void onSuccess(String json) {

    }


    @Override
    public void onError(Exception e) {

    }
    public void showProgressDialog(String loadingtv) {
        mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.app_view_loading, null);
        TextView tv = (TextView) view.findViewById(R.id.app_loading_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.empty_layout_loading_img);
        // This cast needs the loading image's drawable to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        tv.setText(loadingtv);
        mMaterialDialog.setContentView(view);
        mMaterialDialog.show();
    }

    /**
     * Valid only after showProgressDialog has created mMaterialDialog.
     */
    public void closeProgressDialog() {
        mMaterialDialog.dismiss();
    }
}
