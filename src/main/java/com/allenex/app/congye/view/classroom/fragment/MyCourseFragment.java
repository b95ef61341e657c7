/*
 * Shows the signed-in user's courses on the classroom tab: a chapter grid, a knowledge-point list
 * and two course lists split into opened and not-yet-opened. onCreateView binds the views,
 * attaches a MyVideoPersenter, wires listeners and asks for data; the presenter answers through
 * the MyCourseView callbacks, which fill adapters and switch an EmptyViewLayout between loading,
 * content, empty and error states. The course lists start collapsed to at most three visible rows,
 * and a toggle swaps in the full lists. Item clicks open a detail or play screen, or for expired
 * entries post KeTangGoToBuy and show a toast. Pull-to-refresh and the empty and error buttons all
 * rerun initData.
 */
package com.allenex.app.congye.view.classroom.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.event.KeTangGoToBuy;
import com.allenex.app.congye.persenter.MyVideoPersenter;
import com.allenex.app.congye.utils.NoScrollListView;
import com.allenex.app.congye.view.classroom.MyTaoCanDetailActivity;
import com.allenex.app.congye.view.classroom.adapter.MyCourseChapterAdapter;
import com.allenex.app.congye.view.classroom.adapter.MyCourseKnowPointAdapter;
import com.allenex.app.congye.view.classroom.adapter.MyCourseMyTaoCanAdapter;
import com.allenex.app.congye.view.play.PlayActivity;
import com.allenex.app.congye.widget.EmptyViewLayout;
import com.allenex.mainclient.model.bean.course.Chapter;
import com.allenex.mainclient.model.bean.course.CoursePlay;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCourseFragment extends BaseFragment implements MyCourseView {
    @Bind(R.id.tab_ketang_mycourse_mytaocan_body)
    LinearLayout linearLayout_taocan_body;
    @Bind(R.id.tab_ketang_mycourse_zhishidian_bt)
    LinearLayout linearLayout_zhishidian_bt;
    @Bind(R.id.tab_ketang_mycourse_zhishidian_img)
    ImageView imageView_zhishidian_jiantou;
    @Bind(R.id.tab_ketang_mycourse_chapter_body)
    LinearLayout linearLayout_chapter_body;
    @Bind(R.id.tab_ketang_mycourse_chapter_gv)
    GridView gridView_chapter;
    @Bind(R.id.tab_ketang_mycourse_zhishidian_lv)
    ListView listView_konwpoint;
    @Bind(R.id.tab_ketang_mycourse_mytaocan_opened_tv)
    TextView textView_opened;
    @Bind(R.id.tab_ketang_mycourse_mytaocan_opened_lv)
    NoScrollListView noScrollListView_opend;
    @Bind(R.id.tab_ketang_mycourse_mytaocan_unopened_tv)
    TextView textView_unopened;
    @Bind(R.id.tab_ketang_mycourse_mytaocan_unopened_lv)
    NoScrollListView noScrollListView_unopend;
    @Bind(R.id.tab_ketang_mycourse_mytaocan_more)
    LinearLayout linearLayout_mytaocan_more;
    @Bind(R.id.tab_ketang_mycourse_mytaocan_more_img)
    ImageView imageView_mytaocan_more;
    @Bind(R.id.tab_ketang_mycourse_mytaocan_more_tv)
    TextView textView_mytaocan_more;
    @Bind(R.id.tab_ketang_mycourse_baseview)
    ScrollView scrollView;
    @Bind(R.id.tab_ketang_mycourse_freshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View containtView;
    private List<LinearLayout> myTaocanLL = new ArrayList<>();
    /**
     * The short lists feed the collapsed display and are always rebuilt as prefixes of the full
     * lists. So a row position in either display picks the same item from the full list that the
     * click handlers read.
     */
    private List<CoursePlay> mytaocan_list_less_opend = new ArrayList<>();//只显示3条数据
    private List<CoursePlay> mytaocan_list_less_unopend = new ArrayList<>();//只显示3条数据
    private List<CoursePlay> mytaocan_list_all_opened = new ArrayList<>();//显示全部数据，已开课
    private List<CoursePlay> mytaocan_list_all_unopened = new ArrayList<>();//显示全部数据，未开课
    private List<Chapter> chapterList;//保存章节数据
    private MyCourseChapterAdapter myCourseChapterAdapter;
    private List<KnowledgeTag> knowledgeTags;//保存知识点数据
    private MyCourseKnowPointAdapter myCourseKnowPointAdapter;
    private MyCourseMyTaoCanAdapter myCourseMyTaoCanAdapter_opend;
    private MyCourseMyTaoCanAdapter myCourseMyTaoCanAdapter_unopened;
    private MyVideoPersenter myVideoPersenter;
    private boolean isShowUnopened = true;
    /**
     * True while the full lists are on screen; onClick flips it and initData resets it to false.
     */
    private boolean isShowAllDataNow = false;
    private EmptyViewLayout emptyViewLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containtView = inflater.inflate(R.layout.tab_ketang_mycourse, container, false);
        // Binding comes first because initView registers listeners on the bound fields. The
        // presenter is given this view before initData asks it for data.
        ButterKnife.bind(this, containtView);
        myVideoPersenter = new MyVideoPersenter();
        myVideoPersenter.attachView(this);
        initView();
        initData();
        return containtView;
    }

    @Override
    public void initView() {
        // The spinner uses the primary color, and a pull reruns initData, which restarts the
        // request and resets the course toggle.
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        scrollView.smoothScrollTo(0, 0);
        // The empty view is set to show an image. Its error button retries the load, and its empty
        // button both reloads and posts KeTangGoToBuy on the default EventBus.
        emptyViewLayout = new EmptyViewLayout(getActivity(), swipeRefreshLayout);
        emptyViewLayout.setmShowEmptyImage(true);
        emptyViewLayout.setEmptyImageId(R.drawable.pic_video_nothing);
        emptyViewLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        emptyViewLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                EventBus.getDefault().post(new KeTangGoToBuy());
            }
        });
        // Both toggles go to this fragment's onClick, which tells them apart by view ID.
        linearLayout_zhishidian_bt.setOnClickListener(this);
        linearLayout_mytaocan_more.setOnClickListener(this);
        gridView_chapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a chapter passes its ID to the presenter, then marks only the tapped
                // chapter as selected. For example, tapping position 2 of 5 leaves positions 0, 1,
                // 3 and 4 false. The grid then collapses and the arrow points down. chapterList is
                // the list handed to the adapter in showChapter, so notifyDataSetChanged redraws
                // the new marks.
                myVideoPersenter.selectChapter(chapterList.get(position).getChapterId());
                chapterList.get(position).setIsSelect(true);
                for (int i = 0; i < chapterList.size(); i++) {
                    if (i != position) {
                        chapterList.get(i).setIsSelect(false);
                    }
                }
                myCourseChapterAdapter.notifyDataSetChanged();
                linearLayout_chapter_body.setVisibility(View.GONE);
                imageView_zhishidian_jiantou.setImageResource(R.drawable.play_courselist_group_dowm);
            }
        });
        listView_konwpoint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // knowledgeTags is set in showKnowLedgePoint. A valid entry opens PlayActivity
                // with its IDs, names, type and end date plus the whole tag as JSON, and
                // isFromKetang marks the classroom as the source. An expired entry instead posts
                // KeTangGoToBuy and shows a renewal toast.
                if (!knowledgeTags.get(position).isOverdue()) {
                    Intent intent = new Intent(getActivity(), PlayActivity.class);
                    intent.putExtra("knowledgeId", knowledgeTags.get(position).getKnowledgeTagId());
                    intent.putExtra("courseBean", JSON.toJSONString(knowledgeTags.get(position)));
                    intent.putExtra("knowledgeName", knowledgeTags.get(position).getKnowledgeTag());
                    // String concatenation turns the section ID into a String extra.
                    intent.putExtra("sectionId", knowledgeTags.get(position).getSectionId() + "");
                    intent.putExtra("sectionName", knowledgeTags.get(position).getSectionName());
                    intent.putExtra("type", knowledgeTags.get(position).getType());
                    intent.putExtra("isFromKetang", true);//是从课堂跳转的
                    intent.putExtra("endDate",knowledgeTags.get(position).getEndDate());
                    getActivity().startActivity(intent);
                    // The analytics event is sent only after a valid knowledge point opens.
                    MobclickAgent.onEvent(getActivity(),"classroom_my_knowledgepoint");
                }else {
                    EventBus.getDefault().post(new KeTangGoToBuy());
                    Toast.makeText(getActivity(),"当前套餐已过期，请重新购买",Toast.LENGTH_SHORT).show();
                }
            }
        });
        noScrollListView_opend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the full opened list, which works in either display state
                // because the short list is a prefix of it. Expired courses lead to KeTangGoToBuy
                // and a toast, knowledge type 1 opens the course detail screen, and any other type
                // goes straight to PlayActivity with the course's ID, name and JSON.
                if (mytaocan_list_all_opened.get(position).isOverdue()) {
                    EventBus.getDefault().post(new KeTangGoToBuy());
                    Toast.makeText(getActivity(), "当前套餐已过期，请重新购买", Toast.LENGTH_SHORT).show();
                } else if (mytaocan_list_all_opened.get(position).getKnowledgeType() == 1) {
                    //已开课 ----》进入课程详情页面
                    Intent intent = new Intent(getActivity(), MyTaoCanDetailActivity.class);
                    intent.putExtra("courseId", mytaocan_list_all_opened.get(position).getId());
                    intent.putExtra("courseBean", JSON.toJSONString(mytaocan_list_all_opened.get(position)));
                    intent.putExtra("endDate",mytaocan_list_all_opened.get(position).getEndDate());
                    getActivity().startActivity(intent);
                    // Only the detail-screen path records an analytics event.
                    MobclickAgent.onEvent(getActivity(),"classroom_my_classes_to_classesdetail");
                } else {
                    Intent intent = new Intent(getActivity(), PlayActivity.class);
                    intent.putExtra("isFromKetang", true);
                    intent.putExtra("endDate",mytaocan_list_all_opened.get(position).getEndDate());
                    intent.putExtra("courseId", mytaocan_list_all_opened.get(position).getId());
                    intent.putExtra("courseBean", JSON.toJSONString(mytaocan_list_all_opened.get(position)));
                    intent.putExtra("knowledgeName", mytaocan_list_all_opened.get(position).getName());
                    getActivity().startActivity(intent);

                }
            }
        });
        noScrollListView_unopend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unopened courses never open a screen. The toast only says whether the package
                // has expired or has not started yet, and no purchase event is posted here.
                if (mytaocan_list_all_unopened.get(position).isOverdue()) {
                    Toast.makeText(getActivity(), "当前套餐已过期，请重新购买", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "暂未开课", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void initData() {
        // The null check skips the reset once ButterKnife has cleared the fields in unbind. It
        // puts both lists back to visible and the toggle back to its collapsed state; the section
        // titles keep their current visibility.
        if (noScrollListView_opend != null) {
            noScrollListView_unopend.setVisibility(View.VISIBLE);
            noScrollListView_opend.setVisibility(View.VISIBLE);
            isShowAllDataNow = false;
            textView_mytaocan_more.setText("更多");
            imageView_mytaocan_more.setImageResource(R.drawable.btn_mycourse_more_down);
        }

        // Without a login nothing is requested, so the screen keeps whatever it showed before and
        // only the refresh spinner stops.
        if (SharedPrefHelper.getInstance(getActivity()).isLogin()) {
            myVideoPersenter.getData();
        } else if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_ketang_mycourse_mytaocan_more:
                // The more toggle swaps both list adapters between the short and the full lists
                // instead of changing the data inside them.
                if (isShowAllDataNow) {
                    //现在显示全部数据
                    if (mytaocan_list_all_opened.size() < 3) {
                        textView_unopened.setVisibility(View.VISIBLE);
                        noScrollListView_unopend.setVisibility(View.VISIBLE);
                    } else {
                        textView_unopened.setVisibility(View.GONE);
                        noScrollListView_unopend.setVisibility(View.GONE);
                    }
                    isShowAllDataNow = false;
                    textView_mytaocan_more.setText("更多");
                    imageView_mytaocan_more.setImageResource(R.drawable.btn_mycourse_more_down);
                    myCourseMyTaoCanAdapter_opend = new MyCourseMyTaoCanAdapter(getActivity(), mytaocan_list_less_opend);
                    myCourseMyTaoCanAdapter_unopened = new MyCourseMyTaoCanAdapter(getActivity(), mytaocan_list_less_unopend);
                    noScrollListView_opend.setAdapter(myCourseMyTaoCanAdapter_opend);
                    noScrollListView_unopend.setAdapter(myCourseMyTaoCanAdapter_unopened);
                } else {
                    //现在显示3条 数据
                    if (mytaocan_list_all_unopened.size() > 0) {
                        textView_unopened.setVisibility(View.VISIBLE);
                        noScrollListView_unopend.setVisibility(View.VISIBLE);
                    } else {
                        textView_unopened.setVisibility(View.GONE);
                        noScrollListView_unopend.setVisibility(View.GONE);
                    }
                    isShowAllDataNow = true;
                    textView_mytaocan_more.setText("收起");
                    imageView_mytaocan_more.setImageResource(R.drawable.btn_mycourse_more_up);
                    myCourseMyTaoCanAdapter_opend = new MyCourseMyTaoCanAdapter(getActivity(), mytaocan_list_all_opened);
                    myCourseMyTaoCanAdapter_unopened = new MyCourseMyTaoCanAdapter(getActivity(), mytaocan_list_all_unopened);
                    noScrollListView_opend.setAdapter(myCourseMyTaoCanAdapter_opend);
                    noScrollListView_unopend.setAdapter(myCourseMyTaoCanAdapter_unopened);
                }

                break;
            // Shows or hides the chapter grid and flips the arrow; a chapter tap also hides it.
            case R.id.tab_ketang_mycourse_zhishidian_bt://章和知识点
                if (linearLayout_chapter_body.getVisibility() == View.GONE) {
                    linearLayout_chapter_body.setVisibility(View.VISIBLE);
                    imageView_zhishidian_jiantou.setImageResource(R.drawable.play_courselist_group_up);
                } else {
                    linearLayout_chapter_body.setVisibility(View.GONE);
                    imageView_zhishidian_jiantou.setImageResource(R.drawable.play_courselist_group_dowm);
                }
                break;
        }
    }

    /**
     * Only showMyCourseData calls this, and only with at least one course in total. It refills the
     * full lists, builds the short lists and hides sections case by case. Finally it gives both
     * lists new adapters over the short lists, so each answer is shown collapsed.
     */
    private void showMyTaocanData(List<CoursePlay> objectList_opend, List<CoursePlay> objectList_unopened) {
        emptyViewLayout.showContentView();
        swipeRefreshLayout.setRefreshing(false);
        // An earlier, shorter answer may have hidden the section titles and the toggle.
        textView_opened.setVisibility(View.VISIBLE);
        textView_unopened.setVisibility(View.VISIBLE);
        linearLayout_mytaocan_more.setVisibility(View.VISIBLE);
        // The lists are cleared and refilled in place, so the fields keep pointing at the same
        // list objects.
        mytaocan_list_all_opened.clear();
        mytaocan_list_all_unopened.clear();
        mytaocan_list_less_opend.clear();
        mytaocan_list_less_unopend.clear();
        mytaocan_list_all_opened.addAll(objectList_opend);
        mytaocan_list_all_unopened.addAll(objectList_unopened);

        // With three or fewer courses in total everything fits, so the short lists equal the full
        // lists, an empty section is hidden and the toggle is not needed. For example, 0 opened
        // and 2 unopened show only the unopened section, with no toggle.
        if ((objectList_opend.size() + objectList_unopened.size()) <= 3) {
            if (objectList_opend.size() == 0) {
                textView_opened.setVisibility(View.GONE);
                noScrollListView_opend.setVisibility(View.GONE);
            }
            if (objectList_unopened.size() == 0) {
                textView_unopened.setVisibility(View.GONE);
                noScrollListView_unopend.setVisibility(View.GONE);
            }
            linearLayout_mytaocan_more.setVisibility(View.GONE);
            mytaocan_list_less_opend.addAll(objectList_opend);
            mytaocan_list_less_unopend.addAll(objectList_unopened);
        } else {
            // Three or more opened courses take all three slots: the first three are shown and the
            // unopened section is hidden, though its short list still receives every unopened
            // entry.
            if (objectList_opend.size() >= 3) {
                textView_unopened.setVisibility(View.GONE);
                noScrollListView_unopend.setVisibility(View.GONE);
                isShowUnopened = false;
                for (int i = 0; i < 3; i++) {
                    mytaocan_list_less_opend.add(objectList_opend.get(i));
                }
                mytaocan_list_less_unopend.addAll(objectList_unopened);
            } else {
                isShowUnopened = true;
                mytaocan_list_less_opend.addAll(objectList_opend);
                if (objectList_opend.size() == 0) {
                    textView_opened.setVisibility(View.GONE);
                    noScrollListView_opend.setVisibility(View.GONE);
                }
                // Otherwise the unopened list fills the slots left over: 1 opened gives 3 - 1 = 2
                // unopened rows. The loop stays in range because the total is above three, so
                // there are at least 4 - 1 = 3 unopened entries here.
                int unOpenedCount = 3 - objectList_opend.size();
                for (int i = 0; i < unOpenedCount; i++) {
                    mytaocan_list_less_unopend.add(objectList_unopened.get(i));
                }
            }
        }
        myCourseMyTaoCanAdapter_opend = new MyCourseMyTaoCanAdapter(getActivity(), mytaocan_list_less_opend);
        myCourseMyTaoCanAdapter_unopened = new MyCourseMyTaoCanAdapter(getActivity(), mytaocan_list_less_unopend);
        noScrollListView_opend.setAdapter(myCourseMyTaoCanAdapter_opend);
        noScrollListView_unopend.setAdapter(myCourseMyTaoCanAdapter_unopened);
    }

    @Override
    public void showMyCourseData(List<CoursePlay> coursePlayOpended, List<CoursePlay> coursePlayUnOpened) {
        swipeRefreshLayout.setRefreshing(false);
        // The empty view appears only when both lists are empty; one non-empty list is enough to
        // show content.
        if (coursePlayOpended.size() == 0 && coursePlayUnOpened.size() == 0) {
            showEmpty();
        } else {
            showMyTaocanData(coursePlayOpended, coursePlayUnOpened);
        }

    }

    @Override
    public void showKnowLedgePoint(List<KnowledgeTag> knowledgeTagList) {
        swipeRefreshLayout.setRefreshing(false);
        // The tag list is kept for the item click handler, which reads entries by row position.
        knowledgeTags = knowledgeTagList;
        myCourseKnowPointAdapter = new MyCourseKnowPointAdapter(getActivity(), knowledgeTagList);
        listView_konwpoint.setAdapter(myCourseKnowPointAdapter);
    }

    @Override
    public void showChapter(List<Chapter> chapterLists) {
        swipeRefreshLayout.setRefreshing(false);
        // The chapter list is kept so the grid's click handler can read IDs and change selection
        // marks on the same list it gave the adapter.
        chapterList = chapterLists;
        myCourseChapterAdapter = new MyCourseChapterAdapter(getActivity(), chapterLists);
        gridView_chapter.setAdapter(myCourseChapterAdapter);
    }

    @Override
    public void showLoading() {
        emptyViewLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        emptyViewLayout.showContentView();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        swipeRefreshLayout.setRefreshing(false);
        emptyViewLayout.showError();
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void showEmpty() {
        emptyViewLayout.showEmpty();
    }

    @Override
    public void showNetError() {
        emptyViewLayout.showNetErrorView();
    }
}
