/*
 * Carries the details of a material to share between Android components as a Parcelable: title,
 * image link, material type and name, area, volume, phone, and a share id and type. writeToParcel
 * and the Parcel constructor use one fixed field order. StoneAppShareCreator rebuilds instances
 * through that constructor.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

public class StoneAppShare implements Parcelable{
	private String title,imgURL,materialType,materialName,area,volume,tel;

	public void setShareType(String shareType) {
		this.shareType = shareType;
	}

	private String shareId;

	public String getShareType() {
		return shareType;
	}

	private String shareType;

	public String getShareId() {
		return shareId;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Reordering either side without
	 * the other shifts every later value into the wrong field.
	 */
	public StoneAppShare(Parcel in){   
        this.title = in.readString();
        this.imgURL = in.readString();
        this.materialType = in.readString();   
        this.materialName = in.readString();   
        this.area = in.readString();  
        this.volume = in.readString();
        this.tel = in.readString();
		this.shareId = in.readString();
		this.shareType = in.readString();
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(imgURL);
		dest.writeString(materialType);
		dest.writeString(materialName);
		dest.writeString(area);
		dest.writeString(volume);
		dest.writeString(tel);
		dest.writeString(shareId);
		dest.writeString(shareType);
	}

	/**
	 * Android looks up this public static CREATOR field by name when unparcelling, and it
	 * delegates to the Parcel constructor.
	 */
	public final static Parcelable.Creator<StoneAppShare> CREATOR = new StoneAppShareCreator();

	public String getTitle() {
		return title;
	}

	public String getImgURL() {
		return imgURL;
	}

	public String getMaterialType() {
		return materialType;
	}

	
	public String getMaterialName() {
		return materialName;
	}

	
	public String getArea() {
		return area;
	}

	
	public String getVolume() {
		return volume;
	}

	
	public String getTel() {
		return tel;
	}

	/**
	 * Leaves shareId and shareType null, so set them with the setters before parcelling if they
	 * are needed.
	 */
	public StoneAppShare(String title, String imgURL, String materialType,
			String materialName, String area, String volume, String tel) {
		super();
		this.title = title;
		this.imgURL = imgURL;
		this.materialType = materialType;
		this.materialName = materialName;
		this.area = area;
		this.volume = volume;
		this.tel = tel;
	}
	public StoneAppShare(){}
	/**
	 * Omits shareId and shareType.
	 */
	@Override
	public String toString() {
		return "StoneAppShare [title=" + title + ", imgURL=" + imgURL
				+ ", materialType=" + materialType + ", materialName="
				+ materialName + ", area=" + area + ", volume=" + volume
				+ ", tel=" + tel + "]";
	}
	
}
