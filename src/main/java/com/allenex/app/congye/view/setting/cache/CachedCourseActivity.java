/*
 * Shows one downloaded package's cached lessons, grouped by chapter in an expandable list, read
 * from DownloadDB for the current user and the packageId extra of the launching Intent. onCreate
 * binds the views, then initView creates the adapter and database helper, and initData must run
 * after it because it uses both. Tapping a child row opens PlayActivity for local playback of that
 * lesson. The right header icon deletes every chapter's lessons, and a long press on a child
 * deletes one lesson; each needs confirmation in a dialog and closes the screen afterwards. All
 * handlers index into the same groups list handed to the adapter.
 */
package com.allenex.app.congye.view.setting.cache;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseActivity;
import com.allenex.app.congye.download.db.DownloadDB;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.view.setting.cache.adapter.CachedExpandAdapter;
import com.allenex.app.congye.view.setting.domain.CachedGourpBean;
import com.allenex.app.congye.widget.DialogManager;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.List;

/**
 * setOnClickListener(this) in initView needs this to be a View.OnClickListener, which it gets
 * through BaseActivity; onClick below handles both header icons.
 */
public class CachedCourseActivity extends BaseActivity implements
        ExpandableListView.OnChildClickListener, AdapterView.OnItemLongClickListener {
    @Bind(R.id.cachedcourse_ls)
    ExpandableListView cachedcourseLs;
    @Bind(R.id.top_title_left)
    ImageView topTitleLeft;
    @Bind(R.id.top_title_right)
    ImageView topTitleRight;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    @Bind(R.id.top_title_bar_layout)
    RelativeLayout topTitleBarLayout;
    private CachedExpandAdapter expandAdapter;
    /**
     * Filled in initData; the group and child positions from the list are used directly as indexes
     * into it and into each group's child list.
     */
    private List<CachedGourpBean> groups;
    private DownloadDB db;
    /**
     * Kept as a field so onChildClick can send it on as courseId without reading the Intent again.
     */
    private String packageId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the fields must be bound before initView touches them, and initView
        // creates db and expandAdapter, which initData needs.
        setContentView(R.layout.activity_cachedcourse);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        Intent i = getIntent();
        String title = i.getStringExtra("title");
        // The right header icon becomes the visible delete-all button.
        topTitleRight.setImageResource(R.drawable.local_delete_light);
        topTitleRight.setVisibility(View.VISIBLE);
        topTitleLeft.setVisibility(View.VISIBLE);
        topTitleLeft.setOnClickListener(this);
        topTitleRight.setOnClickListener(this);
        topTitleText.setText(title);
        expandAdapter = new CachedExpandAdapter(this);
        cachedcourseLs.setOnItemLongClickListener(this);
        cachedcourseLs.setOnChildClickListener(this);
        // Created here, so it exists before initData queries it.
        db = new DownloadDB(this);
    }

    @Override
    public void initData() {
        Intent i = getIntent();
        packageId = i.getStringExtra("packageId");
        // Chapters and their lessons are looked up by the stored user id together with this
        // package.
        groups = db.findPackageChapters(SharedPrefHelper.getInstance(this).getUserId(), packageId);
        expandAdapter.setList(groups);
        // The list is set on the adapter before the adapter is attached, so the first layout
        // already shows the loaded chapters.
        cachedcourseLs.setAdapter(expandAdapter);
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
                                // Makes one deleteCourseWares call per chapter with that chapter's
                                // child list; for example, three chapters give three calls.
                                for (int i = 0; i < groups.size(); i++) {
                                    db.deleteCourseWares(SharedPrefHelper.getInstance(CachedCourseActivity.this).getUserId(), groups.get(i).getChilds());
                                }
                                // Closes the screen rather than reloading groups, so the deleted
                                // rows are never shown again here.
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
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
        // Each extra is copied from the tapped lesson. The keys are literal strings, so the player
        // must read the same spellings, including isPlayFromLoacl and startNum, which carries
        // getStars.
        Intent intent = new Intent();
        intent.setClass(this, PlayActivity.class);
        intent.putExtra("courseId", packageId);
        intent.putExtra("knowledgeId", groups.get(groupPosition).getChilds().get(childPosition).getKnowledgeTagId());
        intent.putExtra("type", groups.get(groupPosition).getChilds().get(childPosition).getType());
        intent.putExtra("isPlayFromLoacl", true);
        intent.putExtra("startNum", groups.get(groupPosition).getChilds().get(childPosition).getStars());
        intent.putExtra("endDate", groups.get(groupPosition).getChilds().get(childPosition).getEndDate());
        startActivity(intent);
        // Returning false reports the child click as not handled by this listener.
        return false;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The id is checked for the child type, so a long press on a chapter header shows no
        // dialog but still returns true below.
        if (ExpandableListView.getPackedPositionType(l) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            ExpandableListView eLV = (ExpandableListView) adapterView;
            // i is a flat row index that counts expanded children. With group 0 expanded and
            // holding two children, rows are 0 group0, 1 child0, 2 child1, 3 group1, so i = 2
            // unpacks to group 0, child 1.
            long packedPos = eLV.getExpandableListPosition(i);
            // Declared final so the anonymous dialog listener can capture them.
            final int groupPosition = ExpandableListView.getPackedPositionGroup(packedPos);
            final int childPosition = ExpandableListView.getPackedPositionChild(packedPos);

            DialogManager.showNormalDialog(this, "确定要全部删除吗", "提示",
                    "取消", "确定",
                    new DialogManager.CustomDialogCloseListener() {
                        @Override
                        public void yesClick() {
                            // Removes only the pressed lesson, then closes the screen as
                            // delete-all does.
                            db.deleteKnowledgeTag(SharedPrefHelper.getInstance(CachedCourseActivity.this).getUserId(), groups.get(groupPosition).getChilds().get(childPosition));
                            finish();

                        }

                        @Override
                        public void noClick() {

                        }
                    });
        }

        // Consumes every long press, whether on a group or a child row.
        return true;
    }

}
