/*
 * Binds home-page chapters as the groups of an expandable list and each chapter's knowledge points
 * as its children. The base ExpandAdapter holds the context and the group list. children() tells
 * it where each group's child list lives. Both row kinds are built through ListAdapter.row from a
 * layout, a text view id and the text to show.
 */
package com.allenex.app.congye.view.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.adapter.ExpandAdapter;
import com.allenex.app.congye.app.adapter.ListAdapter;
import com.allenex.app.congye.view.home.bean.ChapterDomain;
import com.allenex.app.congye.view.list_of_test.bean.ChapterList.ChapterListBean.KnowledgeListBean;

import java.util.List;

/**
 * 首页章节（组）及其知识点（子项）
 */
public class HomeExpandAdapter extends ExpandAdapter<ChapterDomain, KnowledgeListBean> {

    public HomeExpandAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<KnowledgeListBean> children(ChapterDomain group) {
        return group.getKnowledgeList();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows show only the chapter name, with convertView handed to row along with the
        // layout to use.
        return ListAdapter.row(context, convertView, R.layout.homepage_chapter_item, R.id.home_chapter_name,
                list.get(groupPosition).getChapterName());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reads the child straight from the group's knowledge list, so it must stay in step with
        // what children() returns for the same group.
        return ListAdapter.row(context, convertView, R.layout.homepage_knowledge_item, R.id.home_knowledge_name,
                list.get(groupPosition).getKnowledgeList().get(childPosition).getKnowledgeName());
    }
}
