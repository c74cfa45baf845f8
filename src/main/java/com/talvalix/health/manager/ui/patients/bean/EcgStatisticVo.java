/*
 * Holds an ECG summary for one person: times, heart rate, a status code with its name, a normal
 * flag and an ecgUploadTimeBeforeNow value, all as unparsed strings. The six-argument constructor
 * sets only the reading fields, so collectTime, memberNo and uniqueNo stay null until their
 * setters run. Nothing keeps statusCode and statusName in step, because each is set on its own.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class EcgStatisticVo {

	private String collectTime;//采集时间
	private String memberNo;//成员编号
	private String uniqueNo;//个人编号
	private String uploadTime;//上传时间
	private String heartRate;
	private String statusCode;
	private String statusName;
	private String isNormal;//是否正常
	/**
	 * Stored exactly as given; nothing here derives it from uploadTime or from the current time.
	 */
	private String ecgUploadTimeBeforeNow;

	public EcgStatisticVo() {
	}

	/**
	 * Leaves collectTime, memberNo and uniqueNo null. The arguments are all Strings, so the
	 * compiler does not check their order.
	 */
	public EcgStatisticVo(String uploadTime, String heartRate, String statusCode, String statusName, String isNormal, String ecgUploadTimeBeforeNow) {
		this.uploadTime = uploadTime;
		this.heartRate = heartRate;
		this.statusCode = statusCode;
		this.statusName = statusName;
		this.isNormal = isNormal;
		this.ecgUploadTimeBeforeNow = ecgUploadTimeBeforeNow;
	}

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

	public String getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(String heartRate) {
		this.heartRate = heartRate;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getIsNormal() {
		return isNormal;
	}

	public void setIsNormal(String isNormal) {
		this.isNormal = isNormal;
	}

	public String getEcgUploadTimeBeforeNow() {
		return ecgUploadTimeBeforeNow;
	}

	public void setEcgUploadTimeBeforeNow(String ecgUploadTimeBeforeNow) {
		this.ecgUploadTimeBeforeNow = ecgUploadTimeBeforeNow;
	}

	public String getUniqueNo() {
		return uniqueNo;
	}

	public void setUniqueNo(String uniqueNo) {
		this.uniqueNo = uniqueNo;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(String memberNo) {
		this.memberNo = memberNo;
	}

	public String getCollectTime() {
		return collectTime;
	}

	public void setCollectTime(String collectTime) {
		this.collectTime = collectTime;
	}
}
