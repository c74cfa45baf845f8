/*
 * Keeps the upload time, collect time, status name and heart rate of one ECG record, all as
 * strings, so the heart rate is never treated as a number here.
 */
package com.talvalix.health.manager.ui.patients.bean;

/**
 * 功能描述: 心电数据
 */

public class EcgRecordVos  {

	private String uploadTime;
	private String collectTime;
	private String statusName;
	private String heartRate;

	public EcgRecordVos() {
	}

	/**
	 * The argument order is upload time, collect time, status name, heart rate. All four are
	 * Strings, so the compiler does not catch two swapped arguments.
	 */
	public EcgRecordVos(String uploadTime, String collectTime, String statusName, String heartRate) {
		this.uploadTime = uploadTime;
		this.collectTime = collectTime;
		this.statusName = statusName;
		this.heartRate = heartRate;
	}

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

	public String getCollectTime() {
		return collectTime;
	}

	public void setCollectTime(String collectTime) {
		this.collectTime = collectTime;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(String heartRate) {
		this.heartRate = heartRate;
	}
}
