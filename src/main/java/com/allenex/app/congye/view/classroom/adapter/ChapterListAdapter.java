/*
 * Binds sections as groups and their knowledge tags as children, using the mycourse row layout for
 * each tag.
 */
package com.allenex.app.congye.view.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ExpandAdapter;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.mainclient.model.bean.course.KnowledgeTagDto;
import com.allenex.mainclient.model.bean.course.SectionVideo;

import java.util.List;

/**
 * 课程目录：章节（组）及其知识点（子项）；showBuyState 为 true 时子项显示免费、已购买、已过期或购买
 */
public class ChapterListAdapter extends ExpandAdapter<SectionVideo, KnowledgeTagDto> {
    private boolean showBuyState;

    public ChapterListAdapter(Context context, List<SectionVideo> list, boolean showBuyState) {
        super(context);
        this.list = list;
        this.showBuyState = showBuyState;
    }

    @Override
    protected List<KnowledgeTagDto> children(SectionVideo group) {
        // Each section's knowledgeTagDtos list supplies its children.
        return group.getKnowledgeTagDtos();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return ListAdapter.row(context, convertView, R.layout.courseplay_item_group, R.id.tv_name,
                list.get(groupPosition).getSectionName());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        KnowledgeTagDto tag = list.get(groupPosition).getKnowledgeTagDtos().get(childPosition);
        // The checks run in order: free wins over everything, then not bought shows buy, then
        // bought but overdue shows overdue, and otherwise bought; for example, bought and overdue
        // gives mycourse_overdue.
        int state = tag.getIsFree() ? R.string.chapterlist_free : !tag.getIsBuy() ? R.string.chapterlist_buy
                : tag.getIsOverdue() ? R.string.mycourse_overdue : R.string.chapterlist_bought;
        View row = ListAdapter.row(context, convertView, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_name, tag.getKnowledgeTag());
        // The second row call takes the row from the first call as its convertView and targets the
        // info text. When showBuyState is off, the info is set to an empty string rather than left
        // untouched.
        return ListAdapter.row(context, row, R.layout.tab_ketang_mycourse_item, R.id.mycourse_item_info,
                showBuyState ? context.getString(state) : "");
    }
}
