package com.allenex.app.congye.view.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.home.bean.ExamTypeDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页题型格子
 */
public class HomeGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExamTypeDomain> mList = new ArrayList<>();

    public HomeGridViewAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<ExamTypeDomain> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.homepage_grid_item, null);
        }
        ((TextView) convertView.findViewById(R.id.home_grid_name)).setText(mList.get(position).getExamName());
        return convertView;
    }
}
