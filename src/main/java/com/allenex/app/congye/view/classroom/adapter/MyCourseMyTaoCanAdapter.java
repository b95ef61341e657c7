/*
 * Binds each course into a two-text row: its name, and either its end date or the overdue label as
 * the info.
 */
package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.mainclient.model.bean.course.CoursePlay;

import java.util.List;

/**
 * 我的课程：套餐行，名称和有效期
 */
public class MyCourseMyTaoCanAdapter extends ListAdapter<CoursePlay> {

    public MyCourseMyTaoCanAdapter(Context context, List<CoursePlay> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoursePlay course = list.get(position);
        View row = row(context, convertView, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_name, course.getName());
        // Overdue wins, so an overdue course never shows its date; otherwise endDate fills the
        // argument of the mycourse_end_date string.
        return row(context, row, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_info, course.isOverdue()
                ? context.getString(R.string.mycourse_overdue) : context.getString(R.string.mycourse_end_date, course.getEndDate()));
    }
}
