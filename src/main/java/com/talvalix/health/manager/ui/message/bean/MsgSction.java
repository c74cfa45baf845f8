/*
 * Header rows hold only the date string, and message rows hold the bean in t, so check isHeader
 * before reading t.
 */
package com.talvalix.health.manager.ui.message.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 消息列表的一行：日期头（header）或一条消息（t）
 */
public class MsgSction extends SectionEntity<MsgSectionBean> {

    public MsgSction(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MsgSction(MsgSectionBean bean) {
        super(bean);
    }
}
