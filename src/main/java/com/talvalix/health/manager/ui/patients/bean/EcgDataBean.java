/*
 * Carries one ECG data string with its upload time, both stored unparsed exactly as given. The
 * no-argument constructor leaves both null.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class EcgDataBean {

	private String ecgData;
	private String uploadTime;

	public EcgDataBean() {
	}

	public EcgDataBean(String ecgData, String uploadTime) {
		this.ecgData = ecgData;
		this.uploadTime = uploadTime;
	}

	public String getEcgData() {
		return ecgData;
	}

	public void setEcgData(String ecgData) {
		this.ecgData = ecgData;
	}

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}
}
