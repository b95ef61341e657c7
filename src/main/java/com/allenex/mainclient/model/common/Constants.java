/*
 * Shared constants for the app: download states and actions, exam list and exam tag codes, view
 * load states, intent and login keys, push message types, request codes, media paths, cache
 * durations and a storage floor. As interface fields, each one is implicitly public, static and
 * final whether or not those modifiers are written.
 */
package com.allenex.mainclient.model.common;

/**
 * 全局变量管理类
 *
 */
public interface Constants {
     /**
      * The download state codes run from 1 to 6 but are declared out of order, so code that
      * compares states should use these names and not rely on the order here.
      */
     int STATE_STORAGERROR = 6;
     int STATE_DownLoaded = 4;
     int STATE_DownLoading = 1;
     int STATE_Pause = 2;
     int STATE_Error = 3;
     int STATE_Waiting = 5;
     /**
      * Action names for the downloading and downloaded events.
      */
     public final static String ACTION_DOWNLOADING = "demo.service.downloading";
     public final static String ACTION_DOWNLOADED = "demo.service.downloaded";
     String EXAM_TYPE = "exam_type";
     public final static String EVENT_PLAY ="event_play";
     public final static String EVENT_DOWNLOAD ="event_download";

     /**
      * MONI is the int 3 while EXAMLIST_TYPE_WEB is the string "3". Compare ints with ints and
      * strings with strings, because the int 3 never equals the string "3".
      */
     int EXAMLIST_TYPE_MONI = 3;//考猴模拟
     int EXAMLIST_TYPE_KEHOU = 1;//考试
     int EXAMLIST_TYPE_SUITANG = 29;//随堂练习
     int EXAMLIST_TYPE_LINIAN = 4;//历年模拟
     String EXAMLIST_TYPE_WEB = "3";//考猴模拟 web

     public final static String APP_WEBVIEW_URL = "app_webview_url";
     public final static String APP_WEBVIEW_TITLE = "app_webview_title";
     public final static String APP_WEBVIEW_TYPE = "app_webview_type";

     public   static final String TODO = "todo";  //区分开全部下载和某一个下载的
     public final static String DL_TODO_ADD_FILE_DOWNLOAD = "addFileDownload";//添加某一个下载
     public final static String DL_TODO_ALL_FILE_DOWNLOAD = "allStart";//全部start
     public final static String DL_INIT_DOWNLOAD = "mainInit";//初始化下载中心

     int VIEW_STATUS_INIT = 1;//初始化状态
     int VIEW_STATUS_SUCCESS = 2;//加载成功状态
     int VIEW_STATUS_ERROR_NET = 3;//加载失败状态(网络错误)
     int VIEW_STATUS_ERROR_OTHER = 4;//加载失败状态(其它错误)
     int VIEW_STATUS_EMPTY = 5;//数据为空
     int VIEW_STATUS_SAVE_DATA = 10;//保存数据状态
     int VIEW_STATUS_SUBMIT = 11;//提交数据状态

     /**
      * The exam tag codes share the 20000 range with the knowledge and question codes below, and
      * every value is distinct, so one int can name any of these actions.
      */
     int  EXAM_TAG_ABILITY        =  20000;  //智能练习
     int  EXAM_TAG_FALT           =  20002;  //弱点强化
     int  EXAM_TAG_KNOWLEDGE      =  20003;  //知识点练习
     int  EXAM_TAG_REPORT         =  20004;  //考试报告
     int  EXAM_TAG_EVERY_YEAR     =  20005;  //历年模拟
     int  EXAM_TAG_COLLECTION     =  20001;  //我的收藏
     int  EXAM_TAG_CONTINU        =  20006;  //继续练习
     int  EXAM_TAG_HIGHFREQUENCY  =  20008;  //高频错误练习


     /**
      * The int PAGESIZE and the string PAGE_SIZE both hold ten, and changing one does not change
      * the other.
      */
     public static final int PAGESIZE = 10;    //首页页数
     int   EXAM_KNOWLEDGE_CONTINU   =  20009;  //按知识点章解析继续练习
     int   EXAM_KNOWLEDGE_RESTART   =  20010;  //按知识点章解析从头练习
     int   EXAM_ORIGINAL_QUESTION   =  20011;  //查看原题
     int   EXAM_DO_CONTINUE         =  20012;  //继续做题

