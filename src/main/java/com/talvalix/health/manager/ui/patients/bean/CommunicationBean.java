/*
 * Holds one message and its reply: the text and time on each side, who replied, an isReplied flag,
 * and lists of voice and picture attachments on the message plus voice attachments on the reply.
 * The two full constructors differ only in the three replier fields, which the shorter one leaves
 * null; the no-argument constructor leaves everything null. All accessors are plain field reads
 * and writes, so nothing keeps isReplied consistent with the reply text or time.
 */
package com.talvalix.health.manager.ui.patients.bean;

import java.util.List;

public class CommunicationBean {
    public CommunicationBean() {
    }

    /**
     * Shorter form: replyUserNo, replyUserName and replyUserRoleName stay null, so their getters
     * return null until the setters run.
     */
    public CommunicationBean(String id, String uniqueNo, String messageTime, String messageTextContent, String replyTime, String replyTextContent, String isReplied, List<MessageVoiceAttachment> messageVoiceAttachmentList, List<MessagePictureAttachment> messagePictureAttachmentList, List<ReplyVoiceAttachment> replyVoiceAttachmentList) {
        this.id = id;
        this.uniqueNo = uniqueNo;
        this.messageTime = messageTime;
        this.messageTextContent = messageTextContent;
        this.replyTime = replyTime;
        this.replyTextContent = replyTextContent;
        this.isReplied = isReplied;
        this.messageVoiceAttachmentList = messageVoiceAttachmentList;
        this.messagePictureAttachmentList = messagePictureAttachmentList;
        this.replyVoiceAttachmentList = replyVoiceAttachmentList;
    }

    /**
     * Same as the shorter constructor, with the replier number, name and role inserted between
     * replyTextContent and isReplied. Every parameter before the lists is a String, so order
     * mistakes still compile.
     */
    public CommunicationBean(String id, String uniqueNo, String messageTime, String messageTextContent, String replyTime, String replyTextContent, String replyUserNo, String replyUserName, String replyUserRoleName, String isReplied, List<MessageVoiceAttachment> messageVoiceAttachmentList, List<MessagePictureAttachment> messagePictureAttachmentList, List<ReplyVoiceAttachment> replyVoiceAttachmentList) {
        this.id = id;
        this.uniqueNo = uniqueNo;
        this.messageTime = messageTime;
        this.messageTextContent = messageTextContent;
        this.replyTime = replyTime;
        this.replyTextContent = replyTextContent;
        this.replyUserNo = replyUserNo;
        this.replyUserName = replyUserName;
        this.replyUserRoleName = replyUserRoleName;
        this.isReplied = isReplied;
        this.messageVoiceAttachmentList = messageVoiceAttachmentList;
        this.messagePictureAttachmentList = messagePictureAttachmentList;
        this.replyVoiceAttachmentList = replyVoiceAttachmentList;
    }

    public String getReplyUserNo() {
        return replyUserNo;
    }

    public void setReplyUserNo(String replyUserNo) {
        this.replyUserNo = replyUserNo;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyUserRoleName() {
        return replyUserRoleName;
    }

    public void setReplyUserRoleName(String replyUserRoleName) {
        this.replyUserRoleName = replyUserRoleName;
    }

    /**
     * Replier fields, declared apart from the other fields; the sample above shows the name and
     * role name as text.
     */
    private String replyUserNo;
    private String replyUserName;
    private String replyUserRoleName;
    /**
     * id : 23
     * uniqueNo : 5e01f44db60c4a528b88e36e9959be7a
     * messageTextContent : 你好，第一个测试消息。
     * messageTime : 2019-12-26 17:53:32
     * replyTextContent : 嗯嗯，知道了。
     * replyTime : 2019-12-26 17:53:59
     * replyUserName : 评测护士
     * replyUserRoleName : 餐后
     */

    private String id;
    private String uniqueNo;
    /**
     * Times are kept as text in the sample's date-time form and are never parsed here.
     */
    private String messageTime;
    private String messageTextContent;
    private String replyTime;
    private String replyTextContent;
    /**
     * Reply flag as text, absent from the sample; setting the reply text or time does not change
     * it.
     */
    private String isReplied;

    public String getIsReplied() {
        return isReplied;
    }

    public void setIsReplied(String isReplied) {
        this.isReplied = isReplied;
    }

    /**
     * Message attachments come in voice and picture lists, while the reply has only a voice list;
     * all three may be null.
     */
    private List<MessageVoiceAttachment> messageVoiceAttachmentList;
    private List<MessagePictureAttachment> messagePictureAttachmentList;
    private List<ReplyVoiceAttachment> replyVoiceAttachmentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getMessageTextContent() {
        return messageTextContent;
    }

    public void setMessageTextContent(String messageTextContent) {
        this.messageTextContent = messageTextContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyTextContent() {
        return replyTextContent;
    }

    public void setReplyTextContent(String replyTextContent) {
        this.replyTextContent = replyTextContent;
    }



    public List<MessageVoiceAttachment> getMessageVoiceAttachmentList() {
        return messageVoiceAttachmentList;
    }

    public void setMessageVoiceAttachmentList(List<MessageVoiceAttachment> messageVoiceAttachmentList) {
        this.messageVoiceAttachmentList = messageVoiceAttachmentList;
    }

    public List<MessagePictureAttachment> getMessagePictureAttachmentList() {
        return messagePictureAttachmentList;
    }

    public void setMessagePictureAttachmentList(List<MessagePictureAttachment> messagePictureAttachmentList) {
        this.messagePictureAttachmentList = messagePictureAttachmentList;
    }

    /**
     * Returns the stored reference itself, so it can be null, or shared with whoever passed it to
     * the constructor or setter.
     */
    public List<ReplyVoiceAttachment> getReplyVoiceAttachmentList() {
        return replyVoiceAttachmentList;
    }

    public void setReplyVoiceAttachmentList(List<ReplyVoiceAttachment> replyVoiceAttachmentList) {
        this.replyVoiceAttachmentList = replyVoiceAttachmentList;
    }

}
