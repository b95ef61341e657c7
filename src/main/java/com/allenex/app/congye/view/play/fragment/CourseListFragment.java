/*
 * Shows a course title and its course-ware list inside PlayActivity. Data arrives through
 * showGroupData, showCwData or setLoadDataError, each of which stores its input and calls
 * initData. initData redraws from the stored fields once the view exists. Calls made before
 * onCreateView are therefore replayed when the view is built.
 */
package com.allenex.app.congye.view.play.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.play.adapter.CwListAdapter;
import com.allenex.mainclient.model.bean.play.CourseDetail;
import com.allenex.mainclient.model.bean.play.CourseWare;

import java.util.List;

/**
 * 播放页的课程列表页：课程名和它的课件；数据可能在页面建好之前到达，建好后再显示
 */
public class CourseListFragment extends BaseFragment {
    /**
     * Null until onCreateView; initData uses it as the signal that stored data can be shown.
     */
    private View view;
    private CourseDetail courseDetail;
    private List<CourseWare> courseWares;
    private boolean loadError;
    /**
     * Null until a course-ware list has been shown; notifyAdapter is a no-op until then.
     */
    private CwListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.play_courselist_fragment, container, false);
        initView();
        return view;
    }

    @Override
    public void initView() {
        initData();
    }

    @Override
    public void initData() {
        if (view == null) {
            // Data passed in before the view exists stays in the fields and is shown by the
            // initData call that initView makes.
            return;
        }
        TextView title = (TextView) view.findViewById(R.id.play_courselist_title_tv);
        // The error text wins over the course name, and loadError is never cleared, so a later
        // showGroupData does not change the title.
        if (loadError) {
            title.setText(R.string.app_view_error);
        } else if (courseDetail != null) {
            title.setText(courseDetail.getKnowledgeName());
        }
        if (courseWares != null) {
            // The cast requires the host activity to be PlayActivity, whose handler is handed to
            // the adapter.
            PlayActivity activity = (PlayActivity) getActivity();
            // A new adapter is built on every initData call that has a list, including calls
            // triggered only by a title or error update.
            adapter = new CwListAdapter(activity, courseWares, activity.handler);
            ((ListView) view.findViewById(R.id.play_courselist_lv)).setAdapter(adapter);
        }
    }

    public void showGroupData(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        initData();
    }

    public void showCwData(List<CourseWare> courseWares) {
        this.courseWares = courseWares;
        initData();
    }

    public void setLoadDataError() {
        loadError = true;
        initData();
    }

    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
