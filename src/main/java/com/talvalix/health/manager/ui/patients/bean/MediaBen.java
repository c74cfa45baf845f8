/*
 * Describes one attachment by its remote URL, file number, type, sort key, duration, voice length
 * and local path, all as strings. It declares no constructor, so every new instance starts with
 * all fields null and is filled only through the setters.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 功能描述: 多媒体附件
 */

public class MediaBen {
	private String fileUrl;
	private String fileNo;
	private String attachmentType;
	/**
	 * Kept as text; nothing here parses fileSort, duration or voiceLength into numbers.
	 */
	private String fileSort;
	private String duration;
	private String voiceLength;
	private String localPath;

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileNo() {
		return fileNo;
	}

	public void setFileNo(String fileNo) {
		this.fileNo = fileNo;
	}

	public String getAttachmentType() {
		return attachmentType;
	}

	public void setAttachmentType(String attachmentType) {
		this.attachmentType = attachmentType;
	}

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getVoiceLength() {
		return voiceLength;
	}

	public void setVoiceLength(String voiceLength) {
		this.voiceLength = voiceLength;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
}
