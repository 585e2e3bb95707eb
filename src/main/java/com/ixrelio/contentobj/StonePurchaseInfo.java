/*
 * Carries one purchase request and exposes it through the PublishInfo interface, so feed code can
 * handle it like other published items; isSupply always returns false and getPublishInfoType
 * always returns "purchase". Its fields are ActiveAndroid columns, filled by the full constructor
 * or by setters. All the date helpers start from messageDate: getMessageDate2 formats it as
 * yyyy-MM-dd, the year, month and day getters slice that string, and the isPublishInSame* methods
 * compare those slices between two entries. getPublishUser falls back from purchasePeople to
 * createUser.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.ixrelio.www.plate.PublishInfo;
import com.ixrelio.www.utils.TimeFormatUtil;

/**
 * purchase information bean
 *
 */
public class StonePurchaseInfo extends StoneModel implements PublishInfo{
	@Column
	String listId;
	@Column
	String purchaseId;
	@Column
	String message;
	@Column
	String headImageUrl;
	@Column
	String backgroundImageUrl;
	@Column
	String purchasePeople;
	@Column
	String purchaseCompany;
	@Column
	String materielType;
	@Column
	String materielPro;
	@Column
	String discussContent;
	@Column
	String messageDate;
	@Column
	String source;
	@Column
	String location;
	@Column
	String purchaseStatus;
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
	String version;// Object version in DB
	@Column
	String userPhone;
	
	public StonePurchaseInfo(){
		
	}
	