     //登陆时，跳其他界面用到   个人 我的 主界面app 推送
     public static final String LOGIN_TYPE_KEY = "login_type_key";
     public static final String LOGIN_TYPE_MAIN = "login_type_main";
     public static final String LOGIN_TYPE_MY = "login_type_my";
     public static final String LOGIN_TYPE_PUSH = "login_type_push";
     public static final String LOGIN_TYPE_PERSENAL_COLLECTION = "login_type_collection";
     public static final String LOGIN_TYPE_PERSENAL_DINGDAN ="login_type_dingdan";
     public static final String LOGIN_TYPE_PERSENAL_DOWNLOAD ="login_type_download";
     public static final String LOGIN_TYPE_PERSENAL_HEAD_IMG ="login_type_head_img";

     String ARG_POSITION = "ARG_POSITION";      //切换fragment用到的 tab参数
     /**
      * The STUDYBAR types are ints 1 to 3 for private, message and question. The push types below
      * are strings "0" to "2" in a different order (message, private, question), so one kind
      * cannot be passed where the other is expected.
      */
     public static final int STUDYBAR_TYPE_PRIVATE = 1;
     public static final int STUDYBAR_TYPE_MESSAGE = 2;
     public static final int STUDYBAR_TYPE_QUESTION = 3;

     public static final String PAGE_SIZE = "10";


     //推送扩展包解析
     public static final String PUSH_MESSAGE_TYPE_MESSAGE = "0"; //留言
     public static final String PUSH_MESSAGE_TYPE_PRIVATE = "1";//私信
     public static final String PUSH_MESSAGE_TYPE_QUESTION = "2";//提问

     /**
      * Key names for passing playback and exam context. Several of them equal CourseDetail field
      * names, such as subjectId and classId.
      */
     public static final String PLAYCWID ="playCwId";
     public static final String SUBJECTID ="subjectId";
     public static final String CLASSID ="classId";
     public static final String COURSEBEAN ="courseBean";
     public static final String EXAMINATIONID = "examinationId";
     public static final String EXAMID = "examId";
     public static final String TYPEID = "typeId";

     /**
      * 课程*/
     public static final int COURSE_TAB_TYPE_COURSE = 2;
     /**
      * 练习*/
     public static final int COURSE_TAB_TYPE_EXAM = 1;
     /**
      * 答疑*/
     public static final int COURSE_TAB_TYPE_QUESTION = 3;



     public static final String USER_MD5_YAN = "YOUR_MD5_SALT";


     /**
      * Request codes 102, 105 and 106 and result code 107 are all distinct, so a result handler
      * can tell the flows apart.
      */
     public static final int ACTIVITY_REQUEST_CODE_MAIN_VERIFY = 102;
     public static final int ACTIVITY_REQUEST_CODE_MAIN_CHOICE_TYPE = 105;
     public static final int ACTIVITY_REQUEST_CODE_BOOK_LIST_ACTIVATE = 106;
     public static final int ACTIVITY_RESULT_CODE_BOOK_ACTIVATE = 107;
     //字幕url
     public static final String CAPTION_URL = "upload/media/caption.lrc";
     //视频url
     public static final String VIDEO_URL = "upload/media/m3u8_10/video.m3u8";
     //笔记url
     public static final String LECTURE_URL = "lecture.htm";

     public static final int SERVER_PORT = 12364;

     public static final String PUSH_EXTRA_BUNDLE_LAUNCH = "launchBundle";

     /**
      * 24 * 60 * 60 * 1000 is 86,400,000 milliseconds, one day. CACHE_TIME_FOR_1 holds the same
      * value.
      */
     public static final int CACHE_TIME_ONEDAY = 24 * 60 * 60 * 1000;

     public static final int CACHE_TIME_FOR_1 = 24 * 60 * 60 * 1000;
     /**
      * Ten days is 864,000,000 ms, which fits in an int. Twenty-five days would be 2,160,000,000
      * ms and overflow an int, so any longer span needs a long.
      */
     public static final int CACHE_TIME = 10 * 24 * 60 * 60 * 1000;

     int MIN_SPACE = 200;//存储空间不能小于200M

     public static final String SCHEME = "da-kq-app";

}
