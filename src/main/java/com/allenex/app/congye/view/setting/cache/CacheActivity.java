/*
 * Offline-cache screen: sets the title bar and hosts one CacheCourseFragment in
 * R.id.cache_content. initData is not called here; it only swaps the title to the empty-state
 * string. The back control finishes the activity.
 */
package com.allenex.app.congye.view.setting.cache;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragmentActivity;
import com.allenex.app.congye.view.setting.cache.fragment.CacheCourseFragment;

/**
 * 离线缓存：下载过的套餐和知识点（CacheCourseFragment）
 */
public class CacheActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache);
        initView();
        // On recreation the fragment manager restores the fragment by itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.cache_content, new CacheCourseFragment()).commit();
        }
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_text)).setText(R.string.cache_title);
        // Routes the top-left click to onClick, which finishes the activity.
        findViewById(R.id.top_title_left).setOnClickListener(this);
    }

    /**
     * 没有任何下载时由 CacheCourseFragment 调用：标题注明为空
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.top_title_text)).setText(R.string.cache_title_empty);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
