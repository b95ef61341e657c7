/*
 * Feeds an ExpandableListView with chapters as groups and each chapter's knowledge points as
 * children. Group rows show the chapter name, an arrow that turns while expanded and a top divider
 * on all but the first chapter. Child rows show written and total question counts, error count and
 * rate once anything has been written, a five-star rating, and connector lines that depend on the
 * child's place in its group. Both row types reuse convertView and keep their looked-up views in a
 * holder stored in the view's tag.
 */
package com.allenex.app.congye.view.list_of_test.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.list_of_test.bean.ChapterList;

import java.util.List;

/**
  *description 分章练习
  */

public class ListOfChapterAdapter extends BaseExpandableListAdapter{

    private Context context;
    /**
     * Elements must be ChapterListBean objects; the raw-typed constructor does not check this.
     */
    private List<ChapterList.ChapterListBean> data;

    public ListOfChapterAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        // A null list gives no groups.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null chapter counts as having no children. A non-null chapter must have a knowledge
        // list.
        return data.get(groupPosition) == null ? 0 : data.get( groupPosition ).getKnowledgeList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get( groupPosition ) ;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get( groupPosition ).getKnowledgeList().get(childPosition );
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from( context )
                    .inflate( R.layout.expandable_item_chapter_header, parent, false );
        }

        // The holder is built once per inflated view, so findViewById runs only for new views and
        // not for recycled ones.
        HeaderViewHolder holder = (HeaderViewHolder) view.getTag();
        if (holder == null) {
            holder = new HeaderViewHolder();
            holder.tvName = (TextView) view.findViewById( R.id.tv_name );
            holder.ivArrow = (ImageView) view.findViewById( R.id.iv_arrow );
            holder.topLine = view.findViewById(R.id.topLine);
            view.setTag(holder);
        }

        // Only the first chapter hides its top divider. The else branch is needed because a
        // recycled view may have been a first row.
        if (groupPosition==0){
            holder.topLine.setVisibility(View.GONE);
        }else {
            holder.topLine.setVisibility(View.VISIBLE);
        }

        if (isExpanded) {
            // The arrow is turned 180 degrees while the group is expanded and reset to 0
            // otherwise.
            holder.ivArrow.setRotation( 180 );
        } else {
            holder.ivArrow.setRotation( 0 );
        }

        holder.tvName.setText(data.get(groupPosition).getChapterName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from( context )
                    .inflate( R.layout.expandable_item_chapter_body, parent, false );
        }
        BodyViewHolder holder = (BodyViewHolder) view.getTag();
        if (holder == null) {
            holder = new BodyViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvWritedCount = (TextView) view.findViewById(R.id.question_count_tv);
            holder.tvErrorCount = (TextView) view.findViewById(R.id.question_error_count_tv);
            holder.tvAccuracy = (TextView) view.findViewById(R.id.accuracy_tv);
            holder.tvAccur = view.findViewById(R.id.accuracy_text_tv);
            holder.tvError = view.findViewById(R.id.question_error_count_text_tv);
            holder.ivStar1 = (ImageView) view.findViewById( R.id.img_star1 );
            holder.ivStar2 = (ImageView) view.findViewById(R.id.img_star2);
            holder.ivStar3 = (ImageView) view.findViewById(R.id.img_star3);
            holder.ivStar4 = (ImageView) view.findViewById(R.id.img_star4);
            holder.ivStar5 = (ImageView) view.findViewById(R.id.img_star5);
            holder.tLine1 = view.findViewById(R.id.tLine1);
            holder.tLine2 = view.findViewById(R.id.tLine2);
            holder.line = view.findViewById(R.id.line);
            view.setTag(holder);
        }
        // Reset first because a recycled view may have hidden this line when it was a first child.
        holder.line.setVisibility(View.VISIBLE);
        // The first child hides the upper connector, and the last hides the lower one. A group
        // with a single child hides both.
        if (childPosition == 0){
            holder.line.setVisibility(View.GONE);
            holder.tLine1.setVisibility(View.INVISIBLE);
            holder.tLine2.setVisibility(data.get(groupPosition).getKnowledgeList().size() == 1 ? View.INVISIBLE : View.VISIBLE);
        }else if (data.get(groupPosition).getKnowledgeList().size()-1 == childPosition){
            holder.tLine2.setVisibility(View.INVISIBLE);
            holder.tLine1.setVisibility(View.VISIBLE);
        }else {
            holder.tLine2.setVisibility(View.VISIBLE);
            holder.tLine1.setVisibility(View.VISIBLE);
        }

        ChapterList.ChapterListBean.KnowledgeListBean knowledgeListBean = data.get(groupPosition).getKnowledgeList().get(childPosition);
        holder.tvName.setText(knowledgeListBean.getKnowledgeName());

        // Shown as written over total, for example "3/10".
        holder.tvWritedCount.setText(knowledgeListBean.getWritedCount()+ "/"+ knowledgeListBean.getAllCount());

        // The written count is compared as the string "0". When nothing has been written, the
        // error and accuracy values and their labels are all hidden.
        if ("0".equals(knowledgeListBean.getWritedCount())){
            holder.tvError.setVisibility(View.GONE);
            holder.tvAccur.setVisibility(View.GONE);
            holder.tvErrorCount.setVisibility(View.GONE);
            holder.tvAccuracy.setVisibility(View.GONE);
        }else {
            holder.tvError.setVisibility(View.VISIBLE);
            holder.tvAccur.setVisibility(View.VISIBLE);
            holder.tvErrorCount.setVisibility(View.VISIBLE);
            holder.tvAccuracy.setVisibility(View.VISIBLE);
            holder.tvErrorCount.setText(knowledgeListBean.getErrorQuestions());
            holder.tvAccuracy.setText(knowledgeListBean.getErrorRate());
        }

        // All five stars start red, so a star value outside 0 to 4 leaves five red stars. A
        // non-numeric value makes parseInt throw NumberFormatException.
        holder.ivStar1.setImageResource(R.drawable.star_red);
        holder.ivStar2.setImageResource(R.drawable.star_red);
        holder.ivStar3.setImageResource(R.drawable.star_red);
        holder.ivStar4.setImageResource(R.drawable.star_red);
        holder.ivStar5.setImageResource(R.drawable.star_red);

        // Example: star "3" leaves the first three stars red and sets the last two to white.
        switch (Integer.parseInt(knowledgeListBean.getStar())){
            case 0:
                holder.ivStar1.setImageResource(R.drawable.star_whilte);
                holder.ivStar2.setImageResource(R.drawable.star_whilte);
                holder.ivStar3.setImageResource(R.drawable.star_whilte);
                holder.ivStar4.setImageResource(R.drawable.star_whilte);
                holder.ivStar5.setImageResource(R.drawable.star_whilte);
                break;
            case 1:
                holder.ivStar1.setImageResource(R.drawable.star_red);
                holder.ivStar2.setImageResource(R.drawable.star_whilte);
                holder.ivStar3.setImageResource(R.drawable.star_whilte);
                holder.ivStar4.setImageResource(R.drawable.star_whilte);
                holder.ivStar5.setImageResource(R.drawable.star_whilte);
                break;
            case 2:
                holder.ivStar1.setImageResource(R.drawable.star_red);
                holder.ivStar2.setImageResource(R.drawable.star_red);
                holder.ivStar3.setImageResource(R.drawable.star_whilte);
                holder.ivStar4.setImageResource(R.drawable.star_whilte);
                holder.ivStar5.setImageResource(R.drawable.star_whilte);
                break;
            case 3:
                holder.ivStar1.setImageResource(R.drawable.star_red);
                holder.ivStar2.setImageResource(R.drawable.star_red);
                holder.ivStar3.setImageResource(R.drawable.star_red);
                holder.ivStar4.setImageResource(R.drawable.star_whilte);
                holder.ivStar5.setImageResource(R.drawable.star_whilte);
                break;
            case 4:
                holder.ivStar1.setImageResource(R.drawable.star_red);
                holder.ivStar2.setImageResource(R.drawable.star_red);
                holder.ivStar3.setImageResource(R.drawable.star_red);
                holder.ivStar4.setImageResource(R.drawable.star_red);
                holder.ivStar5.setImageResource(R.drawable.star_whilte);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child clicks are delivered to the list.
        return true;
    }
    /**
     * Caches the views of one chapter header row.
     */
    public static class HeaderViewHolder{
        public  TextView tvName;
        public  ImageView ivArrow;
        public View topLine;
    }

    /**
     * Caches the views of one knowledge row.
     */
    public static class BodyViewHolder{
        public TextView tvName;
        public TextView tvWritedCount;
        public TextView tvErrorCount;
        public TextView tvAccuracy;
        /**
         * The two labels are only shown or hidden, so they are held as plain Views.
         */
        public View tvAccur;
        public View tvError;
        public ImageView ivStar1,ivStar2,ivStar3,ivStar4,ivStar5;
        public View tLine1;
        public View tLine2;
        public View line;
    }
}
