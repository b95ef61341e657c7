/*
 * Runs one location fix at startup and lets the user either accept the detected city or pick a
 * city by hand. onCreate binds the views, disables the confirm button, then builds and starts a
 * LocationClient. The listener either stores the city through SharedPrefHelper and shows it with
 * the confirm button enabled, or shows the failure text. Both outcomes stop the client, and
 * onDestroy stops it again if it is still running. Clicks open ChooseTestDateActivity for the
 * located city or ChooseCityActivity to choose another.
 */
package com.allenex.app.congye.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.allenex.app.congye.R;
import com.allenex.mainclient.model.local.SharedPrefHelper;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.location_btn_arrow_icon)
    View locArrowIcon;

    @Bind(R.id.location_ing_text_tv)
    TextView locingTextTv;
    @Bind(R.id.location_failed_text_tv)
    TextView locFailedTextTv;
    @Bind(R.id.location_success_text_tv)
    TextView locSuccessTextTv;
    @Bind(R.id.location_confirm_city_btn)
    View confirmLocCityBtn;
    @Bind(R.id.choose_city_bt)
    View chooseCityBtn;
    /**
     * Set only by the listener on a successful fix, and shown in locSuccessTextTv.
     */
    private String city;

    /**
     * Created in initData and stopped by the listener or by onDestroy, whichever finds it running.
     */
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must come before initView, which dereferences the bound fields; initData runs
        // last so the views are ready before any fix is requested.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        confirmLocCityBtn.setOnClickListener(this);
        // Stays disabled until a fix succeeds, so the test-date screen cannot be opened from this
        // button without a located city.
        confirmLocCityBtn.setEnabled(false);
        chooseCityBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(new MyLocationListener());    //注册监听函数
        // Options are applied before start() so the first request already uses them.
        initLocation();
        mLocationClient.start();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        mLocationClient.setLocOption(option);
    }

    @Override
    public void onClick(View v) {
        // The Intent's target is picked by the clicked view's id; initView registers this listener
        // on both buttons.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.location_confirm_city_btn:
                intent.setClass(this, ChooseTestDateActivity.class);
                break;
            case R.id.choose_city_bt:
                intent.setClass(this, ChooseCityActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // isStarted skips the stop when the listener has already stopped the client after its fix.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 实现定位回调
     */
    class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // 161: network, 65: cached, 61: GPS
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == 65) {
                // The city is saved before the UI changes, and the success text then shows the
                // same string.
                city = location.getCity();
                SharedPrefHelper.getInstance(GuideActivity.this).setUserPosition(city);
                mLocationClient.stop();
                confirmLocCityBtn.setEnabled(true);
                locArrowIcon.setVisibility(View.VISIBLE);
                locingTextTv.setVisibility(View.GONE);
                locSuccessTextTv.setVisibility(View.VISIBLE);
                locSuccessTextTv.setText(city);
            } else {
                // Every other location type counts as a failure: the progress text is swapped for
                // the failure text and the confirm button stays disabled.
                locingTextTv.setVisibility(View.GONE);
                locFailedTextTv.setVisibility(View.VISIBLE);
                locFailedTextTv.setText("定位失败");
                mLocationClient.stop();
            }
        }
    }
}
