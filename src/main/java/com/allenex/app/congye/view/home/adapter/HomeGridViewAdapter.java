/*
 * Feeds the home-page grid of exam types, each cell showing the type's exam name through
 * ListAdapter.row.
 */
package com.allenex.app.congye.view.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.app.congye.view.home.bean.ExamTypeDomain;

import java.util.ArrayList;

/**
 * 首页题型格子
 */
public class HomeGridViewAdapter extends ListAdapter<ExamTypeDomain> {

    public HomeGridViewAdapter(Context context) {
        // Starts from an empty list, so the grid draws no cells until the list is filled.
        super(context, new ArrayList<ExamTypeDomain>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(context, convertView, R.layout.homepage_grid_item, R.id.home_grid_name, list.get(position).getExamName());
    }
}
