package com.allenex.app.congye.view.setting.cache.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线缓存：下载过的知识点
 */
public class CachedCourseAdapter extends BaseAdapter {
    private Context context;
    private List<KnowledgeTag> list = new ArrayList<>();

    public CachedCourseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<KnowledgeTag> list) {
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
        ((TextView) convertView.findViewById(R.id.mycourse_item_name)).setText(list.get(position).getKnowledgeTag());
        ((TextView) convertView.findViewById(R.id.mycourse_item_info)).setText(list.get(position).getEndDate());
        return convertView;
    }
}
