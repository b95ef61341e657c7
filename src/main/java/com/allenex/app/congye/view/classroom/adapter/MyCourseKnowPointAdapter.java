/*
 * Binds each knowledge tag into a two-text row: the tag as the name, and either its section name
 * or the overdue label as the info.
 */
package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;

import java.util.List;

/**
 * 我的课程：买过的知识点，名称和所在章节
 */
public class MyCourseKnowPointAdapter extends ListAdapter<KnowledgeTag> {

    public MyCourseKnowPointAdapter(Context context, List<KnowledgeTag> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KnowledgeTag tag = list.get(position);
        View row = row(context, convertView, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_name, tag.getKnowledgeTag());
        // An overdue tag shows the overdue label in place of its section name, so its section is
        // not shown.
        return row(context, row, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_info,
                tag.isOverdue() ? context.getString(R.string.mycourse_overdue) : tag.getSectionName());
    }
}
