package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A picture of a supply or purchase post; listId is the post's IDENTITY_ID, so a post's pictures
 * are found by "listId = ?".
 */
@Table(name = "StonePicture")
public class StonePicture extends StoneModel {
	@Column
	String pictureId;
	@Column
	String listId;
	/**
	 * Server path and file name, relative to the image host.
	 */
	@Column
	String pictureUrl;
	@Column
	String pictureType;
	@Column
	boolean isDel;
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

	/**
	 * ActiveAndroid needs this no-argument constructor to create instances when loading rows.
	 */
	public StonePicture() {
	}

	public StonePicture(String pictureId, String listId, String pictureUrl, String pictureType,
			boolean isDel, String officeCode, String createUser, String createTime,
			String updateUser, String updateTime, String version) {
		super();
		this.pictureId = pictureId;
		this.listId = listId;
		this.pictureUrl = pictureUrl;
		this.pictureType = pictureType;
		this.isDel = isDel;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createTime = createTime;
		this.updateUser = updateUser;
		this.updateTime = updateTime;
		this.version = version;
	}

	public String getPictureId() {
		return pictureId;
	}

	public String getListId() {
		return listId;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getPictureType() {
		return pictureType;
	}
}
