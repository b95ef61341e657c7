/*
 * Data holder for one course ware download, built by the caller and put on DownloadTaskManager's
 * queue. DownloadExcutor reads the two urls and the base directory, plus the user, class and
 * course ware ids that key its DownloadDB record.
 */
package com.allenex.app.congye.download;

import com.allenex.mainclient.model.bean.play.CourseWare;

/**
 * 一个排队下载的课件：视频和讲义地址、下载目录和所属用户、课程
 */
public class DownloadTask {
    private CourseWare cw;
    /**
     * Fetched first, into a file named video, covering progress 0 to 90.
     */
    private String video_url;
    /**
     * Fetched second, covering progress 90 to 100.
     */
    private String lectureUrl;
    /**
     * Base directory; the files go into its user/class/course ware subfolder built by
     * DownloadDB.getCwDir.
     */
    private String desPath;
    private String classId;
    private String courseWareId;
    private String userId;
    private String packageId;
    private String knowledgeId;

    public CourseWare getCw() {
        return cw;
    }

    public void setCw(CourseWare cw) {
        this.cw = cw;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getLectureUrl() {
        return lectureUrl;
    }

    public void setLectureUrl(String lectureUrl) {
        this.lectureUrl = lectureUrl;
    }

    public String getDesPath() {
        return desPath;
    }

    public void setDesPath(String desPath) {
        this.desPath = desPath;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseWareId() {
        return courseWareId;
    }

    public void setCourseWareId(String courseWareId) {
        this.courseWareId = courseWareId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
