/*
 * Pairs a dictionary content code with its display name as two strings, filled by the two-argument
 * constructor or by the setters. Nothing checks that either value is non-null or that the code and
 * name belong together.
 */
package com.talvalix.health.manager.ui.patients.bean;

public class DictionaryBean {

	private String dictionaryContentCode;
	private String dictionaryContentName;

	/**
	 * Leaves both fields null until the setters run.
	 */
	public DictionaryBean() {
	}

	public DictionaryBean(String dictionaryContentCode, String dictionaryContentName) {
		this.dictionaryContentCode = dictionaryContentCode;
		this.dictionaryContentName = dictionaryContentName;
	}

	public String getDictionaryContentCode() {
		return dictionaryContentCode;
	}

	public void setDictionaryContentCode(String dictionaryContentCode) {
		this.dictionaryContentCode = dictionaryContentCode;
	}

	public String getDictionaryContentName() {
		return dictionaryContentName;
	}

	public void setDictionaryContentName(String dictionaryContentName) {
		this.dictionaryContentName = dictionaryContentName;
	}
}
