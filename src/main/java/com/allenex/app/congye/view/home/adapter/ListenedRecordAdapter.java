/*
 * Lists lecture-listening records, one row per CwStudyLog, showing the courseware name, watched
 * and total durations, a star rating and the day of the last update. mList starts null, so setList
 * must run before the list asks for its count. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.allenex.app.congye.view.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.play.domain.CwStudyLog;

import io.vov.vitamio.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 功能:听课记录
 */
public class ListenedRecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<CwStudyLog> mList;

    public ListenedRecordAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and does not notify the list view, so the caller must
     * refresh it after replacing the data.
     */
    public void setList(List<CwStudyLog> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.listenrecord_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.listenedTime = (TextView) convertView.findViewById(R.id.listened_time);
            holder.totalTime = (TextView) convertView.findViewById(R.id.total_time);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.stars = (RatingBar) convertView.findViewById(R.id.record_star);
            convertView.setTag(holder);
        } else {
            // A recycled row brings back its holder, so the views are not looked up again.
            holder = (ViewHolder) convertView.getTag();
        }

        //观看多少时长
        long endTime = mList.get(position).getEndTime();
        //课件总长
        long totalTime = mList.get(position).getTotalTime();
        holder.title.setText(mList.get(position).getCwName());
        // The end time is shown as the watched duration, next to the courseware's total length.
        holder.listenedTime.setText(StringUtils.generateTime(endTime));
        holder.totalTime.setText(StringUtils.generateTime(totalTime));

        // A star value of -1 hides the rating bar; otherwise the bar is made visible again,
        // because a recycled row may have hidden it.
        if(mList.get(position).getStars() == -1){
            holder.stars.setVisibility(View.GONE);
        }else{
            holder.stars.setVisibility(View.VISIBLE);
            holder.stars.setRating(mList.get(position).getStars());
        }

        String ltime = mList.get(position).getLastUpdateTime();
        //将当前的日期格式转换成毫秒
        long date = Long.parseLong(ltime);
        //格式化当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        //将当前的日期用sdf格式化
        holder.date.setText(sdf.format(date));
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView listenedTime;
        TextView totalTime;
        TextView date;
        RatingBar stars;
    }
}
