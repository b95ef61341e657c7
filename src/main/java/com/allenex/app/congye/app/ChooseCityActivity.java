/*
 * Shows the cities from the bundled city.json in a RecyclerView with sticky letter headers.
 * Touching a letter on the side bar scrolls to that letter's first row, and the bar's text view
 * shows the letter. Picking a city stores its name as the user position and opens the test date
 * screen. onCreate binds the views, then wires the list and side bar, then loads the data.
 */
package com.allenex.app.congye.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.CityAdapter;
import com.allenex.app.congye.app.bean.City;
import com.allenex.app.congye.widget.SideBar;
import com.allenex.app.congye.widget.stickyrecycle.StickyRecyclerHeadersDecoration;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 选择城市：热门城市和按字母分组的城市列表，右侧字母条跳到该字母；选中后同引导页的确认一样进入考试日期。
 */
public class ChooseCityActivity extends BaseActivity implements CityAdapter.ChooseCityCallBack {
    @Bind(R.id.city_recyclerView)
    RecyclerView cityRecyclerView;
    @Bind(R.id.letter_text_tv)
    TextView letterTextTv;
    @Bind(R.id.letter_sideBar)
    SideBar sidebar;
    @Bind(R.id.top_title_left)
    ImageView backIcon;

    private CityAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_text)).setText(R.string.choose_city_title);
        backIcon.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        cityRecyclerView.setLayoutManager(layoutManager);
        sidebar.setTextView(letterTextTv);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // The adapter is read when a letter is touched, not when the listener is made, so
                // this works even though initData creates the adapter afterwards.
                int position = adapter.getPositionForSection(letter);
                // -1 means no row has that letter, so the list stays where it is. Otherwise offset
                // 0 puts the section's first row at the top.
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    public void initData() {
        try (InputStream in = getAssets().open("city.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            adapter = new CityAdapter(this, JSON.parseArray(json, City.class), this);
        } catch (IOException e) {
            // An unreadable asset leaves no list to show, so the error stops the activity from
            // starting.
            throw new IllegalStateException(e);
        }
        cityRecyclerView.setAdapter(adapter);
        // The sticky headers read their sections from the same adapter, so the decoration is added
        // after the adapter is set.
        cityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so any click closes the screen.
        finish();
    }

    @Override
    public void setChooseCity(City city) {
        // Only the city name is kept; pys and type are not stored.
        SharedPrefHelper.getInstance(this).setUserPosition(city.getName());
        startActivity(new Intent(this, ChooseTestDateActivity.class));
    }
}
