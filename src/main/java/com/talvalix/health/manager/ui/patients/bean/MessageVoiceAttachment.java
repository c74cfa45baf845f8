/*
 * Describes one voice message attachment by its file number, URL, sort key, voice length and a
 * separate temporary URL, all as strings. The three-argument constructor leaves voiceLength null,
 * and neither constructor sets fileTempUrl, which only setFileTempUrl fills.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class MessageVoiceAttachment {

	private String fileNo;
	private String fileUrl;
	private String fileSort;
	private String voiceLength;
	/**
	 * Independent of fileUrl; setting one never changes the other.
	 */
	private String fileTempUrl;

	public MessageVoiceAttachment() {
	}

	public MessageVoiceAttachment(String fileNo, String fileUrl, String fileSort) {
		this.fileNo = fileNo;
		this.fileUrl = fileUrl;
		this.fileSort = fileSort;
	}

	/**
	 * Same as the three-argument form, plus voiceLength.
	 */
	public MessageVoiceAttachment(String fileNo, String fileUrl, String fileSort, String voiceLength) {
		this.fileNo = fileNo;
		this.fileUrl = fileUrl;
		this.fileSort = fileSort;
		this.voiceLength = voiceLength;
	}

	public String getFileTempUrl() {
		return fileTempUrl;
	}

	public void setFileTempUrl(String fileTempUrl) {
		this.fileTempUrl = fileTempUrl;
	}

	public String getFileNo() {
		return fileNo;
	}

	public void setFileNo(String fileNo) {
		this.fileNo = fileNo;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getVoiceLength() {
		return voiceLength;
	}

	public void setVoiceLength(String voiceLength) {
		this.voiceLength = voiceLength;
	}
}
