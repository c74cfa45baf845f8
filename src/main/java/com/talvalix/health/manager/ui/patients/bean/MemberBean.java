/*
 * Bundles one member's identity, a list of disease records and the latest temperature, blood
 * pressure, blood sugar and ECG summaries, along with a client id and an unread count. Three
 * constructors fill more and more of the fields, and setters cover the rest, so which fields are
 * null depends on the constructor that built the object. The nested objects and the list are
 * stored by reference, so changes made through a returned reference show up in this bean. No field
 * is validated, and numbers such as age and the unread count are kept as strings.
 */
package com.talvalix.health.manager.ui.patients.bean;

import java.util.List;

public class MemberBean {

	private String memberName;
	private String memberNo;
	private String memberTypeCode;
	private String memberAge;
	private String genderCode;
	private String isConcernMember;
	/**
	 * Null after the no-argument constructor. The list passed in is kept as the same object, so
	 * adding to it elsewhere also changes this bean.
	 */
	private List<MemberDiseaseVos> memberDiseaseVos;
	private TemperatureVo temperatureVo;
	private BloodPressureVo bloodPressureVo;
	private BloodSugarVo bloodSugarVo;
	/**
	 * Only the thirteen-argument constructor or setEcgStatisticVo sets it; the other constructors
	 * leave it null.
	 */
	private EcgStatisticVo ecgStatisticVo;
	private String clientId;
	/**
	 * Kept as a string and never incremented here, so updating the count means calling
	 * setUnReadNum with a new value.
	 */
	private String unReadNum;

	public MemberBean() {
	}

	/**
	 * Leaves ecgStatisticVo, clientId and unReadNum null.
	 */
	public MemberBean(String memberName, String memberNo, String memberTypeCode, String memberAge, String genderCode, String isConcernMember, List<MemberDiseaseVos> memberDiseaseVos, TemperatureVo temperatureVo, BloodPressureVo bloodPressureVo, BloodSugarVo bloodSugarVo) {
		this.memberName = memberName;
		this.memberNo = memberNo;
		this.memberTypeCode = memberTypeCode;
		this.memberAge = memberAge;
		this.genderCode = genderCode;
		this.isConcernMember = isConcernMember;
		this.memberDiseaseVos = memberDiseaseVos;
		this.temperatureVo = temperatureVo;
		this.bloodPressureVo = bloodPressureVo;
		this.bloodSugarVo = bloodSugarVo;
	}

	/**
	 * Adds clientId to the ten-argument form, while ecgStatisticVo and unReadNum still stay null.
	 */
	public MemberBean(String memberName, String memberNo, String memberTypeCode, String memberAge, String genderCode, String isConcernMember, List<MemberDiseaseVos> memberDiseaseVos, TemperatureVo temperatureVo, BloodPressureVo bloodPressureVo, BloodSugarVo bloodSugarVo, String clientId) {
		this.memberName = memberName;
		this.memberNo = memberNo;
		this.memberTypeCode = memberTypeCode;
		this.memberAge = memberAge;
		this.genderCode = genderCode;
		this.isConcernMember = isConcernMember;
		this.memberDiseaseVos = memberDiseaseVos;
		this.temperatureVo = temperatureVo;
		this.bloodPressureVo = bloodPressureVo;
		this.bloodSugarVo = bloodSugarVo;
		this.clientId = clientId;
	}

	/**
	 * Sets every field. Here ecgStatisticVo comes before clientId, while the eleven-argument form
	 * ends with clientId, so the argument positions differ between the two constructors.
	 */
	public MemberBean(String memberName, String memberNo, String memberTypeCode, String memberAge, String genderCode, String isConcernMember, List<MemberDiseaseVos> memberDiseaseVos, TemperatureVo temperatureVo, BloodPressureVo bloodPressureVo, BloodSugarVo bloodSugarVo, EcgStatisticVo ecgStatisticVo, String clientId, String unReadNum) {
		this.memberName = memberName;
		this.memberNo = memberNo;
		this.memberTypeCode = memberTypeCode;
		this.memberAge = memberAge;
		this.genderCode = genderCode;
		this.isConcernMember = isConcernMember;
		this.memberDiseaseVos = memberDiseaseVos;
		this.temperatureVo = temperatureVo;
		this.bloodPressureVo = bloodPressureVo;
		this.bloodSugarVo = bloodSugarVo;
		this.ecgStatisticVo = ecgStatisticVo;
		this.clientId = clientId;
		this.unReadNum = unReadNum;
	}

	public EcgStatisticVo getEcgStatisticVo() {
		return ecgStatisticVo;
	}

	public void setEcgStatisticVo(EcgStatisticVo ecgStatisticVo) {
		this.ecgStatisticVo = ecgStatisticVo;
	}

	public String getUnReadNum() {
		return unReadNum;
	}

	public void setUnReadNum(String unReadNum) {
		this.unReadNum = unReadNum;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(String memberNo) {
		this.memberNo = memberNo;
	}

	public String getMemberTypeCode() {
		return memberTypeCode;
	}

	public void setMemberTypeCode(String memberTypeCode) {
		this.memberTypeCode = memberTypeCode;
	}

	public String getMemberAge() {
		return memberAge;
	}

	public void setMemberAge(String memberAge) {
		this.memberAge = memberAge;
	}

	public String getGenderCode() {
		return genderCode;
	}

	public void setGenderCode(String genderCode) {
		this.genderCode = genderCode;
	}

	public String getIsConcernMember() {
		return isConcernMember;
	}

	public void setIsConcernMember(String isConcernMember) {
		this.isConcernMember = isConcernMember;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that changes it changes this bean's
	 * data.
	 */
	public List<MemberDiseaseVos> getMemberDiseaseVos() {
		return memberDiseaseVos;
	}

	public void setMemberDiseaseVos(List<MemberDiseaseVos> memberDiseaseVos) {
		this.memberDiseaseVos = memberDiseaseVos;
	}

	public TemperatureVo getTemperatureVo() {
		return temperatureVo;
	}

	public void setTemperatureVo(TemperatureVo temperatureVo) {
		this.temperatureVo = temperatureVo;
	}

	public BloodPressureVo getBloodPressureVo() {
		return bloodPressureVo;
	}

	public void setBloodPressureVo(BloodPressureVo bloodPressureVo) {
		this.bloodPressureVo = bloodPressureVo;
	}

	public BloodSugarVo getBloodSugarVo() {
		return bloodSugarVo;
	}

	public void setBloodSugarVo(BloodSugarVo bloodSugarVo) {
		this.bloodSugarVo = bloodSugarVo;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

}
