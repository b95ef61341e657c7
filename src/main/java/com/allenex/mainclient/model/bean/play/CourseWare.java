/*
 * Bean describing one courseware item. It holds the item's ids and names and where it sits
 * (chapter, class, package, knowledge point, section). It also holds the mobile video and lecture
 * URLs, whether playback finished, and the practice fields. ParamsUtils.paper takes an
 * examinationId to request a practice paper. AppConfigTest builds these with a cwId, a classId and
 * the two URLs so it can queue downloads.
 */
package com.allenex.mainclient.model.bean.play;

/**
 * 一个课件：视频和讲义的下载地址、所属课程，以及随堂练习
 */
public class CourseWare {
    private String cwId;
    private String cwName;
    /**
     * Kept as a String, so sorting by it is textual unless converted: "10" sorts before "2".
     */
    private String chapterNo;
    private String classId;
    private String packageId;
    private String knowledgeId;
    /**
     * A String here, while KnowledgeTag stores its sectionId as a long.
     */
    private String sectionId;
    /**
     * The accessors follow this field's spelling (getSectioname/setSectioname), so renaming the
     * field also changes the bean's property name.
     */
    private String sectioname;
    private String knowledgeName;
    /**
     * Stored as an int flag rather than a boolean, and it defaults to 0 when not set.
     */
    private int isPackage;
    /**
     * This field and courseBean are held as plain text rather than nested objects, so any
     * structure inside them must be parsed by whoever reads them.
     */
    private String cwBean;
    private String courseBean;
    /**
     * URL of the video file. AppConfigTest points it at the stub server's media/video path with
     * the cwId in the query, then queues it through AppConfig.download.
     */
    private String mobileDownloadUrl;
    private String mobileLectureUrl;
    /**
     * Defaults to false for a newly built object.
     */
    private boolean playFinished;
    /**
     * An int that defaults to 0. It sits with practiceExaminationType and examinationId, which
     * together describe the in-class practice.
     */
    private int practiceFlag;
    private String practiceExaminationType;
    /**
     * ParamsUtils.paper sends an id under this same parameter name to fetch the practice paper.
     */
    private String examinationId;

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    public String getCwName() {
        return cwName;
    }

    public void setCwName(String cwName) {
        this.cwName = cwName;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectioname() {
        return sectioname;
    }

    public void setSectioname(String sectioname) {
        this.sectioname = sectioname;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public String getCwBean() {
        return cwBean;
    }

    public void setCwBean(String cwBean) {
        this.cwBean = cwBean;
    }

    public String getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(String courseBean) {
        this.courseBean = courseBean;
    }

    public String getMobileDownloadUrl() {
        return mobileDownloadUrl;
    }

    public void setMobileDownloadUrl(String mobileDownloadUrl) {
        this.mobileDownloadUrl = mobileDownloadUrl;
    }

    public String getMobileLectureUrl() {
        return mobileLectureUrl;
    }

    public void setMobileLectureUrl(String mobileLectureUrl) {
        this.mobileLectureUrl = mobileLectureUrl;
    }

    public boolean isPlayFinished() {
        return playFinished;
    }

    public void setPlayFinished(boolean playFinished) {
        this.playFinished = playFinished;
    }

    public int getPracticeFlag() {
        return practiceFlag;
    }

    public void setPracticeFlag(int practiceFlag) {
        this.practiceFlag = practiceFlag;
    }

    public String getPracticeExaminationType() {
        return practiceExaminationType;
    }

    public void setPracticeExaminationType(String practiceExaminationType) {
        this.practiceExaminationType = practiceExaminationType;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }
}
