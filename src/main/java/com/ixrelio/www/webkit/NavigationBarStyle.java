/*
 * Parcelable holder of a title and a subtitle string, written to the parcel in that order.
 */
package com.ixrelio.www.webkit;

import android.os.Parcel;
import android.os.Parcelable;

public class NavigationBarStyle implements Parcelable {

    public static final Parcelable.Creator<NavigationBarStyle> CREATOR = new NavigationBarStyleCreator();

    public String title;

    public String subtitle;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    /**
     * Reads must follow writeToParcel's order, title then subtitle. Changing either side without
     * the other swaps the fields.
     */
    NavigationBarStyle(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
    }

    public NavigationBarStyle() {
        super();
    }

}
