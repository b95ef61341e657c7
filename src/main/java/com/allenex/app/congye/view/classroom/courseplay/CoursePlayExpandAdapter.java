/*
 * Feeds an expandable list in which each group is a CoursePlayBean labelled with its course type
 * name, and each child is one of that bean's course items. A child row shows the item's name, a
 * progress-and-update line, a study status and a picture. The status comes from two local stores:
 * the study-log entries saved for the current user and item, and the item count saved for the
 * current subject and item. Both ids are read from SharedPrefHelper on each bind. setList must be
 * called before the list asks for counts.
 */
package com.allenex.app.congye.view.classroom.courseplay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.play.domain.CwStudyLog;
import com.allenex.app.congye.view.play.domain.CwStudyLogDB;
import com.allenex.mainclient.model.bean.course.CoursePlay;
import com.allenex.mainclient.model.bean.course.CoursePlayBean;
import com.allenex.mainclient.model.local.CourseDetailDB;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CoursePlayExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Null until setList is called, and getGroupCount and getChildrenCount read it without checks.
     */
    private List<CoursePlayBean> mList;

    private Context mContext;

    private ImageLoader imageLoader;

    private CwStudyLogDB cwStudyLogDB;

    private String subjectId;

    private CourseDetailDB courseDetailDB;

    private String userId;

    public CoursePlayExpandAdapter(Context mContext, ImageLoader imageLoader) {
        this.mContext = mContext;

        this.imageLoader = imageLoader;

        // Both database helpers are created once here and queried on every child bind.
        cwStudyLogDB=new CwStudyLogDB(mContext);

        courseDetailDB=new CourseDetailDB(mContext);
    }

    public void setList(List<CoursePlayBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's child count is the size of its course item list; all group and child ids
        // are 0, with hasStableIds false.
        return mList.get(groupPosition).getCourseItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;

        // A group row is inflated anew on each call, and convertView is not reused.
        view = View.inflate(mContext, R.layout.courseplay_item_group, null);


        TextView name = (TextView) view.findViewById(R.id.tv_name);
        name.setText(mList.get(groupPosition).getCourseTypeName());

        return view;
    }

    class ViewHolder {
        TextView title;

        TextView count;

        ImageView img;

        ImageView playPro;

        TextView bottom;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = View.inflate(mContext, R.layout.courseplay_item, null);

            holder.title = (TextView) convertView.findViewById(R.id.courseplay_title);

            holder.count = (TextView) convertView.findViewById(R.id.courseplay_count);

            holder.img = (ImageView) convertView.findViewById(R.id.courseplay_img);

            holder.playPro = (ImageView) convertView.findViewById(R.id.img_play);

             holder.bottom = (TextView) convertView.findViewById(R.id.tv_child_bottom);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(mList.get(groupPosition).getCourseItems().get(childPosition).getName());

        // With a suggested progress the line reads that progress, two spaces, then the update
        // time; an empty progress shows 课程暂未更新 instead.
        if (!TextUtils.isEmpty(mList.get(groupPosition).getCourseItems().get(childPosition).getProgressSuggested())) {
            holder.bottom.setText(mList.get(groupPosition).getCourseItems().get(childPosition).getProgressSuggested()+"  "+mList.get(groupPosition).getCourseItems().get(childPosition).getUpdateTime());

        } else {
            holder.bottom.setText("课程暂未更新");
        }

        // Read on every bind, so a change of subject or user in preferences shows on the next
        // redraw.
        subjectId = SharedPrefHelper.getInstance(mContext).getSubjectId();

        userId = SharedPrefHelper.getInstance(mContext).getUserId();

        String computerFlag = mList.get(groupPosition).getCourseItems().get(childPosition).getComputerExamFlag();

        List<CwStudyLog> cwStudyLogs=cwStudyLogDB.query(userId,mList.get(groupPosition).getCourseItems().get(childPosition).getId());

        // A totalCount of -1 means the total is unknown. The row then shows 学习中 instead of a ratio.
        // For example, 3 log entries with a total of 10 show 已学习3/10.
        int totalCount = courseDetailDB.getCourseCount(subjectId,mList.get(groupPosition).getCourseItems().get(childPosition).getId());

            // Flag 1 takes priority over any study log: the row asks the user to study on PC and
            // keeps the plain play icon.
            if (computerFlag.equals("1")) {
                holder.count.setText("请使用PC端学习");

                holder.playPro.setImageResource(R.drawable.course_play);
            }else {
                // Any log entry counts as started, so the row shows the continue icon and either a
                // ratio or 学习中; no entries give 未学习 and the play icon.
                if (cwStudyLogs != null &&cwStudyLogs.size()>0) {
                    if (totalCount!=-1) {
                        holder.count.setText("已学习" + cwStudyLogs.size() + "/" + totalCount);

                    }else {
                        holder.count.setText("学习中");
                    }
                    holder.playPro.setImageResource(R.drawable.continue_course);
                }else {
                    holder.playPro.setImageResource(R.drawable.course_play);

                    holder.count.setText("未学习");
                }

            }

        String imgPath = mList.get(groupPosition).getCourseItems().get(childPosition).getDaPersonImg();
        // A row without a web picture is cleared, so a recycled row drops the last one.
        if (!TextUtils.isEmpty(imgPath)) {
            // A path such as /img/a.png lacks the http prefix and is cleared like an empty one,
            // while any http or https URL is loaded.
            if(!imgPath.startsWith("http")){
                imageLoader.displayImage(null, holder.img);
            }else {
                imageLoader.displayImage(mList.get(groupPosition).getCourseItems().get(childPosition).getDaPersonImg(),holder.img);
            }
        } else {
            imageLoader.displayImage(null, holder.img);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows must be selectable for child-click listeners to fire.
        return true;
    }

}
