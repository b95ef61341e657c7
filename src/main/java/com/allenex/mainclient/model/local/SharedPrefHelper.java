/*
 * Keeps the app's settings, flags and cached JSON strings in one private SharedPreferences file,
 * reached through a single lazily created instance from getInstance. Each setter writes one key
 * and commits it at once. Each getter reads that key with a fixed fallback: empty string, false,
 * true, 0 or -1 depending on the entry. Many keys are scoped to the current user by appending
 * getUserId() to a base name, so setUserId must run before the per-user setters and getters for
 * values to land under the right user.
 */
package com.allenex.mainclient.model.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SharedPrefHelper {

    /**
     * Static and assigned once in the private constructor. Every accessor reads and writes through
     * this one handle.
     */
    private static SharedPreferences sharedPreferences = null;
    /**
     * The single instance handed out by getInstance. It is null until the first call.
     */
    private static SharedPrefHelper sharedPrefHelper = null;
    private static final String COURSEID = "course_id";
    private static final String USER_POSITION = "user_position";
    private static final String PAY_FROME_WAY = "pay_from_way";
    private static final String MINI_SCREEN = "MINI_screen";
    private static final String MAIN_UNREAD_PUSH = "main_unread_push";
    /**
     * 是否是更换了账号
     */
    private static final String IS_OTHER_LOGIN = "is_other_login";
    private static final String USER_INFO = "user_info";
    private static final String UM_DEVICETOKEN = "um_devicetoken";
    private static final String HOME_ID = "home_id";
    /**
     * 离线添加错题的离线数据
     */
    private static final String EXAM_FALT_DATA_INSERT = "exam_falt_data_insert";
    /**
     * 离线添加错题的数据库insert
     */
    private static final String EXAM_FALT_DB_INSERT = "exam_falt_db_insert";
    /**
     * 离线添加历史答案的离线数据
     */
    private static final String EXAM_QUESTION_RECORD_DATA_INSERT = "exam_question_record_data_insert";
    /**
     * 离线添加历史答案的数据库insert
     */
    private static final String EXAM_QUESTION_RECORD_DB_INSERT = "exam_question_record_db_insert";
    /**
     * 成绩卡一个新的考试重新拉取接口,是否更改了试卷或者答案
     */
    private static final String EXAM_SCORE_CARD_ISCHANGE = "exam_score_card_ischange";


    /**
     * 当前版本
     */
    private static final String VERSION_CURRENT = "current_version";


    private static final String TEST_DATE = "test_date";

    private static final String NETWORK_WARN = "network_warn";

    private static final String PREVIOURS_TIME = "previours_time";
    private static final String DOWNLOAD_TASKID = "download_taskid";
    private static final String BUIED_KNOWLEDGE = "buied_knowledge";

    private static final String MAIN_TYPE_ID = "main_type_id";

    private static final String FAULT_TYPE_ID = "my_fault_type_id";

    private static final String SECTION_ID = "section_id";

    private static final String CLASS_ID = "class_id";
    private static final String LOGIN_TYPE = "login_type";
    /**
     * 刷新真题列表时间(按userID缓存)
     */
    private static final String EXAM_LIST_REFRESH = "exam_list_refresh_time";
    /**
     * 益智题、真题列表考试Id(按userID缓存)
     */
    private static final String EXAMINATIONID = "examination_id";
    /**
     * 益智题、真题列表考试Title(按userID缓存)
     */
    private static final String EXAMINATION_TITTLE = "examination_tittle";

    private static final String EXAMTAG = "exam_tag";
    private static final String SECTIONNAME = "section_name";
    private static final String FULL_SCREEN = "FULL_screen";
    private static final String EXAMID = "exam_id";
    private static final String SUBJECTNAME = "subject_name";
    private static final String SERVER_TIME = "server_time";
    private static final String OLD_PLAY = "old_play";
    private static final String UNIQURE_ID = "Uniqure_Id";
    private static final String SUBJECT_ID = "subject_id";
    /**
     * 是否是安装后的第一次启动
     */
    private static final String ISFIRSTIN_TAG = "isFirstIn";
    private static final String ISFIRRSTIN_CLASSROOM = "isFirstInClassRoom";
    private static final String IS_NOWIFI_DOWNLOAD = "is_wifi_download";

    private static final String IS_NOWIFI_PLAY = "is_wifi_play";
    private static final String IS_REFRESH_MAIN_BOOK_LIST = "is_refresh_main_book_list";

    private static final String DAY_TEST_SUBJECT_LIST_JSON = "day_test_subkect_list_json";
    private static final String SUBJECTID = "subject_id";
    /**
     * 是否登录
     */
    private static final String IS_LOGIN = "isLogin";
    private static final String SUBJECT_JSON = "subject_json";
    /**
     * 登录用户名
     */
    private static final String LOGIN_USERNAME = "login_username";
    /**
     * 登录密码
     */
    private static final String LOGIN_PASSWORD = "login_password";
    private static final String IS_TRANSFORM_USER = "is_transform_user";

    private static final String IS_TRANSFORM_DAYTEST = "is_transform_daytest";


    /**
     * token(accessToken)
     */
    private static final String ACCESSTOKEN = "AccessToken";

    private static final String LOGIN_USERID = "Login_Userid";

    /**
     * The value stored under this key is the suffix that every per-user key appends.
     */
    private static final String LGOIN_USERID_3 = "login_userid";

    /**
     * Name of the one preferences file that every accessor here uses.
     */
    private static final String SP_FILE_NAME = "project";

    private static final String IS_TRANSFORM_ALL_DATA = "is_transform_all_data";

    public void setBuiedKnowledge(String json) {
        // commit() writes synchronously on the calling thread and returns whether it succeeded.
        // That result is ignored here and in every other setter in this class.
        sharedPreferences.edit().putString(BUIED_KNOWLEDGE, json).commit();
    }

    public String getBuiedKnowledge() {
        return sharedPreferences.getString(BUIED_KNOWLEDGE, "");
    }

    public void setUmDevicetoken(String devicetoken) {
        sharedPreferences.edit().putString(UM_DEVICETOKEN, devicetoken).commit();
    }

    public String getUmDevicetoken() {
        return sharedPreferences.getString(UM_DEVICETOKEN, "");
    }

    public void setPayFromWay(String payWay) {
        // Per-user key made of the base name plus the current user id. For example, user id "42"
        // gives "pay_from_way42", and with no id stored the suffix is "0", giving "pay_from_way0".
        sharedPreferences.edit().putString(PAY_FROME_WAY + getUserId(), payWay).commit();
    }

    public String getPayFromWay() {
        return sharedPreferences.getString(PAY_FROME_WAY + getUserId(), "");
    }

    public void setFaultTypeId(String position) {
        // Same per-user scheme as the pay method. Switching users hides this value rather than
        // deleting it.
        sharedPreferences.edit().putString(FAULT_TYPE_ID + getUserId(), position).commit();
    }

    public String getFaultTypeId() {
        return sharedPreferences.getString(FAULT_TYPE_ID + getUserId(), "");
    }

    public void setSectionId(String position) {
        sharedPreferences.edit().putString(SECTION_ID + getUserId(), position).commit();
    }

    public String getSectionId() {
        return sharedPreferences.getString(SECTION_ID + getUserId(), "");
    }

    public void setClassId(String position) {
        sharedPreferences.edit().putString(CLASS_ID + getUserId(), position).commit();
    }

    public String getClassId() {
        return sharedPreferences.getString(CLASS_ID + getUserId(), "");
    }

    public void setSubjectId(String SubjectId) {
        // Not suffixed with the user id, so one subject id is shared by all user ids.
        sharedPreferences.edit().putString(SUBJECT_ID, SubjectId).commit();
    }

    public String getSubjectId() {
        return sharedPreferences.getString(SUBJECT_ID, "");
    }

    public void setSubjectName(String SubjectName) {
        sharedPreferences.edit().putString(SUBJECTNAME, SubjectName).commit();
    }

    public String getSubjectName() {
        return sharedPreferences.getString(SUBJECTNAME, "");
    }

    public void setScoreCardIsChange(boolean isChange) {
        // Global flag, not per user. It reads false until something stores true.
        sharedPreferences.edit().putBoolean(EXAM_SCORE_CARD_ISCHANGE, isChange).commit();
    }

    public boolean isScoreCardIsChange() {
        return sharedPreferences.getBoolean(EXAM_SCORE_CARD_ISCHANGE, false);
    }

    public void setExamQuestionRecordDbInsert(boolean isDbInsert) {
        // The four insert flags below are global and default to false when never written.
        sharedPreferences.edit().putBoolean(EXAM_QUESTION_RECORD_DB_INSERT, isDbInsert).commit();
    }

    public boolean isExamQuestionRecordDbInsert() {
        return sharedPreferences.getBoolean(EXAM_QUESTION_RECORD_DB_INSERT, false);
    }

    public void setExamQuestionRecordDataInsert(boolean isDataInsert) {
        sharedPreferences.edit().putBoolean(EXAM_QUESTION_RECORD_DATA_INSERT, isDataInsert).commit();
    }

    public boolean isExamQuestionRecordDataInsert() {
        return sharedPreferences.getBoolean(EXAM_QUESTION_RECORD_DATA_INSERT, false);
    }

    public void setExamFaltDataInsert(boolean isDataInsert) {
        sharedPreferences.edit().putBoolean(EXAM_FALT_DATA_INSERT, isDataInsert).commit();
    }

    public boolean isExamFaltDataInsert() {
        return sharedPreferences.getBoolean(EXAM_FALT_DATA_INSERT, false);
    }

    public void setExamFaltDbInsert(boolean isDbInsert) {
        sharedPreferences.edit().putBoolean(EXAM_FALT_DB_INSERT, isDbInsert).commit();
    }

    public boolean isExamFaltDbInsert() {
        return sharedPreferences.getBoolean(EXAM_FALT_DB_INSERT, false);
    }

    public void setShowStudybarNotify(boolean notify) {
        sharedPreferences.edit().putBoolean(MAIN_UNREAD_PUSH, notify).commit();
    }

    public boolean isShowStudybarNotify() {
        // Defaults to true, so the notification counts as on until false is stored.
        return sharedPreferences.getBoolean(MAIN_UNREAD_PUSH, true);
    }

    public void setRealRefreshTime(String time) {
        // The time is kept as whatever string the caller passes. No format is checked.
        sharedPreferences.edit().putString(EXAM_LIST_REFRESH + getUserId(), time).commit();
    }

    public String getRealRefreshTime() {
        return sharedPreferences.getString(EXAM_LIST_REFRESH + getUserId(), "");
    }

    public void setExaminationTittle(String examinationTitle) {
        sharedPreferences.edit().putString(EXAMINATION_TITTLE + getUserId(), examinationTitle).commit();
    }

    public String getExaminationTitle() {
        return sharedPreferences.getString(EXAMINATION_TITTLE + getUserId(), "");
    }

    public void setExaminationId(String examinationId) {
        sharedPreferences.edit().putString(EXAMINATIONID + getUserId(), examinationId).commit();
    }

    public String getExaminationId() {
        return sharedPreferences.getString(EXAMINATIONID + getUserId(), "");
    }

    public void setMainTypeId(String typeId) {
        sharedPreferences.edit().putString(MAIN_TYPE_ID + getUserId(), typeId).commit();
    }

    public String getMainTypeId() {
        return sharedPreferences.getString(MAIN_TYPE_ID + getUserId(), "");
    }

    public void setExamTag(int examTag) {
        // Stored as an int per user. It reads 0 when never set.
        sharedPreferences.edit().putInt(EXAMTAG + getUserId(), examTag).commit();
    }

    public int getExamTag() {
        return sharedPreferences.getInt(EXAMTAG + getUserId(), 0);
    }

    public void setSectionName(String sectionName) {
        sharedPreferences.edit().putString(SECTIONNAME + getUserId(), sectionName).commit();
    }

    public String getSectionName() {
        return sharedPreferences.getString(SECTIONNAME + getUserId(), "");
    }

    public void setExamId(String examId) {
        sharedPreferences.edit().putString(EXAMID + getUserId(), examId).commit();
    }

    public String getExamId() {
        return sharedPreferences.getString(EXAMID + getUserId(), "");
    }

    public void setUniqureId(String uniqureId) {
        // Global key shared by all user ids.
        sharedPreferences.edit().putString(UNIQURE_ID, uniqureId).commit();
    }

    public String getUniqureId() {
        return sharedPreferences.getString(UNIQURE_ID, "");
    }

    public void setFirstIn(boolean tag) {
        sharedPreferences.edit().putBoolean(ISFIRSTIN_TAG, tag).commit();
    }

    public boolean isFirstIn() {
        // Reads true when nothing is stored. A fresh install therefore reports true until
        // setFirstIn(false) is called.
        return sharedPreferences.getBoolean(ISFIRSTIN_TAG, true);
    }

    public void setNowifiWarn(boolean warn) {
        sharedPreferences.edit().putBoolean(NETWORK_WARN, warn).commit();
    }

    public boolean getNowifiWarn() {
        // Defaults to true, so the warning is on until false is stored.
        return sharedPreferences.getBoolean(NETWORK_WARN, true);
    }

    public void setIsLogin(boolean loginStatus) {
        sharedPreferences.edit().putBoolean(IS_LOGIN, loginStatus).commit();
    }

    public boolean isLogin() {
        // Defaults to false when nothing has been stored.
        return sharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public void setLoginUsername(String username) {
        sharedPreferences.edit().putString(LOGIN_USERNAME, username).commit();
    }

    public String getLoginUsername() {
        return sharedPreferences.getString(LOGIN_USERNAME, "");
    }

    /**
     * Keeps only a salted PBKDF2 hash of the password ("salt:hash", Base64), never the password itself.
     */
    public void setLoginPassword(String password) {
        // A fresh 16-byte salt is drawn on each call, so saving the same password twice stores
        // different strings.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // PBKDF2 with HMAC-SHA1 runs 10000 iterations with a 256-bit output, which is 32
            // bytes. A null password fails here with a NullPointerException from toCharArray.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            // Stored as Base64 salt, a colon, then Base64 hash, with NO_WRAP keeping each part on
            // one line. The 16 salt bytes become 24 chars and the 32 hash bytes become 44, so the
            // value is 69 chars. The colon never occurs in standard Base64, so splitting on it
            // recovers both parts.
            sharedPreferences.edit().putString(LOGIN_PASSWORD, Base64.encodeToString(salt, Base64.NO_WRAP)
                    + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)).commit();
        } catch (GeneralSecurityException e) {
            // Rethrown unchecked, so callers need no try block. Nothing is written when the
            // algorithm or key spec is rejected.
            throw new IllegalStateException(e);
        }
    }

    public String getLoginPassword() {
        // Returns the stored "salt:hash" string, or empty if none. To check a password, split on
        // the colon, decode the salt and rerun PBKDF2 with the same parameters.
        return sharedPreferences.getString(LOGIN_PASSWORD, "");
    }

    public void setLoginType(String loginType) {
        sharedPreferences.edit().putString(LOGIN_TYPE, loginType).commit();
    }

    public String getLoginType() {
        return sharedPreferences.getString(LOGIN_TYPE, "");
    }


    public void setAccessToken(String token) {
        sharedPreferences.edit().putString(ACCESSTOKEN, token).commit();
    }

    public String getAccessToken() {
        return sharedPreferences.getString(ACCESSTOKEN, "");
    }

    public void setUserId(String userid) {
        // Changing this switches which per-user entries every user-scoped getter sees. Entries
        // written under the old id stay in the file.
        sharedPreferences.edit().putString(LGOIN_USERID_3, userid).commit();
    }

    public String getUserId() {
        // Falls back to "0", which is the suffix per-user keys get before any id is stored.
        return sharedPreferences.getString(LGOIN_USERID_3, "0");
    }

    public int getUserIdOld() {
        // Reads the same key as getUserId, but through getInt with 0 as fallback.
        return sharedPreferences.getInt(LGOIN_USERID_3, 0);
    }

    public void setCourseId(int courseId) {
        // A per-user int. It reads 0 when no course id was stored for the current user.
        sharedPreferences.edit().putInt(COURSEID + getUserId(), courseId).commit();
    }

    public int getCourseId() {
        return sharedPreferences.getInt(COURSEID + getUserId(), 0);
    }

    public void setIsRefreshMainBookList(boolean isRefreshMainBookList) {
        // Per-user flag, false by default.
        sharedPreferences.edit().putBoolean(IS_REFRESH_MAIN_BOOK_LIST + getUserId(), isRefreshMainBookList).commit();
    }

    public boolean getIsRefreshMainBookList() {
        return sharedPreferences.getBoolean(IS_REFRESH_MAIN_BOOK_LIST + getUserId(), false);
    }

    public void setIsTransformUser(boolean isTransform) {
        // The transform flags here and below are global and default to false.
        sharedPreferences.edit().putBoolean(IS_TRANSFORM_USER, isTransform).commit();
    }

    public boolean getIsTransformUser() {
        return sharedPreferences.getBoolean(IS_TRANSFORM_USER, false);
    }

    public void setIsTransformDaytest(boolean isTransform) {
        sharedPreferences.edit().putBoolean(IS_TRANSFORM_DAYTEST, isTransform).commit();
    }

    public boolean getIsTransformDaytest() {
        return sharedPreferences.getBoolean(IS_TRANSFORM_DAYTEST, false);
    }

    public void isNoWifiPlayDownload(boolean isPlayDownload) {
        // Despite the "is" prefix this is a setter. It writes the flag that
        // getIsNoWifiPlayDownload reads.
        sharedPreferences.edit().putBoolean(IS_NOWIFI_PLAY, isPlayDownload).commit();
    }

    public boolean getIsNoWifiPlayDownload() {
        return sharedPreferences.getBoolean(IS_NOWIFI_PLAY, false);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context passed on
     * the first call opens the file, and later contexts are ignored.
     */
    public static synchronized SharedPrefHelper getInstance(Context context) {
        if (sharedPrefHelper == null) {
            sharedPrefHelper = new SharedPrefHelper(context);
        }
        return sharedPrefHelper;
    }

    private SharedPrefHelper(Context context) {
        // MODE_PRIVATE limits the file to this app.
        sharedPreferences = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setMiniScreenHight(int heigth) {
        sharedPreferences.edit().putInt(MINI_SCREEN, heigth).commit();
    }

    public int getMiniScreenHight() {
        // Returns -1 when no height has been stored, so callers can tell unset from a real height.
        return sharedPreferences.getInt(MINI_SCREEN, -1);
    }

    public void setFullScreenHight(int heigth) {
        sharedPreferences.edit().putInt(FULL_SCREEN, heigth).commit();
    }

    public int getFullScreenHight() {
        return sharedPreferences.getInt(FULL_SCREEN, -1);
    }

    public void setIsOldPlay(int isOldPlay) {
        sharedPreferences.edit().putInt(OLD_PLAY, isOldPlay).commit();
    }

    public int getIsOldPlay() {
        // Global int that reads 0 when never set.
        return sharedPreferences.getInt(OLD_PLAY, 0);
    }

    public void setDayTestSubjectListJson(String json) {
        // Per-user JSON text, stored without parsing.
        sharedPreferences.edit().putString(DAY_TEST_SUBJECT_LIST_JSON + getUserId(), json).commit();

    }

    public String getDayTestSubjectListJson() {
        return sharedPreferences.getString(DAY_TEST_SUBJECT_LIST_JSON + getUserId(), "");
    }

    public void setIsfirrstinClassroom(boolean flag) {
        sharedPreferences.edit().putBoolean(ISFIRRSTIN_CLASSROOM, flag).commit();
    }

    public boolean getIsfirrstinClassroom() {
        // Defaults to true until false is stored.
        return sharedPreferences.getBoolean(ISFIRRSTIN_CLASSROOM, true);
    }

    public void setPreviousEnterTime(long time) {
        sharedPreferences.edit().putLong(PREVIOURS_TIME, time).commit();
    }

    public long getPreviousEnterTime() {
        // Returns -1 until a time has been stored.
        return sharedPreferences.getLong(PREVIOURS_TIME, -1);
    }

    public void setUserPosition(String position) {
        // Global key, not scoped to the user id.
        sharedPreferences.edit().putString(USER_POSITION, position).commit();
    }

    public String getUserPosition() {
        return sharedPreferences.getString(USER_POSITION, "");
    }

    public void setCoursePlayCache(String key, String json) {
        // The caller's key is used unchanged, so this cache is shared by all user ids, unlike the
        // paper and answer caches.
        sharedPreferences.edit().putString(key, json).commit();
    }

    public String getCoursePlayCache(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setHomePageCache(String key, String json) {
        // Same as the course play cache: the raw caller key, shared across user ids.
        sharedPreferences.edit().putString(key, json).commit();
    }

    public String getHomePageCache(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setPaperCache(String key, String json) {
        // Appends the user id to the caller's key. For example, key "paper" with user "42" is
        // stored under "paper42".
        sharedPreferences.edit().putString(key + getUserId(), json).commit();
    }

    public String getPaperCache(String key) {
        return sharedPreferences.getString(key + getUserId(), "");
    }

    public void setUserInfo(String json) {
        // Per-user JSON. After setUserId changes, this reads the new user's entry, or empty.
        sharedPreferences.edit().putString(USER_INFO + getUserId(), json).commit();
    }

    public String getUserInfo() {
        return sharedPreferences.getString(USER_INFO + getUserId(), "");
    }

    public void setIsTransformAllData(boolean isTransform) {
        // Global flag, false until set.
        sharedPreferences.edit().putBoolean(IS_TRANSFORM_ALL_DATA, isTransform).commit();
    }

    public boolean isTransformAllData() {
        return sharedPreferences.getBoolean(IS_TRANSFORM_ALL_DATA, false);
    }

    public void setHomeId(String homeId) {
        // Per-user string, empty when unset.
        sharedPreferences.edit().putString(HOME_ID + getUserId(), homeId).commit();
    }

    public String getHomeId() {
        return sharedPreferences.getString(HOME_ID + getUserId(), "");
    }

    public void setDownloadTaskId(String taskId) {
        // Global key, so only one task id is kept at a time.
        sharedPreferences.edit().putString(DOWNLOAD_TASKID, taskId).commit();
    }

    public String getDownloadTaskId() {
        return sharedPreferences.getString(DOWNLOAD_TASKID, "");
    }

    public void setAnswerCache(String key, String json) {
        // Same suffixing as the paper cache. Each user id gets its own copy of every answer key.
        sharedPreferences.edit().putString(key + getUserId(), json).commit();
    }

    public String getAnswerCache(String key) {
        return sharedPreferences.getString(key + getUserId(), "");
    }

    public void setIsOtherLogin(boolean isOtherLogin) {
        // Global flag, false until set.
        sharedPreferences.edit().putBoolean(IS_OTHER_LOGIN, isOtherLogin).commit();
    }

    public boolean isOtherLogin() {
        return sharedPreferences.getBoolean(IS_OTHER_LOGIN, false);
    }

    public void setversion(String version) {
        // The version is stored as the caller's string. Nothing here compares versions.
        sharedPreferences.edit().putString(VERSION_CURRENT, version).commit();
    }

    public String getversion() {
        return sharedPreferences.getString(VERSION_CURRENT, "");
    }

    public void setTestDate(String testDate) {
        // Builds the edit step by step but commits synchronously like the other setters.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TEST_DATE, testDate);
        editor.commit();
    }

    public String getTestDate() {
        return sharedPreferences.getString(TEST_DATE, "");
    }

    public void setSujectJson(String json) {
        // Global JSON text, shared by all user ids.
        sharedPreferences.edit().putString(SUBJECT_JSON, json).commit();
    }

    public String getSubjectJson() {
        return sharedPreferences.getString(SUBJECT_JSON, "");
    }

    public void setServerTime(String serverTime) {
        // Stored and returned as the caller's string. It reads empty until first set.
        sharedPreferences.edit().putString(SERVER_TIME, serverTime).commit();
    }

    public String getServerTime() {
        return sharedPreferences.getString(SERVER_TIME, "");
    }
}
