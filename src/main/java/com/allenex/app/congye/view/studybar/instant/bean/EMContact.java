/*
 * Holds a chat contact's id, nickname and username, set through setters only.
 */
package com.allenex.app.congye.view.studybar.instant.bean;

/**
 * 聊天的联系人
 */
public class EMContact {
    /**
     * Write-only here: the class has setters but no getters.
     */
    private String eid;
    private String nick;
    private String username;

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
