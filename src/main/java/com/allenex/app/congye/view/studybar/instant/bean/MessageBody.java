/*
 * An empty base type, and EMMessage.addBody accepts any subclass of it.
 */
package com.allenex.app.congye.view.studybar.instant.bean;

public abstract class MessageBody{
    public MessageBody() {
    }
}
