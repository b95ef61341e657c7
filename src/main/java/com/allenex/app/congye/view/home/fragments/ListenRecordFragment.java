/*
 * Shows the current user's listening records for the current subject and opens the player for the
 * tapped record. onCreateView binds the layout, then initView creates the database helper and
 * adapter that initData uses, so initView must run before initData. initData reads records by the
 * user and subject ids from shared preferences and either fills the list or shows the empty panel.
 * It runs again in every onResume, so records added while the fragment was away appear on return.
 * The click handler indexes the same cwStudyLogs list by row position.
 */
package com.allenex.app.congye.view.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.view.home.adapter.ListenedRecordAdapter;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.play.domain.CwStudyLog;
import com.allenex.app.congye.view.play.domain.CwStudyLogDB;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.List;

public class ListenRecordFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View view;
    private CwStudyLogDB cwStudyLogDB;
    private ListenedRecordAdapter adapter;
    @Bind(R.id.record_listview)
    ListView recordListview;
    @Bind(R.id.local_notask)
    LinearLayout localNotask;
    private List<CwStudyLog> cwStudyLogs;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pagerecord_fragment, null);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void initView() {
        recordListview.setOnItemClickListener(this);
        cwStudyLogDB = new CwStudyLogDB(getActivity());
        adapter = new ListenedRecordAdapter(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onClick(View v) {
    }
   @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields set by ButterKnife.bind once the fragment's view is gone.
        ButterKnife.unbind(this);
    }
    public void initData() {
        // Both ids come from shared preferences on each call, so changing the subject elsewhere
        // changes what the next onResume shows.
        cwStudyLogs = cwStudyLogDB.listenRecords(SharedPrefHelper.getInstance(getActivity()).getUserId(), SharedPrefHelper.getInstance(getActivity()).getSubjectId());
        if (cwStudyLogs != null && cwStudyLogs.size() > 0) {
            localNotask.setVisibility(View.GONE);
            // The adapter is handed the fresh list and set on the view again each time, so a
            // reload rebinds the rows to the new records.
            adapter.setList(cwStudyLogs);
            recordListview.setAdapter(adapter);
        } else {
            tvEmpty.setText("暂无听课记录");
            localNotask.setVisibility(View.VISIBLE);
            // The rows of an earlier load go too, so no tap reaches a record that is gone.
            recordListview.setAdapter(null);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), PlayActivity.class);
        // Package records open by package id. A package chapter (getIsTaocanCapter == 1) also gets
        // type and knowledgeId, while a package without that flag sends no knowledgeId at all.
        if (cwStudyLogs.get(position).getIsPackage() == 1) {
            intent.putExtra("courseId", cwStudyLogs.get(position).getPackageId());
            if (cwStudyLogs.get(position).getIsTaocanCapter() == 1) {
                intent.putExtra("type", cwStudyLogs.get(position).getJiekouType());
                intent.putExtra("knowledgeId", cwStudyLogs.get(position).getKnowledgeId());
            }
        } else {
            intent.putExtra("knowledgeId", cwStudyLogs.get(position).getKnowledgeId());
            intent.putExtra("type", cwStudyLogs.get(position).getJiekouType());
        }
        // A star value of -1 is skipped, so the startNum extra is absent rather than -1.
        if (cwStudyLogs.get(position).getStars() != -1)
            intent.putExtra("startNum", cwStudyLogs.get(position).getStars());
        // End date and courseware id are sent for every record, whatever branch was taken above.
        intent.putExtra("endDate", cwStudyLogs.get(position).getOverdueTime());
        intent.putExtra("playCwId", cwStudyLogs.get(position).getCwid());
        startActivity(intent);
    }
}
