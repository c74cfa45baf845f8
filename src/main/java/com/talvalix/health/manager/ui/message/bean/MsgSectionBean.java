/*
 * Holds one message as Gson parses it from the server's JSON, with field names matching its keys.
 * The list fragment groups beans by messageDate. The unread tab sets readed only after the server
 * accepts the read mark.
 */
package com.talvalix.health.manager.ui.message.bean;

/**
 * 一条消息，字段名同接口返回；readed 只在本地点击后置为已读
 */
public class MsgSectionBean {

    private String uniqueNo;
    private String messageCode;
    private String messageType;//1:日常沟通 2:院外数据
    private String messageTypeName;
    private String messageTitle;
    private String messageContent;
    private String memberNo;
    private String messageDate;//yyyy-MM-dd，分组的日期头
    private String createDate;
    /**
     * The constructor does not set readed, so it starts false and stays false unless setReaded is
     * called or the JSON carries a readed key.
     */
    private boolean readed;

    public MsgSectionBean(String uniqueNo, String messageCode, String messageType, String messageTypeName, String messageTitle,
                          String messageContent, String memberNo, String messageDate, String createDate) {
        this.uniqueNo = uniqueNo;
        this.messageCode = messageCode;
        this.messageType = messageType;
        this.messageTypeName = messageTypeName;
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.memberNo = memberNo;
        this.messageDate = messageDate;
        this.createDate = createDate;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }
}
