/*
 * Builds the form parameter maps for the ApiService endpoints. Most builders start from getParams,
 * which reads the stored user id and access token, and then add endpoint-specific fields. Some
 * reuse another builder: testList extends chapterList, while myCourse and packageDetail extend
 * taocanList, so these share the same base keys. login, getMobileValid and registeCongye start
 * from an empty map and send no user id or token. Every call returns a new HashMap that the caller
 * may change.
 */
package com.allenex.mainclient.model.remote;

import android.content.Context;

import com.allenex.app.congye.app.AppContext;
import com.allenex.mainclient.model.local.SharedPrefHelper;

import java.util.HashMap;

/**
 * 各接口的请求参数
 */
public class ParamsUtils {

    private static final ParamsUtils instance = new ParamsUtils();

    /**
     * The context argument is ignored and every caller gets the one eager instance. That instance
     * is needed for homeData, the only non-static builder.
     */
    public static ParamsUtils getInstance(Context context) {
        return instance;
    }

    /**
     * 首页：科目的题型和章节
     */
    public HashMap<String, String> homeData(String subjectId) {
        HashMap<String, String> params = getParams();
        params.put("subjectId", subjectId);
        return params;
    }

    /**
     * 考试下的科目
     */
    public static HashMap<String, String> subjectList() {
        return getParams();
    }

    /**
     * Reads preferences at the moment of the call, so a map carries whatever user id and token are
     * stored at that moment.
     */
    private static HashMap<String, String> getParams() {
        SharedPrefHelper sp = SharedPrefHelper.getInstance(AppContext.getInstance());
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", sp.getUserId());
        params.put("token", sp.getAccessToken());
        return params;
    }

    public static HashMap<String, String> learnStatus() {
        return getParams();
    }

    /**
     * 上传所在城市和考试日期
     */
    public static HashMap<String, String> pushCityOrDate() {
        SharedPrefHelper sp = SharedPrefHelper.getInstance(AppContext.getInstance());
        // Adds the stored city and test date on top of the userId and token from getParams.
        HashMap<String, String> params = getParams();
        params.put("city", sp.getUserPosition());
        params.put("testDate", sp.getTestDate());
        return params;
    }

    /**
     * 章节练习
     */
    public static HashMap<String, String> chapterList(String subjectId, String examType) {
        HashMap<String, String> params = getParams();
        params.put("subjectId", subjectId);
        params.put("examType", examType);
        return params;
    }

    /**
     * 阶段测试（分页）
     */
    public static HashMap<String, String> testList(String subjectId, String examType, int page, int pageSize) {
        // Reuses chapterList, so the request carries userId, token, subjectId and examType plus
        // the paging fields.
        HashMap<String, String> params = chapterList(subjectId, examType);
        // Paging values are sent as decimal text: page 2 and pageSize 20 become "2" and "20".
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    public static HashMap<String, String> login(String username, String password) {
        // Starts from an empty map, so no stored user id or token is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        return params;
    }

    /**
     * 注册时获取短信验证码
     */
    public static HashMap<String, String> getMobileValid(String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        return params;
    }

    public static HashMap<String, String> registeCongye(String mobile, String password, String validCode) {
        // Reuses getMobileValid, so the registration map holds mobile, password and validCode and
        // nothing else.
        HashMap<String, String> params = getMobileValid(mobile);
        params.put("password", password);
        params.put("validCode", validCode);
        return params;
    }

    /**
     * 个人中心：当前用户的信息
     */
    public static HashMap<String, String> persenal() {
        return getParams();
    }

    /**
     * 课堂：科目在售的套餐
     */
    public static HashMap<String, String> taocanList(String subjectId) {
        HashMap<String, String> params = getParams();
        params.put("subjectId", subjectId);
        return params;
    }

    /**
     * 课堂：用户在科目下买过的套餐和知识点
     */
    public static HashMap<String, String> myCourse(String userId, String subjectId) {
        HashMap<String, String> params = taocanList(subjectId);
        // Replaces the userId that getParams stored, so the request names the given user while the
        // token stays the stored one. A null argument sets the value to null.
        params.put("userId", userId);
        return params;
    }

    /**
     * 课堂：科目的课程目录，带当前用户的购买状态
     */
    public static HashMap<String, String> courseChapterList(String subjectId) {
        // Builds exactly the same map as taocanList: userId, token and subjectId.
        return taocanList(subjectId);
    }

    /**
     * 套餐详情：套餐里的各组课程
     */
    public static HashMap<String, String> packageDetail(String courseId, String subjectId) {
        // Adds courseId on top of userId, token and subjectId.
        HashMap<String, String> params = taocanList(subjectId);
        params.put("courseId", courseId);
        return params;
    }

    /**
     * 播放页：课程（知识点或套餐）和它的课件
     */
    public static HashMap<String, String> courseDetail(String courseId, String knowledgeId, String type) {
        HashMap<String, String> params = getParams();
        // Each of the three fields is left out when null. courseDetail(null, "k1", null) sends
        // only userId, token and knowledgeId.
        if (courseId != null) {
            params.put("courseId", courseId);
        }
        if (knowledgeId != null) {
            params.put("knowledgeId", knowledgeId);
        }
        if (type != null) {
            params.put("type", type);
        }
        return params;
    }

    /**
     * 随堂练习的试卷
     */
    public static HashMap<String, String> paper(String examinationId) {
        HashMap<String, String> params = getParams();
        // There is no null check here, so a null id goes into the map as a null value.
        params.put("examinationId", examinationId);
        return params;
    }

    /**
     * 当前用户买过的知识点
     */
    public static HashMap<String, String> getExamBuiedKnowledge() {
        return getParams();
    }
}
