/*
 * Binds each chapter's name into a grid cell and marks the cell activated when the chapter is
 * selected.
 */
package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.mainclient.model.bean.course.Chapter;

import java.util.List;

/**
 * 我的课程：章节选择格子，选中的章节高亮
 */
public class MyCourseChapterAdapter extends ListAdapter<Chapter> {

    public MyCourseChapterAdapter(Context context, List<Chapter> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = row(context, convertView, R.layout.tab_ketang_mycourse_chapter_item, R.id.mycourse_chapter_name,
                list.get(position).getChapterName());
        // Set on every bind, true or false, because a reused cell could otherwise keep another
        // chapter's activated state.
        row.setActivated(list.get(position).isSelect());
        return row;
    }
}
