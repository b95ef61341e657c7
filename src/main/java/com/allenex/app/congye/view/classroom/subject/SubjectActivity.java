/*
 * Subject names come from a JSON list stored in SharedPrefHelper. A tap writes the chosen id and
 * name back to the same helper, where MyTaoCanDetailActivity reads the id.
 */
package com.allenex.app.congye.view.classroom.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseActivity;
import com.allenex.mainclient.model.bean.course.Subject;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科目：列出保存的科目列表，点击后保存所选科目并返回
 */
public class SubjectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Starts empty, so with no stored JSON the list shows no rows.
     */
    private List<Subject> subjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        initView();
        initData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_text)).setText(R.string.subject_title);
        findViewById(R.id.top_title_left).setOnClickListener(this);
    }

    @Override
    public void initData() {
        String json = SharedPrefHelper.getInstance(this).getSubjectJson();
        if (json != null && !json.isEmpty()) {
            subjects = JSON.parseArray(json, Subject.class);
        }
        // Names are added in the order of subjects, so a list position indexes subjects directly.
        List<String> names = new ArrayList<>();
        for (Subject subject : subjects) {
            names.add(subject.getSubjectName());
        }
        ListView listView = (ListView) findViewById(R.id.subject_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 2 picks subjects.get(2), the third name shown, and its id and name are saved as
        // a pair.
        SharedPrefHelper.getInstance(this).setSubjectId(subjects.get(position).getSubjectId());
        SharedPrefHelper.getInstance(this).setSubjectName(subjects.get(position).getSubjectName());
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back button uses this listener.
        finish();
    }
}
