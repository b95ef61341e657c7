/*
 * Builds the whole home page as a single list row that combines a grid of exam types, an
 * expandable chapter list, fault and favourite counters and an exam-date countdown, and routes
 * taps in it to other screens. setData feeds the grid and chapter adapters and derives the fault
 * categories and the chapter-practice type id. getView inflates a fresh row, reads counts and the
 * stored test date, and registers this adapter as listener for the tappable areas. The click
 * handlers start activities, and before the exam screen opens, onChildClick writes the exam
 * context into SharedPrefHelper.
 */
package com.allenex.app.congye.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.ChooseTestDateActivity;
import com.allenex.app.congye.view.daytest.DayTestActivity;
import com.allenex.app.congye.view.exam.ExamActivity;
import com.allenex.app.congye.view.exam.activity.myfault.MyFaultActivity;
import com.allenex.app.congye.view.exam.activity.myfault.bean.FaultClass;
import com.allenex.app.congye.view.exam.db.FaltQuestionDB;
import com.allenex.app.congye.view.home.RecordActivity;
import com.allenex.app.congye.view.home.bean.ChapterDomain;
import com.allenex.app.congye.view.home.bean.ExamTypeDomain;
import com.allenex.app.congye.view.home.bean.KnowledgeDomain;
import com.allenex.app.congye.view.list_of_test.ListOfChapterActivity;
import com.allenex.app.congye.view.list_of_test.ListOfTestActivity;
import com.allenex.app.congye.view.setting.myfavs.MyFavouritesActivity;
import com.allenex.mainclient.model.bean.user.MyCollection;
import com.allenex.mainclient.model.common.Constants;
import com.allenex.mainclient.model.local.MyCollectionDB;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener, View.OnClickListener {

    private List<ExamTypeDomain> examTypes;
    private List<ChapterDomain> chapters;
    private Handler handler;
    private Context mContext;

    private HomeGridViewAdapter gridViewAdapter;
    private HomeExpandAdapter expandAdapter;

    private FaltQuestionDB questionDB;
    private MyCollectionDB collectionDB;
    /**
     * One entry per exam type except daily practice, rebuilt by setData and handed to the fault
     * book screen.
     */
    private List<FaultClass> faults;
    /**
     * Filled at construction with the type "1" favourites of the current user and subject; getView
     * runs its own fresh query for the counter.
     */
    private List<MyCollection> collections;
    /**
     * Type id of the chapter-practice entry, saved as main type id when a chapter child is tapped;
     * null until setData sees that entry, and kept from an earlier call if a later list lacks it.
     */
    private String examType;
    public HomePageListAdapter(Context context, Handler handler) {
        this.handler = handler;
        this.mContext = context;
        gridViewAdapter = new HomeGridViewAdapter(context);
        expandAdapter = new HomeExpandAdapter(context);
        questionDB = new FaltQuestionDB(context);
        collectionDB = new MyCollectionDB(context);
        faults = new ArrayList<>();
        collections = collectionDB.findOneTypeCollection(SharedPrefHelper.getInstance(mContext).getUserId(),"1",SharedPrefHelper.getInstance(mContext).getSubjectId());
    }

    /**
     * A null or empty type list gives the grid a new empty list but does not clear faults, so
     * earlier fault categories stay. Example: types [daily practice, chapter practice, stage test]
     * yield two faults, and examType comes from chapter practice.
     */
    public void setData(List<ExamTypeDomain> examTypes, List<ChapterDomain> chapters) {
        this.examTypes = examTypes;
        this.chapters = chapters;
        if (examTypes != null && examTypes.size() > 0) {
            gridViewAdapter.setList(examTypes);
            faults.clear();
            for(int i = 0; i < examTypes.size(); i++) {
                if(!examTypes.get(i).getExamName().equals("每日一练")) {
                    FaultClass fault = new FaultClass();
                    fault.setClassId(examTypes.get(i).getExamType());
                    fault.setClassName(examTypes.get(i).getExamName());
                    faults.add(fault);
                    if (examTypes.get(i).getExamName().equals("章节练习")) {
                        examType = examTypes.get(i).getExamType();
                    }
                }
            }
        } else {
            gridViewAdapter.setList(new ArrayList<ExamTypeDomain>());
        }
        if (chapters != null && chapters.size() > 0) {
            expandAdapter.setList(chapters);
        } else {
            expandAdapter.setList(new ArrayList<ChapterDomain>());
        }
    }

    @Override
    public int getCount() {
        // The whole home page content lives in this single row.
        return 1;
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
        // convertView is ignored and a new row is inflated on every call, so the counters and the
        // countdown are recomputed each time the list redraws.
        View view = View.inflate(mContext, R.layout.homepage_fragment_item, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        ExpandableListView expandlistview = (ExpandableListView) view.findViewById(R.id.expandlistview);
        //章节刷题
        RelativeLayout brush = (RelativeLayout) view.findViewById(R.id.rl_brush);
        //错题数量
        TextView errorNum = (TextView) view.findViewById(R.id.hoempage_errornum);
        //收藏数量
        TextView collectNum = (TextView) view.findViewById(R.id.hoempage_collectnum);
        //距离考试倒计时
        TextView leftime = (TextView) view.findViewById(R.id.tv_leftime);
        //错题本布局
        LinearLayout wrongNum = (LinearLayout) view.findViewById(R.id.question_wrong);
        //收藏本布局
        LinearLayout collects = (LinearLayout) view.findViewById(R.id.question_collect);
        LinearLayout ll_leftime = (LinearLayout) view.findViewById(R.id.ll_leftime);
        RelativeLayout setime = (RelativeLayout) view.findViewById(R.id.rl_setime);
        LinearLayout llsetime = (LinearLayout) view.findViewById(R.id.ll_setime);
        RelativeLayout topbrush = (RelativeLayout) view.findViewById(R.id.rl_brush_top);
        TextView tvtime = (TextView) view.findViewById(R.id.tv_setime);
        //设置点击事件
        llsetime.setOnClickListener(this);
        topbrush.setOnClickListener(this);
        collects.setOnClickListener(this);
        wrongNum.setOnClickListener(this);
        //获取数据库中的数据
        String userId = SharedPrefHelper.getInstance(mContext).getUserId();
        String subjectId = SharedPrefHelper.getInstance(mContext).getSubjectId();
        List<MyCollection> collections = collectionDB.findOneTypeCollection(userId,"1",subjectId);
        //查询数据库中错题总数
        int errnum = questionDB.findAllCount(userId, "", subjectId);
        errorNum.setText(errnum + "");
        collectNum.setText(collections.size() + "");
        //获取当前系统时间
        long now = System.currentTimeMillis();
        //获取设置好的考试时间
        String time = SharedPrefHelper.getInstance(mContext).getTestDate();
        //判断是否已经配置了考试时间
        if (!TextUtils.isEmpty(time)) {
            //如果配置了考试时间判断考试时间是否已经超过现在时间
            int day = Math.round(1f * ((Long.parseLong(time)) - now) / 1000 / 60 / 60 / 24);
            // Days are the gap from now to the stored millisecond date, rounded to the nearest
            // whole day: 36 hours ahead gives 1.5, which rounds to 2; 11 hours past gives about
            // -0.46, which rounds to 0 and is not treated as expired. Only more than half a day
            // past goes negative.
            if (day < 0) {
                ll_leftime.setVisibility(View.GONE);
                setime.setVisibility(View.VISIBLE);
                tvtime.setText("考试时间已过期，请重新设置");
            } else {
                ll_leftime.setVisibility(View.VISIBLE);
                setime.setVisibility(View.GONE);
                leftime.setText(day + "");
            }
        } else {
            // No date stored shows the same set-time layout as an expired date, with a prompt to
            // set one.
            tvtime.setText("设置考试的时间");
            ll_leftime.setVisibility(View.GONE);
            setime.setVisibility(View.VISIBLE);
        }
        // Adapters and listeners are attached again to the freshly inflated grid and list on every
        // getView.
        expandlistview.setAdapter(expandAdapter);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(this);
        expandlistview.setOnChildClickListener(this);
        brush.setOnClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the name of the tapped type, so position must index the same examTypes
        // list given to setData. Chapter practice and stage test pass the type id and name as
        // extras; daily practice passes none.
        Intent intent = new Intent();
        // 按下item 跳转到章节练习列表界面
        if (examTypes.get(position).getExamName().equals("章节练习")) {
            MobclickAgent.onEvent(mContext, "main_to_practice");
            intent.setClass(mContext, ListOfChapterActivity.class);
            intent.putExtra("examType", examTypes.get(position).getExamType());
            intent.putExtra("examName", examTypes.get(position).getExamName());
        }
        // 按下item 做相应的跳转跳转到test 界面
        else if (examTypes.get(position).getExamName().equals("阶段测试")) {
            MobclickAgent.onEvent(mContext, "main_to_exam");
            intent.setClass(mContext, ListOfTestActivity.class);
            intent.putExtra("examType", examTypes.get(position).getExamType());
            intent.putExtra("examName", examTypes.get(position).getExamName());
        }
        // 按下item 做相应的跳转跳转到 daytest 界面
        else if (examTypes.get(position).getExamName().equals("每日一练")) {
            MobclickAgent.onEvent(mContext, "main_to_daytest");
            // Without stored subject data, the daily-practice tap does nothing.
            if(TextUtils.isEmpty(SharedPrefHelper.getInstance(mContext).getSubjectJson())){
                return;
            }
            intent.setClass(mContext, DayTestActivity.class);
        }
        // Another exam type has no screen to open.
        else {
            return;
        }
        mContext.startActivity(intent);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The exam screen gets no extras; it is given the examination id of the tapped knowledge
        // item, the ability tag, examType and the chapter id and name through SharedPrefHelper.
        // Returning false leaves the click unconsumed.
        Intent intent = new Intent(mContext, ExamActivity.class);
        SharedPrefHelper.getInstance(mContext).setExaminationId(((KnowledgeDomain) chapters.get(groupPosition).getKnowledgeList().get(childPosition)).getExaminationId());
        SharedPrefHelper.getInstance(mContext).setExamTag(Constants.EXAM_TAG_ABILITY);
        SharedPrefHelper.getInstance(mContext).setMainTypeId(examType);
        SharedPrefHelper.getInstance(mContext).setSectionId(chapters.get(groupPosition).getChapterId());
        SharedPrefHelper.getInstance(mContext).setSectionName(chapters.get(groupPosition).getChapterName());
        mContext.startActivity(intent);
        return false;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 错题
            case R.id.question_wrong:
                MobclickAgent.onEvent(mContext, "main_to_errorbook");
                Intent wrong = new Intent(mContext,
                        MyFaultActivity.class);
                // The fault tag is stored before the fault book opens, and the cast works because
                // faults is the ArrayList created in the constructor.
                SharedPrefHelper.getInstance(mContext).setExamTag(Constants.EXAM_TAG_FALT);
                wrong.putExtra("list", (Serializable) faults);
                mContext.startActivity(wrong);
                break;
            // 收藏
            case R.id.question_collect:
                MobclickAgent.onEvent(mContext, "main_to_collection");
                Intent favs = new Intent(mContext,
                        MyFavouritesActivity.class);
                favs.putExtra("flag", "exam");
                mContext.startActivity(favs);
                break;
            case R.id.ll_setime:
                // 设置考试的时间
                Intent setime = new Intent(mContext, ChooseTestDateActivity.class);
                mContext.startActivity(setime);
                break;
            // Both practice areas, the top one and the lower one, open the record screen.
            case R.id.rl_brush_top:
            case R.id.rl_brush:
                // 做练习记录
                Intent intent = new Intent(mContext,
                        RecordActivity.class);
                mContext.startActivity(intent);
                break;

        }
    }

    /**
     * Posts to a Handler on the calling thread's looper, so sizes are read after the messages
     * already queued there. The offset is the inner height minus the container height, floored at
     * 0: inner 1200 and scroll 800 scroll to 400, while a shorter inner view stays at 0. If either
     * view is null, nothing happens.
     */
    public void scrollToBottom(final View scroll, final View inner) {
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                int offset = inner.getMeasuredHeight() - scroll.getHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }
        });
    }
}
