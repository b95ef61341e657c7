package com.allenex.app.congye.view.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.allenex.app.congye.R;

/**
 * 主页面（启动页）
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
