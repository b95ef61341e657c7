/*
 * A plain holder for one chat message: sender and receiver contacts, content type, chat type, a
 * single body, a timestamp, a key-value attribute table and delivery flags. It does no work of its
 * own beyond getters, setters and one attribute lookup. Some fields can be set through both a
 * setter and a public field, and the two forms write the same storage.
 */
package com.allenex.app.congye.view.studybar.instant.bean;

import java.util.Hashtable;

public class EMMessage {
     /**
      * Fields with no modifier are package-private, so classes in this package can read and write
      * them directly without the setters.
      */
     String msgId;
     EMContact from;
     EMContact to;
     Type type;
     Hashtable<String, Object> attributes;
     ChatType chatType;
     MessageBody body;
     long msgTime;
     transient boolean unread;
     public boolean isAcked;
     public boolean isDelivered;
    /*文件消息体的进度**/
    public int progress;
    /**该消息已发送后的应答*/
    String receipt;
    public Direct direct;
    /**状态见Status*/
    public Status status;
    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE,
    }
    public enum ChatType {
        Chat, GroupChat, ChatRoom,
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    /**
     * TXT overrides getId and getName in its own constant body, returning 2 and a fixed label; the
     * other constants define no such methods.
     */
    public static enum Type {
        TXT {
            public int getId() {
                return 2;
            }

            public String getName() {
                return "多选题";
            }
        },
        IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD,
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Direct getDirect() {
        return direct;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    public EMContact getFrom() {
        return from;
    }

    public void setFrom(EMContact from) {
        this.from = from;
    }

    public EMContact getTo() {
        return to;
    }

    public void setTo(EMContact to) {
        this.to = to;
    }


    public MessageBody getBody() {
        return body;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * This replaces any earlier body rather than adding to it, so a message holds at most one
     * body.
     */
    public void addBody(MessageBody messageBody) {
        this.body = messageBody;
    }
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isAcked() {
        return isAcked;
    }

    public void setIsAcked(boolean isAcked) {
        this.isAcked = isAcked;
    }

    public boolean isDelivered() {
        return isDelivered;
    }

    public void setIsDelivered(boolean isDelivered) {
        this.isDelivered = isDelivered;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Hashtable<String, Object> getAttributes() {
        return attributes;
    }

    /**
     * The table is stored as given, so later edits to it, or to the table that getAttributes
     * returns, change this message's attributes.
     */
    public void setAttribute(Hashtable<String, Object> table) {
        this.attributes = table;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * If there is no table or no value for the key, this returns defaultValue. Otherwise it parses
     * the value's string form: Boolean true gives "true", which gives true, while a stored "yes"
     * gives false.
     */
    public boolean getBooleanAttribute(String key , boolean defaultValue){
        if(getAttributes() == null)
            return defaultValue;
        Object value = getAttributes().get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    public enum Direct {
        /**
         * 下发消息
         */
        SEND,
        /**
         * 收到的消息
         */
        RECEIVE;
    }
}
