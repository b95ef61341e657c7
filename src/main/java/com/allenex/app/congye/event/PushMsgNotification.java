/*
 * Immutable event whose single read flag is fixed when it is created.
 */
package com.allenex.app.congye.event;

/**
 * 收到推送消息；read 表示是否已读
 */
public class PushMsgNotification {
    private boolean read;

    public PushMsgNotification(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
