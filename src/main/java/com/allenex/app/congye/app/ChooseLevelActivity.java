/*
 * Shows four study levels loaded from the server and opens a recommended package page for the
 * level the user taps. initData shows the loading view and calls getData, whose ApiModel reports
 * back through onSuccess or onError. A successful result is kept in level and written into the
 * eight bound text views; a failure shows the error view, whose button retries getData. onClick
 * maps each level row to an entry of level's study type list and starts WebViewActivity with that
 * entry's URL, or starts MainActivity as a fresh task for continue.
 */
package com.allenex.app.congye.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.R;
import com.allenex.app.congye.app.bean.Level;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.setting.WebViewActivity;
import com.allenex.app.congye.widget.EmptyViewLayout;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.ApiModel;
import com.allenex.mainclient.model.mvp.ResultListener;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;
import com.allenex.mainclient.model.remote.bean.BaseBean;

public class ChooseLevelActivity extends BaseActivity implements ResultListener{

    private Level level;
    private EmptyViewLayout emptyViewLayout;

    @Bind(R.id.zreo_water_tv)
    TextView zeroWaterTv;
    @Bind(R.id.one_water_tv)
    TextView oneWaterTv;
    @Bind(R.id.two_water_tv)
    TextView twoWaterTv;
    @Bind(R.id.three_water_tv)
    TextView threeWaterTv;


    @Bind(R.id.level_zero_tv)
    TextView zeroLevelTv;
    @Bind(R.id.level_one_tv)
    TextView oneLevelTv;
    @Bind(R.id.level_two_tv)
    TextView twoLevelTv;
    @Bind(R.id.level_three_tv)
    TextView threeLevelTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_level);
        // Binding must come before initData, since a successful reply leads to setData, which
        // writes into the bound text views.
        ButterKnife.bind(this);
        initView();
        initData();
        
    }

    @Override
    public void initView() {
        findViewById(R.id.choose_level_three).setOnClickListener(this);
        findViewById(R.id.choose_level_two).setOnClickListener(this);
        findViewById(R.id.choose_level_one).setOnClickListener(this);
        findViewById(R.id.choose_level_zero).setOnClickListener(this);
        findViewById(R.id.titleBar_back_icon).setOnClickListener(this);
        findViewById(R.id.continue_tv).setOnClickListener(this);

        // Wraps choose_level_layout so it can switch between loading, empty, error and content
        // states.
        emptyViewLayout = new EmptyViewLayout(this,findViewById(R.id.choose_level_layout));
        emptyViewLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    public void initData() {
        emptyViewLayout.showLoading();
        getData();
    }

    /**
     * 获取数据
     * */
    public void getData(){
        ApiModel apiModel = new ApiModel(this);
        // The ApiModel gets this activity as its listener, so the reply arrives in onSuccess or
        // onError.
        apiModel.getData(ApiClient.getClient().getLearnStatus(ParamsUtils.learnStatus()));
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this,WebViewActivity.class);
        i.putExtra("app_webview_type","guide");
        boolean showLevel = true;
        // levelNo is 1-based. The row choose_level_three maps to 1, which is study type index 0,
        // the entry setData shows in the "three" views; choose_level_zero maps to 4, which is
        // index 3.
        int levelNo = 0;
        switch (v.getId()){
            case R.id.continue_tv:
                i.setClass(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                showLevel = false;
                break;
            case R.id.choose_level_three:
                levelNo = 1;
                break;
            case R.id.choose_level_two:
                levelNo = 2;
                break;
            case R.id.choose_level_one:
              levelNo = 3;
                break;
            case R.id.choose_level_zero:
                levelNo = 4;
                break;
            // Returns before startActivity, so no page opens when going back.
            case R.id.titleBar_back_icon:
                this.finish();
                return;
            default:
                break;
        }
        if(showLevel){
            SharedPrefHelper.getInstance(this).setPayFromWay("index");
            i.putExtra("app_webview_title","推荐给您以下套餐");
            // The page URL is the chosen study type's url with its meal type appended.
            i.putExtra("app_webview_url",this.level.getStudyType().get(levelNo - 1).getUrl() + this.level.getStudyType().get(levelNo - 1).getMealType());
        }
        startActivity(i);
    }

    @Override
    public void onSuccess(String json) {
        BaseBean base = JSON.parseObject(json,BaseBean.class);
        String body = base.getBody();
        // 1000 is the success code; any other code goes to onError(null) and shows the error view.
        if(base.getResult().getCode() == 1000){
            // An empty body or an empty study type list shows the empty view and leaves level
            // unset.
            if(TextUtils.isEmpty(body) || JSON.parseObject(body,Level.class).getStudyType().size() == 0){
                emptyViewLayout.showEmpty();
            }else {
                this.level = JSON.parseObject(body,Level.class);
                setData();
                emptyViewLayout.showContentView();
            }
        }else {
            onError(null);
        }
    }

    @Override
    public void onError(Exception e) {
        emptyViewLayout.showError();
    }

    /**
     * Reads indices 0 to 3, so the list is expected to hold four entries. Index 0 fills the
     * "three" views and index 3 the "zero" views, matching the levelNo mapping in onClick.
     */
    private void setData(){
        this.threeWaterTv.setText(this.level.getStudyType().get(0).getContent());
        this.twoWaterTv.setText(this.level.getStudyType().get(1).getContent());
        this.oneWaterTv.setText(this.level.getStudyType().get(2).getContent());
        this.zeroWaterTv.setText(this.level.getStudyType().get(3).getContent());
        this.threeLevelTv.setText(this.level.getStudyType().get(0).getName());
        this.twoLevelTv.setText(this.level.getStudyType().get(1).getName());
        this.oneLevelTv.setText(this.level.getStudyType().get(2).getName());
        this.zeroLevelTv.setText(this.level.getStudyType().get(3).getName());
    }
}
