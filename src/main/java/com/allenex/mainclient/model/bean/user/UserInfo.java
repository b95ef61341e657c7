/*
 * Plain bean holding one user's id and username as text. Both fields stay null until their setters
 * are called.
 */
package com.allenex.mainclient.model.bean.user;

/**
 * 用户信息（myUserInfo 接口的 body）
 */
public class UserInfo {
    private String userId;
    private String username;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
