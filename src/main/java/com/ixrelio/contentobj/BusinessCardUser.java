package com.ixrelio.contentobj;

import com.google.gson.annotations.SerializedName;
import com.ixrelio.www.plate.UserProfile;

/**
 * A business card the user follows (an attention of type "BusinessCard"), read by Gson; cardCode
 * is the card owner's user code, the CODE the attention is cancelled with.
 */
public class BusinessCardUser implements UserProfile {
	@SerializedName("CODE")
	public String cardCode;
	@SerializedName("CARD_NAME")
	public String cardName;
	@SerializedName("CARD_JOB")
	public String cardJob;
	@SerializedName("MOBILEPHONE")
	public String mobilePhone;
	@SerializedName("COMPANY_NAME")
	public String companyName;
	@SerializedName("REMARK")
	public String remark;
	/**
	 * Address of the card's web page.
	 */
	@SerializedName("CARD_URL")
	public String cardUrl;
	/**
	 * The card owner's avatar.
	 */
	@SerializedName("HEADER_URL")
	public String headerUrl;
	/**
	 * Sort letter of the list, set by ContactUtils.assignSortHeader.
	 */
	transient String header;

	@Override
	public String getUsername() {
		return cardCode;
	}

	/**
	 * The name the list sorts and filters by.
	 */
	@Override
	public String getNick() {
		return cardName == null ? "" : cardName;
	}

	@Override
	public String getHeader() {
		return header;
	}

	@Override
	public void setHeader(String header) {
		this.header = header;
	}
}
