/*
 * Passes all nine message fields straight to MsgSectionBean's constructor and adds nothing, so it
 * can be used wherever a MsgSectionBean is expected.
 */
package com.talvalix.health.manager.ui.message.bean;

/**
 * 消息（DataServer 的本地样例数据），字段同 MsgSectionBean
 */
public class MsgBean extends MsgSectionBean {

    public MsgBean(String uniqueNo, String messageCode, String messageType, String messageTypeName, String messageTitle,
                   String messageContent, String memberNo, String messageDate, String createDate) {
        super(uniqueNo, messageCode, messageType, messageTypeName, messageTitle, messageContent, memberNo, messageDate, createDate);
    }
}
