package com.allenex.app.congye.view.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.home.bean.ChapterDomain;
import com.allenex.app.congye.view.home.bean.KnowledgeDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页章节（组）及其知识点（子项）
 */
public class HomeExpandAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<ChapterDomain> mList = new ArrayList<>();

    public HomeExpandAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<ChapterDomain> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<KnowledgeDomain> knowledges = mList.get(groupPosition).getKnowledgeList();
        return knowledges == null ? 0 : knowledges.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getKnowledgeList().get(childPosition);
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
            convertView = View.inflate(mContext, R.layout.homepage_chapter_item, null);
        }
        ((TextView) convertView.findViewById(R.id.home_chapter_name)).setText(mList.get(groupPosition).getChapterName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.homepage_knowledge_item, null);
        }
        KnowledgeDomain knowledge = (KnowledgeDomain) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.home_knowledge_name)).setText(knowledge.getKnowledgeName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
