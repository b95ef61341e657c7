/*
 * Holds only string identifiers, grouped by app area: main tab, classroom, study bar, playback,
 * and practice and tests. Fields of an interface are implicitly public, static and final, so other
 * code reads them as PushConstants.NAME and gets no behaviour from this type.
 */
package com.allenex.libs.dongaoumengpushlib.constants;

public interface PushConstants {

	/**
	 * Main-tab keys, with the screens reached from it.
	 */
	String TAB_MAIN = "tab_main";   //主界面
	String MAIN_TO_EXAM = "main_to_exam";  //为你考试到考试列表
	String EXAM_COLLECT = "exam_collect";	//考点收藏	
	String MAINT_TO_HOT_POINT = "main_to_hot_point";  //热门考点
	
	String MAIN_TO_ERRORBOOT = "main_to_errorbook"; //错题集
	String MAIN_TO_COLLCETION = "main_to_collection"; //收藏
	String PERSENAL_TO_MYQUESTION ="persenal_to_myquestion";  //我的问答
	
	/**
	 * Classroom keys cover package details, owned courses, chapter lists and knowledge-point
	 * playback.
	 */
	String TAB_CLASSROOM = "tab_classroom"; //选课
	String CLASSROOM_TAOCAN_TO_DETAIL= "classroom_taocan_to_detail";  //套餐转到详情
	String CLASSROOM_MY_CLASSED_TO_DETAIL= "classroom_my_classes_to_classesdetail";  //我的课程转到详情
	String CLASSROOM_CHAPTERLIST_TO_BUY = "classroom_chapterlist_to_buy";  //课程列表转到购买
    String CLASSROOM_CHAPTERLIST_TO_PLAY ="classroom_chapterlist_to_play";  //课程列表转到播放
 
	String CLASSROOM_MY_KNOWLEDGEPOINT_TO_PLAY = "classroom_my_knowledgepoint"; //我的考点转到播放

	String CLASSROOM_HIDE_HINT = "classroom_hide_hint,";  //隐藏悬浮框

	String TAB_STUDYBAR = "tab_studybar"; //学习bar

	/**
	 * Keys for actions taken from the playback screen.
	 */
	String PLAY_HOMEWORK = "play_homework"; //播放作业
	String PLAY_HANDOUT = "play_handout";  // 播放讲义
	String PLAY_COLLECT = "play_collect";  //播放收藏
	String PLAY_DOWNLOAD ="play_download";  //播放课程下载
	String PLAY_PRACTICE = "play_practice";

	String PLAY_FASTPLAY1 ="play_fastplay1";  //播放快进1
	String PLAY_FASTPLAY12 ="play_fastplay12";  //播放快进12
	String PLAY_FASTPLAY15 = "play_fastplay15"; //播放快进15
	String PLAY_FASTPLAY18 = "play_fastplay18";  //播放快进18

	String  MAIN_T0_PRACTICE = "main_to_practice";  //练习

	String MAIN_TO_EXAMINATION = "main_to_examination"; //测试

	String MAIN_TO_DAYTEST = "main_to_daytest";  //每日一测


}
