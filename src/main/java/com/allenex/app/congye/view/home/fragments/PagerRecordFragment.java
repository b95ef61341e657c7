/*
 * Shows the current user's answer records for the current subject in a list, with an empty-state
 * view when there are none. The database helper and adapter are created once in onCreateView.
 * Records are read again on every onResume, so coming back to the screen picks up newly saved
 * answers.
 */
package com.allenex.app.congye.view.home.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.view.exam.bean.AnswerLog;
import com.allenex.app.congye.view.exam.db.AnswerLogDB;
import com.allenex.app.congye.view.home.adapter.PagerRecordAdapter;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.List;

/**
 * 做题记录：当前用户当前科目的做题记录
 */
public class PagerRecordFragment extends BaseFragment {
    private View view;
    private AnswerLogDB answerLogDB;
    private PagerRecordAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pagerecord_fragment, null);
        initView();
        return view;
    }

    @Override
    public void initView() {
        answerLogDB = new AnswerLogDB(getActivity());
        adapter = new PagerRecordAdapter(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initData() {
        // User and subject ids are read from shared preferences on each load, so a subject switch
        // shows on the next resume.
        List<AnswerLog> logs = answerLogDB.findAll(SharedPrefHelper.getInstance(getActivity()).getUserId(), "",
                SharedPrefHelper.getInstance(getActivity()).getSubjectId());
        boolean empty = logs.isEmpty();
        // The empty-state view is visible only when no record matches, and its text is set on
        // every load.
        view.findViewById(R.id.local_notask).setVisibility(empty ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无做题记录");
        // The adapter gets the fresh list and is set on the list view again after each load.
        adapter.setList(logs);
        ((ListView) view.findViewById(R.id.record_listview)).setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }
}
