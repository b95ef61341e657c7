/*
 * Wraps one text message's content as a MessageBody.
 */
package com.allenex.app.congye.view.studybar.instant.bean;

/**
 * 文字消息的内容
 */
public class TextMessageBody extends MessageBody {
    /**
     * Final, so the text is fixed once the object is built.
     */
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }
}
