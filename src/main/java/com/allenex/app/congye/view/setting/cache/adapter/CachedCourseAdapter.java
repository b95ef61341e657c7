/*
 * Lists KnowledgeTag items, starting from an empty list. Each row shows the tag and its end date
 * in tab_ketang_mycourse_item.
 */
package com.allenex.app.congye.view.setting.cache.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;

import java.util.ArrayList;

/**
 * 离线缓存：下载过的知识点
 */
public class CachedCourseAdapter extends ListAdapter<KnowledgeTag> {

    public CachedCourseAdapter(Context context) {
        // Starts empty, so getCount is 0 until items are added through the base adapter.
        super(context, new ArrayList<KnowledgeTag>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row built here is reused by the next call, which adds the end date to the same view.
        View row = row(context, convertView, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_name, list.get(position).getKnowledgeTag());
        return row(context, row, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_info, list.get(position).getEndDate());
    }
}
