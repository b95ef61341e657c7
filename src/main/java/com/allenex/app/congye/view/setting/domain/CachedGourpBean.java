/*
 * Plain holder for one section and its KnowledgeTag children, as used by CachedExpandAdapter for
 * groups and their children.
 */
package com.allenex.app.congye.view.setting.domain;

import com.allenex.mainclient.model.bean.course.KnowledgeTag;
import java.util.List;

/**
 * 离线缓存的套餐里的一章，和这一章下载过的知识点
 */
public class CachedGourpBean {
    private String sectionId;
    private String sectionName;
    /**
     * CachedExpandAdapter reads this list both as the group's children and to fetch each child
     * row, so it must be set before the group is shown.
     */
    private List<KnowledgeTag> childs;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public List<KnowledgeTag> getChilds() {
        return childs;
    }

    public void setChilds(List<KnowledgeTag> childs) {
        this.childs = childs;
    }
}
