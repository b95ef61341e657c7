/*
 * Expandable adapter for cached course data. Each group is a CachedGourpBean showing its section
 * name, and its children are the group's KnowledgeTag list. The base ExpandAdapter gets the child
 * list through children(). Views are built with ListAdapter.row in a group layout and a child
 * layout.
 */
package com.allenex.app.congye.view.setting.cache.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ExpandAdapter;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.app.congye.view.setting.domain.CachedGourpBean;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;

import java.util.List;

/**
 * 离线缓存的套餐：章（组）和它下载过的知识点（子项）
 */
public class CachedExpandAdapter extends ExpandAdapter<CachedGourpBean, KnowledgeTag> {

    public CachedExpandAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<KnowledgeTag> children(CachedGourpBean group) {
        return group.getChilds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows use courseplay_item_group and show only the section name.
        return ListAdapter.row(context, convertView, R.layout.courseplay_item_group, R.id.tv_name,
                list.get(groupPosition).getSectionName());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows show only the knowledge tag name; the info text of tab_ketang_mycourse_item
        // is not filled here.
        return ListAdapter.row(context, convertView, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_name,
                list.get(groupPosition).getChilds().get(childPosition).getKnowledgeTag());
    }
}
