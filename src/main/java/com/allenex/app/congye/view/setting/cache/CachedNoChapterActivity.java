/*
 * Lists one downloaded package's cached lessons as a flat list, for packages without chapters,
 * loaded from DownloadDB by current user and the packageId extra. onCreate binds the views,
 * initView builds the adapter and database helper, and initData then queries and attaches the
 * lessons. Tapping a row opens PlayActivity for local playback. The header delete icon removes
 * every listed lesson and a long press removes one; each asks for confirmation and closes the
 * screen after deleting.
 */
package com.allenex.app.congye.view.setting.cache;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseActivity;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.setting.cache.adapter.CachedCourseAdapter;
import com.allenex.app.congye.widget.DialogManager;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.List;

/**
 *下载课程无章程的列表
 */

public class CachedNoChapterActivity extends BaseActivity implements  AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    @Bind(R.id.cachedcourse_ls)
    ListView cachedcourseLs;
    @Bind(R.id.top_title_left)
    ImageView topTitleLeft;
    @Bind(R.id.top_title_right)
    ImageView topTitleRight;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    @Bind(R.id.top_title_bar_layout)
    RelativeLayout topTitleBarLayout;
    private CachedCourseAdapter adapter;
    /**
     * Set in initData. No header views are added here, so a row position indexes directly into it.
     */
    private List<KnowledgeTag> list;
    private DownloadDB db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cachednochapter);
        // Binding must come first, and initView must run before initData, which uses adapter and
        // db.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        Intent i = getIntent();
       String title= i.getStringExtra("title");
        // Turns the right header icon into the visible delete-all button.
        topTitleRight.setImageResource(R.drawable.local_delete_light);
        topTitleRight.setVisibility(View.VISIBLE);
        topTitleLeft.setVisibility(View.VISIBLE);
        topTitleLeft.setOnClickListener(this);
        topTitleRight.setOnClickListener(this);
        topTitleText.setText(title);
        adapter = new CachedCourseAdapter(this);
        cachedcourseLs.setOnItemClickListener(this);
        cachedcourseLs.setOnItemLongClickListener(this);
        db = new DownloadDB(this);
    }

    @Override
    public void initData() {
        Intent i = getIntent();
        // Kept local, so onItemClick reads packageId from the Intent again.
        String packageId = i.getStringExtra("packageId");
        // Fetches this user's lessons for the package.
        list = db.findKnowledges(SharedPrefHelper.getInstance(this).getUserId(), packageId);

        adapter.setList(list);
        cachedcourseLs.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_left:
                finish();
                break;
            case R.id.top_title_right:
                DialogManager.showNormalDialog(this, "确定要全部删除吗", "提示",
                        "取消", "确定",
                        new DialogManager.CustomDialogCloseListener() {
                            @Override
                            public void yesClick() {
                                // A single call receives the whole list, removing every row shown
                                // here.
                                db.deleteCourseWares(SharedPrefHelper.getInstance(CachedNoChapterActivity.this).getUserId(), list);
                                finish();
                            }

                            @Override
                            public void noClick() {

                            }
                        });
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, PlayActivity.class);
        // courseId is the package id from the launching Intent, and the remaining extras come from
        // the tapped lesson. The literal key spellings must match what the player reads.
        intent.putExtra("courseId", getIntent().getStringExtra("packageId"));
        intent.putExtra("knowledgeId", list.get(i).getKnowledgeTagId());
        intent.putExtra("type", list.get(i).getType());
        intent.putExtra("isPlayFromLoacl", true);
        intent.putExtra("startNum", list.get(i).getStars());
        intent.putExtra("endDate", list.get(i).getEndDate());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {

        // position is final so the dialog callback can capture it.
        DialogManager.showNormalDialog(this, "确定要删除吗", "提示",
                "取消", "确定",
                new DialogManager.CustomDialogCloseListener() {
                    @Override
                    public void yesClick() {
                        // Deletes only the pressed lesson, then leaves the screen instead of
                        // refreshing the list.
                        db.deleteKnowledgeTag(SharedPrefHelper.getInstance(CachedNoChapterActivity.this).getUserId(), list.get(position));
                        finish();

                    }

                    @Override
                    public void noClick() {

                    }
                });

        // Returning true consumes the long press, so no ordinary item click fires after it.
        return true;
    }
}
