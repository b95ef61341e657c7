/*
 * Loads the signed-in user's course groups and knowledge tags for the current subject and hands
 * them to the course view. getData checks connectivity and starts the request with the stored user
 * and subject ids, and setData parses the response string into two course lists, the tag list and
 * a chapter filter list. The parsed tags are kept in knowledgeTags, which selectChapter later
 * filters, so selectChapter relies on a successful setData having run first.
 */
package com.allenex.app.congye.persenter;

import com.alibaba.fastjson.JSON;
import com.allenex.app.congye.utils.NetworkUtil;
import com.allenex.app.congye.view.classroom.fragment.MyCourseView;
import com.allenex.mainclient.model.bean.course.Chapter;
import com.allenex.mainclient.model.bean.course.KeTangMyCourse;
import com.allenex.mainclient.model.bean.course.KnowledgeTag;
import com.allenex.mainclient.model.local.SharedPrefHelper;
import com.allenex.mainclient.model.mvp.BasePersenter;
import com.allenex.mainclient.model.remote.ApiClient;
import com.allenex.mainclient.model.remote.ParamsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的视频Persenter
 */

public class MyVideoPersenter extends BasePersenter<MyCourseView> {

    /**
     * Full tag list from the last successful response; selectChapter reads it to rebuild the
     * filtered view.
     */
    private List<KnowledgeTag> knowledgeTags;

    @Override
    public void attachView(MyCourseView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void getData() {
        getMvpView().showLoading();
        if(NetworkUtil.isNetworkAvailable(getMvpView().context())){
            apiModel.getData(ApiClient.getClient().myVideo(ParamsUtils.myCourse(SharedPrefHelper.getInstance(getMvpView().context()).getUserId(), SharedPrefHelper.getInstance(getMvpView().context()).getSubjectId())));
        }else{
            getMvpView().showNetError();
        }
    }

    @Override
    public void setData(String obj) {
        try {
            JSONObject object = new JSONObject(obj);
            // The result code is compared as a string, so only the exact text "1000" counts as
            // success.
            if(object.getJSONObject("result").getString("code").equals("1000")){
                List<KeTangMyCourse> myCourses = null;
                if(object.getJSONObject("body").has("myCourseList")){
                    JSONArray myCourseArray = object.getJSONObject("body").getJSONArray("myCourseList");
                    // The raw array is kept next to the parsed list so that courseType can
                    // still be read when only one group comes back.
                    myCourses = JSON.parseArray(object.getJSONObject("body").getString("myCourseList"), KeTangMyCourse.class);
                    // Two groups map in response order to the view's first and second list. A
                    // count other than one or two shows no course lists.
                    if(myCourses.size() == 2){
                        getMvpView().showMyCourseData(myCourses.get(0).getCourseItems(), myCourses.get(1).getCourseItems());
                    }else if(myCourses.size() == 1){
                        // With a single group, courseType "1" fills the first list and any other
                        // type fills the second, leaving the other list empty.
                        if(myCourseArray.getJSONObject(0).getString("courseType").equals("1")){
                            getMvpView().showMyCourseData(myCourses.get(0).getCourseItems(), new ArrayList<>());
                        }else {
                            getMvpView().showMyCourseData(new ArrayList<>(), myCourses.get(0).getCourseItems());
                        }
                    }
                }else{
                    getMvpView().showMyCourseData(new ArrayList<>(), new ArrayList<>());
                }
                // Any exception from here on, such as a missing tag array or a section name
                // without a space, falls to the catch and shows the load-failure message.
                knowledgeTags = JSON.parseArray(object.getJSONObject("body").getString("myKnowledgeTagList"), KnowledgeTag.class);
                getMvpView().showKnowLedgePoint(knowledgeTags);
                getMvpView().showChapter(getChapterData(knowledgeTags));
                getMvpView().hideLoading();
                // Empty is shown only when there are no courses and no tags, after loading has
                // already been hidden.
                if((myCourses == null || myCourses.size() == 0) && knowledgeTags.size() == 0){
                    getMvpView().showEmpty();
                }
            }else{
                getMvpView().showError("我的视频数据加载失败");
            }
        }catch (Exception e){ e.printStackTrace();
            getMvpView().showError("我的视频数据加载失败");
        }
    }

    @Override
    public void onError(Exception e) {
        getMvpView().showError("请检查您的网络");
    }


    /**
     * Builds one Chapter per distinct sectionId, sorts them by Chapter's own ordering, then
     * appends an "all" entry last. The first tag seen for a section supplies its name.
     */
    private List<Chapter> getChapterData(List<KnowledgeTag> knowledgeTags){
        List<Chapter> chapterList  = new ArrayList<>();
        for(int i = 0 ; i < knowledgeTags.size() ; i++){
            if(!isHaveThisChapter(chapterList, knowledgeTags.get(i).getSectionId())){
                Chapter chapter = new Chapter();
                // Keeps the section name up to its last space, e.g. "Chapter 1 Basics" becomes
                // "Chapter 1".
                chapter.setChapterName(knowledgeTags.get(i).getSectionName().substring(0, knowledgeTags.get(i).getSectionName().lastIndexOf(" ")));
                chapter.setChapterId(knowledgeTags.get(i).getSectionId());
                chapterList.add(chapter);
            }
        }
        Collections.sort(chapterList);
        // The "all" entry uses id -1, which selectChapter treats as "show every tag", and starts
        // selected.
        Chapter chapter = new Chapter();
        chapter.setChapterName("全部");
        chapter.setChapterId(new Long(-1));
        chapter.setIsSelect(true);
        chapterList.add(chapter);
        return chapterList;
    }


    /**
     * Linear scan by chapter id, so building the list is quadratic in the number of tags.
     */
    private boolean isHaveThisChapter(List<Chapter> chapterList, long selectChapterId){
        if(chapterList.size() == 0){
            return false;
        }else{
            boolean have = false;
            for(int i = 0 ; i < chapterList.size() ; i++){
                if(chapterList.get(i).getChapterId() == selectChapterId){
                    have = true;
                    break;
                }
            }
            return have;
        }
    }

    /**
     * Id -1 shows the whole cached list; any other id shows only tags whose sectionId matches,
     * possibly an empty list.
     */
    public void selectChapter(long chapterId){
        if(chapterId == -1){
            getMvpView().showKnowLedgePoint(knowledgeTags);
        }else{
            List<KnowledgeTag> sectionTags = new ArrayList<KnowledgeTag>();
            for(int i = 0 ; i < knowledgeTags.size() ; i++){
                if(knowledgeTags.get(i).getSectionId() == chapterId){
                    sectionTags.add(knowledgeTags.get(i));
                }
            }
            getMvpView().showKnowLedgePoint(sectionTags);
        }
    }
}
