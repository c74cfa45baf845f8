/*
 * Carries three member counts, a total and two abnormal counts, as strings filled by the
 * constructor or the setters. Nothing here computes them or checks that the abnormal counts stay
 * within the total. Converting them to numbers is left to the caller, which must handle null or
 * non-numeric text.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class MemberStatisticsBean {

	private String totalMemberCount;
	private String bodyAbnormalMemberCount;
	private String temperatureAbnormalMemberCount;

	public MemberStatisticsBean() {
	}

	/**
	 * The argument order is total, body abnormal, temperature abnormal.
	 */
	public MemberStatisticsBean(String totalMemberCount, String bodyAbnormalMemberCount, String temperatureAbnormalMemberCount) {
		this.totalMemberCount = totalMemberCount;
		this.bodyAbnormalMemberCount = bodyAbnormalMemberCount;
		this.temperatureAbnormalMemberCount = temperatureAbnormalMemberCount;
	}

	public String getTotalMemberCount() {
		return totalMemberCount;
	}

	public void setTotalMemberCount(String totalMemberCount) {
		this.totalMemberCount = totalMemberCount;
	}

	public String getBodyAbnormalMemberCount() {
		return bodyAbnormalMemberCount;
	}

	public void setBodyAbnormalMemberCount(String bodyAbnormalMemberCount) {
		this.bodyAbnormalMemberCount = bodyAbnormalMemberCount;
	}

	public String getTemperatureAbnormalMemberCount() {
		return temperatureAbnormalMemberCount;
	}

	public void setTemperatureAbnormalMemberCount(String temperatureAbnormalMemberCount) {
		this.temperatureAbnormalMemberCount = temperatureAbnormalMemberCount;
	}
}
