/*
 * Lists question-practice records, one row per AnswerLog, showing the examination title, answered
 * over total, the error count, the correct percentage and the day of the update. mList starts
 * null, so setList must run before the list asks for its count. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.allenex.app.congye.view.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.view.exam.bean.AnswerLog;

import java.text.SimpleDateFormat;
import java.util.List;

public class PagerRecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<AnswerLog> mList;

    public PagerRecordAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference without notifying the list view.
     */
    public void setList(List<AnswerLog> list) {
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
            convertView = View.inflate(mContext, R.layout.pagerecord_item, null);
            holder.topname = (TextView) convertView.findViewById(R.id.child_top_name);
            holder.totalnum = (TextView) convertView.findViewById(R.id.tv_totalnum);
            holder.errprnum = (TextView) convertView.findViewById(R.id.tv_errprnum);
            holder.correctnum = (TextView) convertView.findViewById(R.id.tv_correctnum);
            holder.time = (TextView) convertView.findViewById(R.id.tv_dotime);
            holder.ishow = (LinearLayout)convertView.findViewById(R.id.record_ishow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.topname.setText(mList.get(position).getExaminationTitle());
        // The two counts are added as numbers before the string is joined: 7 right and 3 wrong out
        // of 20 give "10/20".
        holder.totalnum.setText(mList.get(position).getAnswerRightNums() + mList.get(position).getAnswerErrorNums() + "/" +
                mList.get(position).getTotalQuestions());
        holder.errprnum.setText(mList.get(position).getAnswerErrorNums() + "");
        // With nothing answered, the detail block is hidden and 0% is shown, which avoids dividing
        // by zero below.
        if(mList.get(position).getAnswerRightNums()+mList.get(position).getAnswerErrorNums()==0){
            holder.ishow.setVisibility(View.GONE);
            holder.correctnum.setText("0%");
        }else {
            // Integer division truncates: 7 right out of 10 give 70%, and 2 out of 3 give 66%.
            int correctRate = (mList.get(position).getAnswerRightNums() * 100) / (mList.get(position).getAnswerRightNums() + mList.get(position).getAnswerErrorNums());
            holder.correctnum.setText(correctRate+"%");
            // Made visible again because a recycled row may have hidden the block.
            holder.ishow.setVisibility(View.VISIBLE);
        }

        String time = mList.get(position).getUpdateTime();
        //将当前的日期格式转换成毫秒
        long ltime = Long.parseLong(time);
        //格式化当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        //将当前的日期用sdf格式化
        holder.time.setText(sdf.format(ltime));
        return convertView;
    }

    class ViewHolder {
        TextView topname;
        TextView totalnum;
        TextView errprnum;
        TextView correctnum;
        TextView time;
        LinearLayout ishow;
    }
}
