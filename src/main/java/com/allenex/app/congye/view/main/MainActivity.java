/*
 * Tab changes add or show one fragment per tab, tagged with the checked button's id, and hide the
 * one held in current.
 */
package com.allenex.app.congye.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.GuideActivity;
import com.allenex.app.congye.view.classroom.ClassroomFragment;
import com.allenex.app.congye.view.home.HomePageFragment;
import com.allenex.app.congye.view.persenal.PersenalFragment;
import com.allenex.mainclient.model.local.SharedPrefHelper;

/**
 * 主页面（启动页）。第一次从桌面启动时先进入引导页；引导流程打开本页时，第一次启动结束。
 * 底部的标签切换各页，首页为第一个标签。
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * 为 1 时首页不再显示继续做题的提示
     */
    public int isVisiable;

    /**
     * Fragment now on screen, hidden before the next tab is shown.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefHelper sp = SharedPrefHelper.getInstance(this);
        if (sp.isFirstIn()) {
            // Only a launcher intent opens the guide; an intent without that category, such as the
            // one from the guide flow, falls through and clears the flag.
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
                return;
            }
            sp.setFirstIn(false);
        }
        // The listener is attached before the home tab is checked, so checking it already adds the
        // home page through onCheckedChanged.
        setContentView(R.layout.activity_main);
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.main_tab_home)).setChecked(true);
    }

    /**
     * 每个标签的页面第一次选中时加入，之后只切换显示
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        // The tag is the button id as text, so a tab chosen again is found and shown instead of
        // added twice.
        Fragment fragment = fm.findFragmentByTag(String.valueOf(checkedId));
        FragmentTransaction ft = fm.beginTransaction();
        if (current != null) {
            ft.hide(current);
        }
        if (fragment == null) {
            fragment = newTab(checkedId);
            ft.add(R.id.main_content, fragment, String.valueOf(checkedId));
        } else {
            ft.show(fragment);
        }
        // commit() applies the change later, while current is updated at once so the next tab
        // change hides this fragment.
        ft.commit();
        current = fragment;
    }

    /**
     * Any id not matched here, the home tab included, gets the home page.
     */
    private Fragment newTab(int checkedId) {
        switch (checkedId) {
            case R.id.main_tab_classroom:
                return new ClassroomFragment();
            case R.id.main_tab_persenal:
                return new PersenalFragment();
            default:
                return new HomePageFragment();
        }
    }
}
