/*
 * Parcelable holder for a title bar's settings: the title, right-side text or image URL, and the
 * strings tied to the right and second-right buttons. writeToParcel and the Parcel constructor
 * handle the six fields in the same fixed order, so any new field must go at the same position in
 * both.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleBarStyleCompat implements Parcelable {

	public String title;
	public String rightText;
	public String rightImageUrl;
	public String rightBtnJs;
	public String secondRightText;
	public String secondRightJs; 

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.rightText);
		dest.writeString(this.rightImageUrl);
		dest.writeString(this.rightBtnJs);
		dest.writeString(this.secondRightText);
		dest.writeString(this.secondRightJs);
	}

	public TitleBarStyleCompat() {
	}

	protected TitleBarStyleCompat(Parcel in) {
		this.title = in.readString();
		this.rightText = in.readString();
		this.rightImageUrl = in.readString();
		this.rightBtnJs = in.readString();
		this.secondRightText = in.readString();
		this.secondRightJs = in.readString();
	}

	public static final Parcelable.Creator<TitleBarStyleCompat> CREATOR = new Parcelable.Creator<TitleBarStyleCompat>() {
		@Override
		public TitleBarStyleCompat createFromParcel(Parcel source) {
			return new TitleBarStyleCompat(source);
		}

		@Override
		public TitleBarStyleCompat[] newArray(int size) {
			return new TitleBarStyleCompat[size];
		}
	};
}
