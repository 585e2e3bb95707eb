/*
 * Holds one comment record as an ActiveAndroid table row through StoneModel: the comment text and
 * its deletion flag, the ids it hangs from, audit fields, the author's display name and head
 * image, and the name, code and image of the user being replied to. Values come in through the
 * full constructor or from the database and are read back through getters. getCreateFormateTime
 * turns createTime into display text, and equals and hashCode identify a comment by its commentId.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.utils.TimeFormatUtil;

import java.util.Calendar;

@Table(name = "StoneCommentInfo")
public class StoneCommentInfo extends StoneModel {
    @Column
	String commentId;
	@Column
	String comment;
	@Column
	boolean isDel;
	@Column
	String identityId;
	@Column
	String parentId;
	@Column
	String companyName;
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
	String userHead;
	@Column
	String userName;
	@Column
	String parentUserName;
	@Column
	String parentUserCode;
	@Column
	String parentUserImg;
	/**
	 * No-argument constructor that ActiveAndroid needs to instantiate the rows it loads.
	 */
	public StoneCommentInfo() {
	}
	public StoneCommentInfo(String commentId, String comment, boolean isDel,
			String identityId, String parentId, String companyName,
			String officeCode, String createUser, String createTime,
			String updateUser, String updateTime, String version,
			String userHead, String userName, String parentUserName,
			String parentUserCode, String parentUserImg) {
		this.commentId = commentId;
		this.comment = comment;
		this.isDel = isDel;
		this.identityId = identityId;
		this.parentId = parentId;
		this.companyName = companyName;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createTime = createTime;
		this.updateUser = updateUser;
		this.updateTime = updateTime;
		this.version = version;
		this.userHead = userHead;
		this.userName = userName;
		this.parentUserName = parentUserName;
		this.parentUserCode = parentUserCode;
		this.parentUserImg = parentUserImg;
	}
	public String getParentUserImg() {
		return parentUserImg;
	}
	public boolean isDel() {
		return isDel;
	}
	public String getIdentityId() {
		return identityId;
	}
	public String getParentId() {
		return parentId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCommentId() {
		return commentId;
	}
	public String getComment() {
		return comment;
	}
	public String getCreateUser() {
		return createUser;
	}
	/**
	 * Formats createTime as year, month, day and a 24-hour HH clock.
	 */
	public String getCreateFormateTime() {
		// createTime is passed to TimeFormatUtil as a timestamp string; the pattern yields four
		// year digits and 年, then the month and 月, then the day and the clock.
		String formatDate = TimeFormatUtil.formatTimestamp(createTime,
				"yyyy年MM月dd HH:mm");
		// When the formatted text begins with the current year, the first five characters (four
		// digits plus 年) are dropped. A comment from this year therefore shows as MM月dd HH:mm,
		// while older ones keep their year.
		if (formatDate.startsWith("" + Calendar.getInstance().get(Calendar.YEAR))) {
			return formatDate.substring(5, formatDate.length());
		} else {
			return formatDate;

		}
	}
	public String getVersion() {
		return version;
	}
	public String getUserHead() {
		return userHead;
	}
	public String getUserName() {
		return userName;
	}
	public String getParentUserName() {
		return parentUserName;
	}
	public String getParentUserCode() {
		return parentUserCode;
	}
	@Override
	public String toString() {
		return "StoneCommentInfo [commentId=" + commentId + ", comment="
				+ comment + ", isDel=" + isDel + ", identityId=" + identityId
				+ ", parentId=" + parentId + ", companyName=" + companyName
				+ ", officeCode=" + officeCode + ", createUser=" + createUser
				+ ", createTime=" + createTime + ", updateUser=" + updateUser
				+ ", updateTime=" + updateTime + ", version=" + version
				+ ", userHead=" + userHead + ", userName=" + userName
				+ ", parentUserName=" + parentUserName + ", parentUserCode="
				+ parentUserCode + ", parentUserImg=" + parentUserImg + "]";
	}
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		// Both objects must also pass StoneModel's equals before their commentId values are
		// compared.
		if (!super.equals(o))
			return false;

		StoneCommentInfo that = (StoneCommentInfo) o;

		// commentId must be non-null here and in hashCode, because both call methods on it.
		return commentId.equals(that.commentId);

	}
	@Override
	public int hashCode() {
		// Hashes on commentId alone, which agrees with equals: objects that are equal share a
		// commentId and so share a hash.
		return commentId.hashCode();
	}

}
