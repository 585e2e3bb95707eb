/*
 * Holds one supply posting as a row of an ActiveAndroid table and presents it through PublishInfo,
 * so shared publish code can read its publisher, company, message, location, time and keys without
 * knowing the concrete type. Most fields are plain values, set either by the full constructor or
 * by setters, while a few getters derive display text instead. The message date is formatted as
 * yyyy-MM-dd by TimeFormatUtil. The year, month and day getters and the same-date comparisons all
 * slice that formatted text, so they depend on its fixed layout.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.PublishInfo;
import com.ixrelio.www.utils.TimeFormatUtil;

@Table(name = "StoneSupplyInfo")
public class StoneSupplyInfo extends StoneModel implements PublishInfo {
	@Column
	String listId;
	@Column
	String supplyId;
	@Column
	String message;
	@Column
	String headImageUrl;
	@Column
	String backgroundImageUrl;
	@Column
	String supplyPeople;
	@Column
	String supplyCompany;
	@Column
	String discussContent;
	/**
	 * Raw timestamp text as received; the date getters pass it through TimeFormatUtil rather than
	 * returning it directly.
	 */
	@Column
	String messageDate;
	/**
	 * May hold a comma-joined pair; getMaterielTypeValue passes it through spiltResult, while
	 * getMaterielType returns it unchanged.
	 */
	@Column
	String materielType;
	@Column
	String materielPro;
	@Column
	String supplyStatus;
	@Column
	String source;
	@Column
	String location;
	@Column
	boolean isDel;
	@Column
	boolean isTop;
	@Column
	String officeCode;
	@Column
	String createUser;
	@Column
	String createTime;
	@Column
	String updateUser;
	@Column
	String updateTime;
	@Column
	String version;
	@Column
	String userPhone;

	public StoneSupplyInfo() {
		super();
	}

	/**
	 * Assigns every column field in parameter order; many neighbouring parameters share the String
	 * type, so swapped arguments compile and only show up in the stored data.
	 */
	public StoneSupplyInfo(String listId, String supplyId, String message,
			String headImageUrl, String backgroundImageUrl,
			String supplyPeople, String supplyCompany, String discussContent,
			String messageDate, String materielType, String materielPro,
			String supplyStatus, String source, String location,
			boolean isDel,boolean isTop, String officeCode, String createUser,
			String createTime, String updateUser, String updateTime,
			String version, String userPhone) {
		super();
		this.listId = listId;
		this.supplyId = supplyId;
		this.message = message;
		this.headImageUrl = headImageUrl;
		this.backgroundImageUrl = backgroundImageUrl;
		this.supplyPeople = supplyPeople;
		this.supplyCompany = supplyCompany;
		this.discussContent = discussContent;
		this.messageDate = messageDate;
		this.materielType = materielType;
		this.materielPro = materielPro;
		this.supplyStatus = supplyStatus;
		this.source = source;
		this.location = location;
		this.isDel = isDel;
		this.isTop = isTop;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createTime = createTime;
		this.updateUser = updateUser;
		this.updateTime = updateTime;
		this.version = version;
		this.userPhone = userPhone;
	}

	@Override
	public boolean isTop() {
		return isTop;
	}

	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	@Override
	public String getUserPhone() {
		return userPhone;
	}

	/**
	 * The supply id serves as both the publish id and, in getPraiseKey, the praise key, so all
	 * three identify the same record.
	 */
	@Override
	public String getPublishId() {
		return supplyId;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	
	@Override
	public String getPublishCompany() {
		return supplyCompany;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getSupplyId() {
		return supplyId;
	}

	@Override
	public String getPublishMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getHeadImageUrl() {
		return headImageUrl;
	}

	/**
	 * Comment lookups use discussContent as their key, not the supply id.
	 */
	@Override
	public String getCommentKey() {
		return discussContent;
	}

	public void setDiscussContent(String discussContent) {
		this.discussContent = discussContent;
	}

	/**
	 * Formats messageDate with the yyyy-MM-dd pattern; the three slicing getters below call this
	 * on every use rather than caching it.
	 */
	public String getMessageDate2() {
		return TimeFormatUtil.formatTimestamp(messageDate, "yyyy-MM-dd");
	}

	/**
	 * In yyyy-MM-dd text, indexes 5 and 6 are the MM digits, so the result is the two-digit month
	 * followed by 月; formatted text shorter than 10 characters makes substring throw.
	 */
	public String getMessageMonth() {
		return getMessageDate2().substring(5, 7) + "月";
	}

	/**
	 * Indexes 0 to 3 are the yyyy digits, giving the four-digit year with 年 appended.
	 */
	public String getMessageYear() {
		return getMessageDate2().substring(0, 4) + "年";
	}

	/**
	 * Indexes 8 and 9 are the dd digits, giving the day with 日 appended.
	 */
	public String getMessageDay() {
		return getMessageDate2().substring(8, 10) + "日";
	}

	public void setMessageDate(String messageDate) {
		this.messageDate = messageDate;
	}

	public String getMaterielType() {
		return materielType;
	}

	public String getMaterielTypeValue() {
		return spiltResult(materielType);
	}

	public void setMaterielType(String materielType) {
		this.materielType = materielType;
	}

	public String getMaterielPro() {
		return materielPro;
	}

	public void setMaterielPro(String materielPro) {
		this.materielPro = materielPro;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public boolean isDel() {
		return isDel;
	}

	@Override
	public String getOfficeCode() {
		return officeCode;
	}

	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	@Override
	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	// Falls back to the creator when no supplier name is set (the server may send the text "null")
	@Override
	public String getPublishUser() {
		return (supplyPeople == null || supplyPeople.equals("null")) ? createUser
				: supplyPeople;
	}

	@Override
	public String getPublishInfoType() {
		return "supply";
	}

	/**
	 * Unlike the date getters, this uses TimeFormatUtil.formatRelativeTime to give a relative
	 * description of messageDate.
	 */
	@Override
	public String getPublishTime() {
		return TimeFormatUtil.formatRelativeTime(messageDate);
	}

	@Override
	public String getPublishLocation() {
		return location;
	}

	/**
	 * The head image for the publish view is taken from backgroundImageUrl; headImageUrl is
	 * exposed only through getHeadImageUrl.
	 */
	@Override
	public String getPublishHead() {
		return backgroundImageUrl;
	}

	/**
	 * Equal only when both formatted yyyy-MM-dd strings match, so two posts made at different
	 * times on the same calendar day compare equal.
	 */
	public boolean isPublishInSameDate(StoneSupplyInfo info) {
		return info.getMessageDate2().equals(getMessageDate2());
	}
	
	public boolean isPublishInSameYear(StoneSupplyInfo info) {
		return info.getMessageYear().equals(getMessageYear());
	}

	/**
	 * Compares only the month labels, the MM text plus 月; the year is checked separately by
	 * isPublishInSameYear.
	 */
	public boolean isPublishInSameMonth(StoneSupplyInfo info) {
		return info.getMessageMonth().equals(getMessageMonth());
	}
	
	@Override
	public String toString() {
		return "StoneSupplyInfo [listId=" + listId + ", supplyId=" + supplyId
				+ ", message=" + message + ", headImageUrl=" + headImageUrl
				+ ", backgroundImageUrl=" + backgroundImageUrl
				+ ", supplyPeople=" + supplyPeople + ", supplyCompany="
				+ supplyCompany + ", discussContent=" + discussContent
				+ ", messageDate=" + messageDate + ", materielType="
				+ materielType + ", materielPro=" + materielPro
				+ ", supplyStatus=" + supplyStatus + ", source=" + source
				+ ", location=" + location + ", isDel=" + isDel + ", isTop="
				+ isTop + ", officeCode=" + officeCode + ", createUser="
				+ createUser + ", createTime=" + createTime + ", updateUser="
				+ updateUser + ", updateTime=" + updateTime + ", version="
				+ version + ", userPhone=" + userPhone + "]";
	}

	@Override
	public String getPraiseKey() {
		return supplyId;
	}

	/**
	 * Always true for this class, and getPublishInfoType always returns the fixed text supply;
	 * together they let PublishInfo users tell this kind of posting apart.
	 */
	@Override
	public boolean isSupply() {
		return true;
	}
	

}