	/**
	 * Arguments are assigned in order to the fields of the same names. Most are Strings, so two
	 * swapped arguments still compile and silently land in the wrong columns.
	 */
	public StonePurchaseInfo(String listId, String purchaseId,
			String message, String headImageUrl, String backgroundImageUrl,
			String purchasePeople, String purchaseCompany, String materielType,
			String materielPro, String discussContent, String messageDate,
			String source, String location, String purchaseStatus, boolean isDel,
			boolean isTop,
			String officeCode, String createUser, String createTime,
			String updateUser, String updateTime, String version,
			String userPhone) {
		super();
		this.listId = listId;
		this.purchaseId = purchaseId;
		this.message = message;
		this.headImageUrl = headImageUrl;
		this.backgroundImageUrl = backgroundImageUrl;
		this.purchasePeople = purchasePeople;
		this.purchaseCompany = purchaseCompany;
		this.materielType = materielType;
		this.materielPro = materielPro;
		this.discussContent = discussContent;
		this.messageDate = messageDate;
		this.source = source;
		this.location = location;
		this.purchaseStatus = purchaseStatus;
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
	
	public void setUserPhone(String userPhone){
		this.userPhone = userPhone;
	}
	
	public String getPurchaseId() {
		return purchaseId;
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
	public void setHeadImageUrl(String headImageUrl) {
		this.headImageUrl = headImageUrl;
	}
	/**
	 * The head image given to PublishInfo is backgroundImageUrl; headImageUrl is reachable only
	 * through getHeadImageUrl.
	 */
	@Override
	public String getPublishHead()
	{
		return backgroundImageUrl;
	}

	public String getMaterielType() {
		return materielType;
	}
	/**
	 * Returns spiltResult applied to the stored materielType and leaves the field itself
	 * unchanged, so getMaterielType still gives the raw value.
	 */
	public String getMaterielTypeValue() {
		return spiltResult(materielType);
	}
	public void setMaterielType(String materielType) {
		this.materielType = materielType;
	}
	public String getMaterielPro() {
		return materielPro;
	}
	public String getMaterielProValue() {
		return spiltResult(materielPro);
	}
	public void setMaterielPro(String materielPro) {
		this.materielPro = materielPro;
	}
	public void setDiscussContent(String discussContent) {
		this.discussContent = discussContent;
	}
	/**
	 * The relative wording comes from TimeFormatUtil.formatRelativeTime on the raw messageDate.
	 * The other date getters go through the yyyy-MM-dd form instead.
	 */
	@Override
	public String getPublishTime()
	{
		String result = TimeFormatUtil.formatRelativeTime(messageDate);
		return result;
	}
	
	/**
	 * This is the day key used by the year, month and day getters and by isPublishInSameDate. They
	 * slice it at fixed offsets, so it must keep the ten-char yyyy-MM-dd shape.
	 */
	public String getMessageDate2()
	{
		return TimeFormatUtil.formatTimestamp(messageDate, "yyyy-MM-dd");
	}
	public String getMessageMonth() 
	{
		String messageDate = getMessageDate2();
		// Chars 5 to 6 of yyyy-MM-dd hold the month, so "2015-03-08" gives "03月". A formatted
		// string shorter than seven chars makes substring throw StringIndexOutOfBoundsException.
		return messageDate.substring(5, 7) + "月";
	}
	public String getMessageYear()
	{
		String messageDate = getMessageDate2();
		// Chars 0 to 3 hold the year, so "2015-03-08" gives "2015年".
		return messageDate.substring(0, 4) + "年";
	}
	public String getMessageDay()
	{
		String messageDate = getMessageDate2();
		// Chars 8 to 9 hold the day, so "2015-03-08" gives "08日"; this needs all ten chars.
		return messageDate.substring(8, 10) + "日";
	}
	public String getMessageDateWithHours()
	{
		// The "HH" pattern is a 24-hour clock, so afternoon times stay distinct from morning ones.
		return TimeFormatUtil.formatTimestamp(messageDate, "yyyy年MM月dd HH:mm");
	}
	public String getMessageTime()
	{
		// Offsets 11 to 16 pick "HH:mm" from "yyyy年MM月dd HH:mm"; each CJK marker counts as one
		// char, e.g. "2015年03月08 09:30" gives "09:30".
		String messageDateWithHours = getMessageDateWithHours();
		return messageDateWithHours.substring(11, 16);
	}
	public void setMessageDate(String messageDate) {
		this.messageDate = messageDate;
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

	public String getPurchaseStatus() {
		return purchaseStatus;
	}

	public boolean isDel() {
		return isDel;
	}

	public void setDel(boolean isDel) {
		this.isDel = isDel;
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
	@Override
	public String getPublishUser()
	{
		// The literal text "null" counts as a missing value, so purchasePeople "null" with
		// createUser "u1" returns "u1".
		if(purchasePeople == null || purchasePeople.equals("null"))
		{
			return createUser;
		}
		return purchasePeople;
	}
	
	@Override
	public boolean isSupply() {
		return false;
	}
	
	@Override
	public String getPublishInfoType() {
		return "purchase";
	}
	
	/**
	 * Comments are keyed by discussContent, while getPraiseKey and getPublishId both key on
	 * purchaseId.
	 */
	@Override
	public String getCommentKey() {
		return discussContent;
	}
	
	@Override
	public String getPraiseKey() {
		return purchaseId;
	}
	
	@Override
	public String getPublishLocation() 
	{
		return location;
	}
	
	/**
	 * Compares whole yyyy-MM-dd strings, so the two entries must share year, month and day;
	 * another must be non-null.
	 */
	public boolean isPublishInSameDate(StonePurchaseInfo another)
	{
		return another.getMessageDate2().equals(getMessageDate2());
	}
	
	/**
	 * Compares only the year slice, so entries dated 2015-01-02 and 2015-12-30 match.
	 */
	public boolean isPublishInSameYear(StonePurchaseInfo another)
	{
		return another.getMessageYear().equals(getMessageYear());
	}
	
	/**
	 * Compares only the month slice, so 2014-03-01 and 2015-03-20 both give "03月" and match. Pair
	 * it with isPublishInSameYear to test for one calendar month.
	 */
	public boolean isPublishInSameMonth(StonePurchaseInfo another) 
	{
		return another.getMessageMonth().equals(getMessageMonth());
	}

	@Override
	public String getPublishId() {
		return purchaseId;
	}
	
	@Override
	public String getPublishCompany() {
		return purchaseCompany;
	}
	
	@Override
	public String toString() {
		return "StonePurchaseInfo [listId=" + listId + ", purchaseId="
				+ purchaseId + ", message=" + message + ", headImageUrl="
				+ headImageUrl + ", backgroundImageUrl=" + backgroundImageUrl
				+ ", purchasePeople=" + purchasePeople + ", purchaseCompany="
				+ purchaseCompany + ", materielType=" + materielType
				+ ", materielPro=" + materielPro + ", discussContent="
				+ discussContent + ", messageDate=" + messageDate + ", source="
				+ source + ", location=" + location + ", purchaseStatus="
				+ purchaseStatus + ", isDel=" + isDel + ", isTop=" + isTop + ", officeCode="
				+ officeCode + ", createUser=" + createUser + ", createTime="
				+ createTime + ", updateUser=" + updateUser + ", updateTime="
				+ updateTime + ", version=" + version + ", userPhone="
				+ userPhone + "]";
	}
}
