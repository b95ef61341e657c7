package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;

import java.util.List;

/**
 * 我的课程：买过的知识点，名称和所在章节
 */
public class MyCourseKnowPointAdapter extends BaseAdapter {
    private Context context;
    private List<KnowledgeTag> list;

    public MyCourseKnowPointAdapter(Context context, List<KnowledgeTag> list) {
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
        KnowledgeTag tag = list.get(position);
        ((TextView) convertView.findViewById(R.id.mycourse_item_name)).setText(tag.getKnowledgeTag());
        ((TextView) convertView.findViewById(R.id.mycourse_item_info)).setText(tag.isOverdue()
                ? context.getString(R.string.mycourse_overdue) : tag.getSectionName());
        return convertView;
    }
}
