/*
 * Checks how EMConversationMe merges a loaded batch of messages into its list, and which
 * attributes CommentUtils.getEMMessage sets. Message IDs and boolean attributes are read back to
 * show order and defaults.
 */
package com.allenex.app.congye.view.studybar.instant.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allenex.app.congye.view.studybar.instant.utils.CommentUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EMConversationMeTest {

    /**
     * Builds a conversation whose only message has ID "old", so each loaded batch shows its
     * position relative to that marker.
     */
    private static EMConversationMe conversation() {
        EMMessage existing = new EMMessage();
        existing.setMsgId("old");
        List<EMMessage> messages = new ArrayList<>();
        messages.add(existing);
        return new EMConversationMe("7012", messages, 0);
    }

    @Test
    public void olderMessagesGoInFrontAndGroupMessagesAfterBothInOrder() {
        EMConversationMe chat = conversation();
        // Five are asked for and five come back. The one-to-one load puts them at indexes 0 to 4
        // and leaves "old" last, while the group load below keeps "old" first and appends the
        // batch after it in the same order.
        assertEquals(5, chat.loadMoreMsgFromDB("old", 5).size());
        assertEquals(6, chat.getMessages().size());
        assertEquals("159246:0", chat.getMessages().get(0).getMsgId());
        assertEquals("159246:4", chat.getMessages().get(4).getMsgId());
        assertEquals("old", chat.getMessages().get(5).getMsgId());

        EMConversationMe group = conversation();
        assertEquals(5, group.loadMoreGroupMsgFromDB("old", 5).size());
        assertEquals("old", group.getMessages().get(0).getMsgId());
        assertEquals("159246:0", group.getMessages().get(1).getMsgId());
        assertEquals("159246:4", group.getMessages().get(5).getMsgId());
    }

    @Test
    public void generatedMessagesAreRobotMessagesAndOtherAttributesTakeTheDefault() {
        EMMessage message = CommentUtils.getEMMessage(0);
        assertTrue(message.getBooleanAttribute("em_robot_message", false));
        assertFalse(message.getBooleanAttribute("em_ignore_notification", false));
    }
}
