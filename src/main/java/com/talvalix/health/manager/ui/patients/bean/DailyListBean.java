/*
 * Holds one row of a daily upload list as plain strings, plus an optional nested DailyEvaluateVo,
 * and does nothing beyond storing and returning values. Callers either build it empty and fill it
 * through setters, or pass everything to one of two constructors. The shorter constructor leaves
 * the nested evaluation null, so readers of getDailyEvaluateVo must check for null. Every flag and
 * date is kept as a String, so nothing here parses or checks a value, and any value, including
 * null, is accepted.
 */
package com.talvalix.health.manager.ui.patients.bean;

import com.talvalix.health.manager.ui.patients.bean.extramural.DailyEvaluateVo;

/**
 * 功能描述: 每日上传记录
 */

public class DailyListBean {

	private String id;
	private String uniqueNo;
	/**
	 * The four isUpload fields are separate flags, one for each kind of upload, and each is set on
	 * its own. Nothing here keeps them consistent with one another or with isViewed and
	 * isEvaluate.
	 */
	private String isUploadBasic;
	private String isUploadDiet;
	private String isUploadMedicine;
	private String isUploadSport;
	private String isViewed;
	private String isEvaluate;
	/**
	 * Date and time are kept in two separate strings that are never combined or parsed here, so
	 * their format is whatever the caller supplies.
	 */
	private String createDate;
	private String createTime;
	/**
	 * Stays null unless the eleven-argument constructor or setDailyEvaluateVo sets it.
	 */
	private DailyEvaluateVo dailyEvaluateVo;

	public DailyListBean() {
	}

	/**
	 * Sets every field except dailyEvaluateVo, which stays null.
	 */
	public DailyListBean(String id, String uniqueNo, String isUploadBasic, String isUploadDiet, String isUploadMedicine, String isUploadSport, String isViewed, String isEvaluate, String createDate, String createTime) {
		this.id = id;
		this.uniqueNo = uniqueNo;
		this.isUploadBasic = isUploadBasic;
		this.isUploadDiet = isUploadDiet;
		this.isUploadMedicine = isUploadMedicine;
		this.isUploadSport = isUploadSport;
		this.isViewed = isViewed;
		this.isEvaluate = isEvaluate;
		this.createDate = createDate;
		this.createTime = createTime;
	}

	/**
	 * Same as the ten-argument constructor, and it also keeps the given evaluation as the same
	 * object, not a copy.
	 */
	public DailyListBean(String id, String uniqueNo, String isUploadBasic, String isUploadDiet, String isUploadMedicine, String isUploadSport, String isViewed, String isEvaluate, String createDate, String createTime, DailyEvaluateVo dailyEvaluateVo) {
		this.id = id;
		this.uniqueNo = uniqueNo;
		this.isUploadBasic = isUploadBasic;
		this.isUploadDiet = isUploadDiet;
		this.isUploadMedicine = isUploadMedicine;
		this.isUploadSport = isUploadSport;
		this.isViewed = isViewed;
		this.isEvaluate = isEvaluate;
		this.createDate = createDate;
		this.createTime = createTime;
		this.dailyEvaluateVo = dailyEvaluateVo;
	}

	public DailyEvaluateVo getDailyEvaluateVo() {
		return dailyEvaluateVo;
	}

	public void setDailyEvaluateVo(DailyEvaluateVo dailyEvaluateVo) {
		this.dailyEvaluateVo = dailyEvaluateVo;
	}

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

	public String getIsUploadBasic() {
		return isUploadBasic;
	}

	public void setIsUploadBasic(String isUploadBasic) {
		this.isUploadBasic = isUploadBasic;
	}

	public String getIsUploadDiet() {
		return isUploadDiet;
	}

	public void setIsUploadDiet(String isUploadDiet) {
		this.isUploadDiet = isUploadDiet;
	}

	public String getIsUploadMedicine() {
		return isUploadMedicine;
	}

	public void setIsUploadMedicine(String isUploadMedicine) {
		this.isUploadMedicine = isUploadMedicine;
	}

	public String getIsUploadSport() {
		return isUploadSport;
	}

	public void setIsUploadSport(String isUploadSport) {
		this.isUploadSport = isUploadSport;
	}

	public String getIsViewed() {
		return isViewed;
	}

	public void setIsViewed(String isViewed) {
		this.isViewed = isViewed;
	}

	public String getIsEvaluate() {
		return isEvaluate;
	}

	public void setIsEvaluate(String isEvaluate) {
		this.isEvaluate = isEvaluate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
