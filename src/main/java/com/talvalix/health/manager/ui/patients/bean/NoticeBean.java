/*
 * Holds a notice type code, its display name and a status, all as strings set by the
 * three-argument constructor or the setters. The code and name are stored separately, so a caller
 * that changes one must update the other itself. The status is not checked against any set of
 * allowed values.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class NoticeBean {

	private String noticeTypeCode;
	private String noticeTypeName;
	private String noticeStatus;

	public NoticeBean() {
	}

	public NoticeBean(String noticeTypeCode, String noticeTypeName, String noticeStatus) {
		this.noticeTypeCode = noticeTypeCode;
		this.noticeTypeName = noticeTypeName;
		this.noticeStatus = noticeStatus;
	}

	public String getNoticeTypeCode() {
		return noticeTypeCode;
	}

	public void setNoticeTypeCode(String noticeTypeCode) {
		this.noticeTypeCode = noticeTypeCode;
	}

	public String getNoticeTypeName() {
		return noticeTypeName;
	}

	public void setNoticeTypeName(String noticeTypeName) {
		this.noticeTypeName = noticeTypeName;
	}

	public String getNoticeStatus() {
		return noticeStatus;
	}

	public void setNoticeStatus(String noticeStatus) {
		this.noticeStatus = noticeStatus;
	}
}
