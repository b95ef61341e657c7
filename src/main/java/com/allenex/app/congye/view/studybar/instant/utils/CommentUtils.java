/*
 * Builds sample chat data in memory. getEMMessage fills one received single-chat text message
 * whose ids, names and text end with the given position. getEMConversationMe wraps five of these
 * messages, for positions 0 through 4, in a new conversation with zero unread. Each call builds
 * new objects, including a new list.
 */
package com.allenex.app.congye.view.studybar.instant.utils;

import com.allenex.app.congye.view.studybar.instant.bean.EMContact;
import com.allenex.app.congye.view.studybar.instant.bean.EMConversationMe;
import com.allenex.app.congye.view.studybar.instant.bean.EMMessage;
import com.allenex.app.congye.view.studybar.instant.bean.TextMessageBody;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class CommentUtils {
    /**
     * With position 3 this gives msgId "159246:3", contact eid "123:3" and body text "hahhaha:3".
     * The same contact object is set as both sender and receiver.
     */
    public static EMMessage getEMMessage(int position) {
        EMMessage emMessage = new EMMessage();
        emMessage.setChatType(EMMessage.ChatType.Chat);
        emMessage.setType(EMMessage.Type.TXT);
        emMessage.setDirect(EMMessage.Direct.RECEIVE);
        EMContact emContact = new EMContact();
        emContact.setEid("123:" + position);
        emContact.setNick("xiaogui:" + position);
        emContact.setUsername("nicai:" + position);

        emMessage.setFrom(emContact);
        emMessage.setTo(emContact);
        emMessage.setIsAcked(false);
        emMessage.setIsDelivered(false);
        emMessage.setMsgId("159246:" + position);
        emMessage.setStatus(EMMessage.Status.SUCCESS);
        emMessage.setUnread(true);

        // These write the same public fields that the setters above already set, with the same
        // values, so the result does not change.
        emMessage.direct = EMMessage.Direct.RECEIVE;
        emMessage.status = EMMessage.Status.SUCCESS;
        emMessage.isAcked = false;
        emMessage.setMsgTime(System.currentTimeMillis());
        Hashtable<String, Object> attributes = new Hashtable<String, Object>();
        // Stored as Boolean true, so getBooleanAttribute("em_robot_message", false) on this
        // message returns true.
        attributes.put("em_robot_message", true);
        emMessage.setAttribute(attributes);

        TextMessageBody textMessageBody = new TextMessageBody("hahhaha:" + position);
        emMessage.addBody(textMessageBody);
        return emMessage;
    }

    public static EMConversationMe getEMConversationMe() {
        List<EMMessage> messageList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            messageList.add(getEMMessage(i));
        }
        return new EMConversationMe("7012", messageList, 0);
    }


}
