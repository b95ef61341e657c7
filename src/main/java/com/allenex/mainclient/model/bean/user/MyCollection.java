/*
 * Database row in t_my_collection for one item a user saved, tied to a subject and a question.
 * MyCollectionDB reads these rows filtered by user, type and subject.
 */
package com.allenex.mainclient.model.bean.user;

import com.yunqing.core.db.annotations.Id;
import com.yunqing.core.db.annotations.Table;

/**
 * 收藏的一道题；type 1 为试题
 */
@Table(name = "t_my_collection")
public class MyCollection {
    /**
     * There are no accessors for this key, and no code in this file reads or writes it.
     */
    @Id
    private int id;
    private String userId;
    /**
     * Stored as text, so queries must pass it as a string such as "1".
     */
    private String type;
    private String subjectId;
    private String questionId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
