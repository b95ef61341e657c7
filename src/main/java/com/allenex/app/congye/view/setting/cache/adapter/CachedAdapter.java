/*
 * Lists CoursePlay items, starting from an empty list. Each row shows an item's name and end date
 * in tab_ketang_mycourse_item.
 */
package com.allenex.app.congye.view.setting.cache.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.mainclient.model.bean.course.CoursePlay;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 离线缓存：下载过的套餐
 */
public class CachedAdapter extends ListAdapter<CoursePlay> {

    /**
     * The base adapter starts with an empty ArrayList; items are added later through it.
     */
    public CachedAdapter(Context context, ImageLoader imageLoader) {
        super(context, new ArrayList<CoursePlay>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row from this call is passed back as convertView to the next call, so the end date
        // fills the info text of the same row.
        View row = row(context, convertView, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_name, list.get(position).getName());
        return row(context, row, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_info, list.get(position).getEndDate());
    }
}
