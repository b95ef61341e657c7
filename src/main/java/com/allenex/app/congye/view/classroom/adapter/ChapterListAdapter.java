package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.mainclient.model.bean.course.KnowledgeTagDto;
import com.allenex.mainclient.model.bean.course.SectionVideo;

import java.util.List;

/**
 * 课程目录：章节（组）及其知识点（子项）；showBuyState 为 true 时子项显示免费、已购买、已过期或购买
 */
public class ChapterListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<SectionVideo> list;
    private boolean showBuyState;

    public ChapterListAdapter(Context context, List<SectionVideo> list, boolean showBuyState) {
        this.context = context;
        this.list = list;
        this.showBuyState = showBuyState;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getKnowledgeTagDtos().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getKnowledgeTagDtos().get(childPosition);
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
        KnowledgeTagDto tag = list.get(groupPosition).getKnowledgeTagDtos().get(childPosition);
        ((TextView) convertView.findViewById(R.id.mycourse_item_name)).setText(tag.getKnowledgeTag());
        int state = tag.getIsFree() ? R.string.chapterlist_free : !tag.getIsBuy() ? R.string.chapterlist_buy
                : tag.getIsOverdue() ? R.string.mycourse_overdue : R.string.chapterlist_bought;
        ((TextView) convertView.findViewById(R.id.mycourse_item_info)).setText(showBuyState ? context.getString(state) : "");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
