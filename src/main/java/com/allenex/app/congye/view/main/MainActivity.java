package com.allenex.app.congye.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.GuideActivity;
import com.allenex.mainclient.model.local.SharedPrefHelper;

/**
 * 主页面（启动页）。第一次从桌面启动时先进入引导页；引导流程打开本页时，第一次启动结束。
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefHelper sp = SharedPrefHelper.getInstance(this);
        if (sp.isFirstIn()) {
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
                return;
            }
            sp.setFirstIn(false);
        }
        setContentView(R.layout.activity_main);
    }
}
