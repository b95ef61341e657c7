package com.allenex.app.congye.view.studybar.instant.bean;

import com.allenex.app.congye.view.studybar.instant.utils.CommentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one conversation's message list and unread count. The constructor keeps the given list by
 * reference, so loads and addMessage change the caller's list.
 */
public class EMConversationMe {
    private String username;
    private List<EMMessage> messages;
    private int unreadMsgCount;
    public EMConversationMe(String username, List<EMMessage> messages, int unreadMsgCount) {
        this.username = username;
        this.messages = messages;
        this.unreadMsgCount = unreadMsgCount;
    }
    /**
     * 单聊加载聊天记录
     * @param startMsgId 取得消息起始位置的Id
     * @param pagesize 每次取得消息数量
     * @return 取得的消息集合
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pagesize){
        List<EMMessage> msgs;
        // Each getEMConversationMe() call builds a new conversation of five generated messages.
        // The size check, every element and the returned list therefore come from separate
        // instances.
        if(CommentUtils.getEMConversationMe().getMessages().size()!=0){
            for (int i=0;i<CommentUtils.getEMConversationMe().getMessages().size();i++){
                // Inserting at index i puts the five ahead of existing messages in their order:
                // 0,1,2,3,4, then the ones already loaded.
                messages.add(i,CommentUtils.getEMConversationMe().getMessages().get(i));
            }
             msgs= CommentUtils.getEMConversationMe().getMessages();
        }else{
            // An empty result leaves this conversation's list unchanged.
            msgs=new ArrayList<>();
        }
        return msgs;
    }
    /**
     * 群组加载聊天记录
     * @param startMsgId 取得消息起始位置的Id
     * @param pagesize 每次取得消息数量
     * @return 取得的消息集合
     */
    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pagesize){
        // Appends at the tail in original order. The returned list is a separately built one, not
        // the instances added here.
        messages.addAll(CommentUtils.getEMConversationMe().getMessages());
        return CommentUtils.getEMConversationMe().getMessages();
    }
    public void addMessage(EMMessage message){
        messages.add(message);
    }
    /**
     * 会话类型 聊天类型
     */
    public enum EMConversationType {
        /**
         * This type indicate single chat<br/>
         * 单聊 <br/>
         */
        Chat,
        /**
         * This type indicate chat in group<br/>
         * 群聊<br/>
         */
        GroupChat,
        /**
         * This type indicate conversation is a charRoom chat<br/>
         * 聊天组聊天类型 <br/>
         */
        ChatRoom,
        //讨论组聊天
        DiscussionGroup,

        HelpDesk

    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public List<EMMessage> getMessages() {
        return messages;
    }
    public void setMessages(List<EMMessage> messages) {
        this.messages = messages;
    }
    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }
    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }
}
