package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.mainclient.model.bean.course.CoursePlay;

import java.util.List;

/**
 * 我的课程：套餐行，名称和有效期
 */
public class MyCourseMyTaoCanAdapter extends BaseAdapter {
    private Context context;
    private List<CoursePlay> list;

    public MyCourseMyTaoCanAdapter(Context context, List<CoursePlay> list) {
        this.context = context;
        this.list = list;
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
        CoursePlay course = list.get(position);
        ((TextView) convertView.findViewById(R.id.mycourse_item_name)).setText(course.getName());
        ((TextView) convertView.findViewById(R.id.mycourse_item_info)).setText(course.isOverdue()
                ? context.getString(R.string.mycourse_overdue) : context.getString(R.string.mycourse_end_date, course.getEndDate()));
        return convertView;
    }
}
