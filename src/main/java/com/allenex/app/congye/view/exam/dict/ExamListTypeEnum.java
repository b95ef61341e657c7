/*
 * Exam list types, each giving an id and a name through BaseEnum; EXAMLIST_TYPE_SUITANG, id 29, is
 * the only constant.
 */
package com.allenex.app.congye.view.exam.dict;

/**
 * 试卷列表的类型
 */
public enum ExamListTypeEnum implements BaseEnum {
    EXAMLIST_TYPE_SUITANG {
        @Override
        public int getId() {
            return 29;
        }

        @Override
        public String getName() {
            return "随堂练习";
        }
    }
}
