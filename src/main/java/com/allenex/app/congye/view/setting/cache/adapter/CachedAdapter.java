package com.allenex.app.congye.view.setting.cache.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.mainclient.model.bean.course.CoursePlay;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线缓存：下载过的套餐
 */
public class CachedAdapter extends BaseAdapter {
    private Context context;
    private List<CoursePlay> list = new ArrayList<>();

    public CachedAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
    }

    public void setList(List<CoursePlay> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tab_ketang_mycourse_item, null);
        }
        ((TextView) convertView.findViewById(R.id.mycourse_item_name)).setText(list.get(position).getName());
        ((TextView) convertView.findViewById(R.id.mycourse_item_info)).setText(list.get(position).getEndDate());
        return convertView;
    }
}
