package com.allenex.app.congye.view.home.bean;

import com.allenex.app.congye.view.list_of_test.bean.ChapterList;

/**
 * 首页的章节及其知识点，与章节练习的章节相同
 */
public class ChapterDomain extends ChapterList.ChapterListBean {
}
