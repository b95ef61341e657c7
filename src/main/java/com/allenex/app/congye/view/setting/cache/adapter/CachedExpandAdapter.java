package com.allenex.app.congye.view.setting.cache.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.setting.domain.CachedGourpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线缓存的套餐：章（组）和它下载过的知识点（子项）
 */
public class CachedExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CachedGourpBean> list = new ArrayList<>();

    public CachedExpandAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CachedGourpBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getChilds().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.courseplay_item_group, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(groupPosition).getSectionName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tab_ketang_mycourse_item, null);
        }
        ((TextView) convertView.findViewById(R.id.mycourse_item_name))
                .setText(list.get(groupPosition).getChilds().get(childPosition).getKnowledgeTag());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
