package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.mainclient.model.bean.course.Chapter;

import java.util.List;

/**
 * 我的课程：章节选择格子，选中的章节高亮
 */
public class MyCourseChapterAdapter extends BaseAdapter {
    private Context context;
    private List<Chapter> list;

    public MyCourseChapterAdapter(Context context, List<Chapter> list) {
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
            convertView = View.inflate(context, R.layout.tab_ketang_mycourse_chapter_item, null);
        }
        TextView name = (TextView) convertView;
        name.setText(list.get(position).getChapterName());
        name.setSelected(list.get(position).isSelect());
        return convertView;
    }
}
